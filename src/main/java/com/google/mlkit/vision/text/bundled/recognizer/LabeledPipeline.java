/*
 * Subclass of c that passes the spec to its superclass and keeps a label beside it.
 */
package com.google.mlkit.vision.text.bundled.recognizer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.sl;
import com.google.android.libraries.vision.visionkit.pipeline.alt.c;

/** A pipeline with a label. */
final class LabeledPipeline extends c {
  final String label;

  LabeledPipeline(sl spec, String label) {
    super(spec);
    this.label = label;
  }
}
