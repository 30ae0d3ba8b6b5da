package com.google.mlkit.vision.text.bundled.recognizer;

/** Options to be used while creating a text recognizer. */
public abstract class RecognizerOptions {
    public abstract static class Builder {
        public abstract RecognizerOptions build();
        public abstract Builder setModelDir(String modelDir);
    }

    /**
     * Both values are required; RecognizerOptionsBuilder.build() throws IllegalStateException when
     * either is unset.
     */
    abstract String getConfigLabel();
    abstract String getModelDir();
}
