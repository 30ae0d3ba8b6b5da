/*
 * Immutable value holding a recognition status, a zbtc parcel and whether the result came from a
 * cold call; equality, hashing and the text form all cover exactly these three fields.
 */
package com.google.mlkit.vision.text.bundled.recognizer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbtc;

final class RecognitionResultValue extends RecognitionResult {

  private final RecognitionStatus status;
  private final zbtc textParcel;
  private final boolean fromColdCall;

  RecognitionResultValue(RecognitionStatus status, zbtc textParcel, boolean fromColdCall) {
    this.status = status;
    this.textParcel = textParcel;
    this.fromColdCall = fromColdCall;
  }

  @Override
  public final zbtc getTextParcel() {
    return textParcel;
  }

  @Override
  public final RecognitionStatus getStatus() {
    return status;
  }

  @Override
  public final boolean isFromColdCall() {
    return fromColdCall;
  }

  @Override
  public final String toString() {
    // Calls toString directly on status and textParcel, so both must be non-null here.
    return "VkpResults{status=" + status.toString()
        + ", textParcel=" + textParcel.toString()
        + ", fromColdCall=" + fromColdCall + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RecognitionResult implementation compares equal when its getters return equal values,
    // not only this class.
    if (o instanceof RecognitionResult) {
      RecognitionResult that = (RecognitionResult) o;
      return status.equals(that.getStatus())
          && textParcel.equals(that.getTextParcel())
          && fromColdCall == that.isFromColdCall();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= textParcel.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= fromColdCall ? 1231 : 1237;
    return h;
  }
}
