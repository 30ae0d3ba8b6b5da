/*
 * Converts an aci into a zbta: corner points come from its rotated box, the bounding rect is those
 * points mapped through the optional matrix, and zbg goes to yx.a with a LineTransformer sharing
 * the same matrix.
 */
package com.google.mlkit.vision.text.bundled.recognizer;

import android.graphics.Matrix;
import android.graphics.Point;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.aci;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yx;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbta;

import java.util.List;

public final class BlockTransformer implements yf {

  public final Matrix matrix;

  public BlockTransformer(Matrix matrix) {
    this.matrix = matrix;
  }

  @Override
  public final Object a(Object obj) {
    // Corner points stay unmapped; only the bounding rect below passes through matrix.
    List<Point> cornerPoints =
        GeometryUtils.toCornerPoints(((aci) obj).a());
    String language =
        (((aci) obj).zbf & 64) != 0 ? ((aci) obj).zbp : "und";
    return new zbta(
        (((aci) obj).zbf & 8) != 0 ? ((aci) obj).zbk : "",
        GeometryUtils.toBoundingRect(cornerPoints, matrix),
        cornerPoints,
        language,
        /* textLines= */ yx.a(((aci) obj).zbg, new LineTransformer(matrix)));
  }
}
