// Plain stand-in for ML Kit text recognition (com.google.mlkit.vision.text.TextRecognizer), called members only;
// see TextRecognition for where the recognized text comes from.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface TextRecognizer extends Closeable {
    Task<Text> process(InputImage image);

    @Override
    void close();
}
