/*
 * Immutable holder for a config label and a model directory, built by
 * RecognizerOptionsBuilder.build, which refuses null for either. equals accepts any
 * RecognizerOptions and compares through its getters; hashCode mixes the same two fields, so the
 * two agree.
 */
package com.google.mlkit.vision.text.bundled.recognizer;

final class AutoValue_RecognizerOptions extends RecognizerOptions {

  private final String configLabel;
  private final String modelDir;

  AutoValue_RecognizerOptions(String configLabel, String modelDir) {
    this.configLabel = configLabel;
    this.modelDir = modelDir;
  }

  @Override
  final String getConfigLabel() {
    return configLabel;
  }

  @Override
  final String getModelDir() {
    return modelDir;
  }

  @Override
  public final String toString() {
    return "VkpTextRecognizerOptions{"
        + "configLabel=" + configLabel + ", "
        + "modelDir=" + modelDir +
         "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecognizerOptions) {
      RecognizerOptions that = (RecognizerOptions) o;
      return (this.configLabel.equals(that.getConfigLabel()))
           && (this.modelDir.equals(that.getModelDir()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, then per field multiplies by 1000003 and XORs in that field's hash, so field
    // order affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= configLabel.hashCode();
    h$ *= 1000003;
    h$ ^= modelDir.hashCode();
    return h$;
  }

}
