// Plain stand-in for ML Kit text recognition (com.google.mlkit.vision.text.latin.TextRecognizerOptions),
// called members only: the Latin-script recognizer's options.
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {}
}
