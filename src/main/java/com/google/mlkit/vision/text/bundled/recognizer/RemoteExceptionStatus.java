/*
 * RecognitionStatus carrying a single zbqe; equality and hashing depend only on it.
 */
package com.google.mlkit.vision.text.bundled.recognizer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbqe;

final class RemoteExceptionStatus extends RecognitionStatus {

  private final zbqe remoteException;

  RemoteExceptionStatus(zbqe remoteException) {
    this.remoteException = remoteException;
  }

  @Override
  public final zbqe getRemoteException() {
    return remoteException;
  }

  @Override
  public final String toString() {
    return "VkpStatus{remoteException=" + remoteException.toString() + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecognitionStatus) {
      RecognitionStatus that = (RecognitionStatus) o;
      // Any RecognitionStatus with an equal getRemoteException counts as equal.
      return remoteException.equals(that.getRemoteException());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Same as seeding 1, multiplying by 1000003 and XORing the field, the recipe of the other
    // value classes.
    return remoteException.hashCode() ^ 1000003;
  }
}
