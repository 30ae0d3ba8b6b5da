/*
 * Turns a rotated box into four integer corners and reduces corner lists to an axis-aligned
 * integer rect, optionally transformed by a Matrix.
 */
package com.google.mlkit.vision.text.bundled.recognizer;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.abn;

import java.util.Arrays;
import java.util.List;

/** Utility for geometric transformation. */
final class GeometryUtils {

  /** Converts a list of points to a bounding rect, mapped by the matrix if one is given. */
  static Rect toBoundingRect(List<Point> points, Matrix matrix) {
    // Extremes start at opposite sentinels so the first point replaces them; an empty list leaves
    // min above max.
    int minX = Integer.MAX_VALUE;
    int minY = Integer.MAX_VALUE;
    int maxX = Integer.MIN_VALUE;
    int maxY = Integer.MIN_VALUE;
    for (Point p : points) {
      minX = Math.min(minX, p.x);
      maxX = Math.max(maxX, p.x);
      minY = Math.min(minY, p.y);
      maxY = Math.max(maxY, p.y);
    }
    RectF floatRect = new RectF(minX, minY, maxX, maxY);
    if (matrix != null) {
      // mapRect stores the bounds of the mapped corners, so rotation enlarges the rect; round then
      // snaps each edge to the nearest integer, e.g. (10,20),(110,50) under a 0.5 scale give
      // (5,10,55,25).
      matrix.mapRect(floatRect);
    }
    Rect intRect = new Rect();
    floatRect.round(intRect);
    return intRect;
  }

  /** Converts a rotated bounding box to its four corner points. */
  static List<Point> toCornerPoints(abn bbox) {
    Point[] cornerPoints = new Point[4];

    double radian = Math.toRadians(bbox.zbj);
    double cosOfAngle = Math.cos(radian);
    double sinOfAngle = Math.sin(radian);

    // Walks the edges from the first corner: zbf=10, zbg=20, zbh=100, zbi=30, zbj=0 yield (10,20),
    // (110,20), (110,50), (10,50); the (int) casts truncate toward zero.
    cornerPoints[0] = new Point(bbox.zbf, bbox.zbg);
    cornerPoints[1] =
        new Point(
            (int) (bbox.zbf + bbox.zbh * cosOfAngle),
            (int) (bbox.zbg + bbox.zbh * sinOfAngle));
    cornerPoints[2] =
        new Point(
            (int) (cornerPoints[1].x - bbox.zbi * sinOfAngle),
            (int) (cornerPoints[1].y + bbox.zbi * cosOfAngle));
    cornerPoints[3] =
        new Point(
            cornerPoints[0].x + (cornerPoints[2].x - cornerPoints[1].x),
            cornerPoints[0].y + (cornerPoints[2].y - cornerPoints[1].y));
    return Arrays.asList(cornerPoints);
  }
}
