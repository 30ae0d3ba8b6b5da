/*
 * Packs an image buffer and its frame data into an rv request, translating the rotation code
 * through convertRotation.
 */
package com.google.mlkit.vision.text.bundled.recognizer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nt;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ru;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.rv;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsq;

import java.nio.ByteBuffer;

/** Builds {@link rv} requests from image buffers and their frame data. */
final class RequestFactory {

  static rv buildRequest(ByteBuffer inputBuffer, zbsq frameData) {
    ru requestBuilder = new ru();
    // array() exposes the whole backing array, ignoring position and limit, and throws if the
    // buffer has none accessible.
    requestBuilder.a = inputBuffer.array();
    requestBuilder.e = convertRotation(frameData.d);
    requestBuilder.c = new nt(frameData.b, frameData.c);
    // The 1000L literal makes the product long, avoiding int overflow.
    requestBuilder.b = frameData.e * 1000L;
    requestBuilder.d = 2;
    return requestBuilder.a();
  }

  static int convertRotation(int rotationDegree) {
    // Maps 0 to 1, 1 to 4, 2 to 3, 3 to 2; any other code, such as 90, gives 1.
    switch (rotationDegree) {
      case 0:
        return 1;
      case 1:
        return 4;
      case 2:
        return 3;
      case 3:
        return 2;
      default:
        return 1;
    }
  }
}
