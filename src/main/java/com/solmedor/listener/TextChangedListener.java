/*
 * Data binding after-text-changed listener that passes the edited text and a position fixed at
 * construction to a callback. This lets one shared callback tell which item's field was edited.
 */
package com.solmedor.listener;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangedListener implements TextViewBindingAdapter.AfterTextChanged {
    final TextChangedCallback callback;
    final int position;

    public TextChangedListener(TextChangedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable s) {
        callback.onTextChanged(position, s);
    }

    public interface TextChangedCallback {
        void onTextChanged(int position, Editable s);
    }
}
