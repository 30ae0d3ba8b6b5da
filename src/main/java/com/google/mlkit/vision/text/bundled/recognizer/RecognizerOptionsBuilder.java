/*
 * Collects the two required option values and produces an AutoValue_RecognizerOptions only once
 * both are set.
 */
package com.google.mlkit.vision.text.bundled.recognizer;

/** Builds the text recognizer options. */
final class RecognizerOptionsBuilder extends RecognizerOptions.Builder {

  /**
   * Has no setter; same-package code assigns it directly before build.
   */
  String configLabel;
  private String modelDir;

  RecognizerOptionsBuilder() {}

  @Override
  public final RecognizerOptions.Builder setModelDir(String modelDir) {
    if (modelDir == null) {
      throw new NullPointerException("Null modelDir");
    }
    this.modelDir = modelDir;
    return this;
  }

  @Override
  public final RecognizerOptions build() {
    if (this.configLabel != null && this.modelDir != null) {
      return new AutoValue_RecognizerOptions(this.configLabel, this.modelDir);
    }
    // Lists each missing name; with neither set the message is Missing required properties:
    // configLabel modelDir.
    StringBuilder missing = new StringBuilder();
    if (this.configLabel == null) {
      missing.append(" configLabel");
    }
    if (this.modelDir == null) {
      missing.append(" modelDir");
    }
    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
  }
}
