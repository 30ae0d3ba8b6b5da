/*
 * zbb unwraps the passed object to a Context via d.a and o.a, then returns a new
 * TextRecognizerImpl2 built with the subclass's config label; each call creates a separate
 * instance.
 */
package com.google.mlkit.vision.text.bundled.recognizer;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.aag;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.aah;

public abstract class TextRecognizerCreator extends aah {

  protected abstract String getConfigLabel();

  @Override
  public final aag zbb(com.google.android.gms.c.b wrappedContext) throws RemoteException {
    Context context =
        com.google.android.gms.common.internal.o.a(
            (Context) com.google.android.gms.c.d.a(wrappedContext));
    return new TextRecognizerImpl2(context, getConfigLabel());
  }
}
