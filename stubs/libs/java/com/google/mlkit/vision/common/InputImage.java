// Plain stand-in for ML Kit (com.google.mlkit.vision.common.InputImage), called members only;
// the image handed to the recognizer (the stand-in recognizer reads the page's text from a file instead).
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public class InputImage {
    private InputImage() {}

    public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
        return new InputImage();
    }
}
