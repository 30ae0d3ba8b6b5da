package com.google.mlkit.vision.text.bundled.recognizer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsw;

/** Maps a {@link zbsw} to its {@code a_4} list. */
public final class LineExtractor implements yf {

  /**
   * The private constructor makes this the only instance.
   */
  public static final LineExtractor INSTANCE = new LineExtractor();

  private LineExtractor() {}

  @Override
  public final Object a(Object obj) {
    // Throws ClassCastException for anything other than a zbsw.
    return ((zbsw) obj).a_4;
  }
}
