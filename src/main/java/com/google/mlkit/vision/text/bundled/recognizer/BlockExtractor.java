/*
 * Stateless yf shared through INSTANCE; a casts its argument to zbta and returns its a_4 field.
 */
package com.google.mlkit.vision.text.bundled.recognizer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbta;

public final class BlockExtractor implements yf {

  public static final BlockExtractor INSTANCE = new BlockExtractor();

  private BlockExtractor() {}

  @Override
  public final Object a(Object obj) {
    return ((zbta) obj).a_4;
  }
}
