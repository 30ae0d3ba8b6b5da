/*
 * Converts an adm into a zbsy with text, a matrix-mapped bounding rect, unmapped corner points and
 * a language tag.
 */
package com.google.mlkit.vision.text.bundled.recognizer;

import android.graphics.Matrix;
import android.graphics.Point;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.abn;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.adm;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsy;

import java.util.List;

public final class LineTransformer implements yf {

  public final Matrix matrix;

  public LineTransformer(Matrix matrix) {
    this.matrix = matrix;
  }

  @Override
  public final Object a(Object obj) {
    // zbg may be null; abn.h() is used then, so toCornerPoints never gets null.
    abn bbox = ((adm) obj).zbg;
    List<Point> cornerPoints =
        GeometryUtils.toCornerPoints(bbox == null ? abn.h() : bbox);
    // Bit 32 of zbe selects zbn, otherwise und; bit 4 selects zbi, otherwise an empty string.
    String language =
        (((adm) obj).zbe & 32) != 0 ? ((adm) obj).zbn : "und";
    return new zbsy(
        (((adm) obj).zbe & 4) != 0 ? ((adm) obj).zbi : "",
        GeometryUtils.toBoundingRect(cornerPoints, matrix),
        cornerPoints,
        language);
  }
}
