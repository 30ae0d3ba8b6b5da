// Plain stand-in for ML Kit text recognition (com.google.mlkit.vision.text.TextRecognizerOptionsInterface),
// called members only.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
