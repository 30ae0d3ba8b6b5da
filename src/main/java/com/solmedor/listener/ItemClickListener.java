/*
 * Forwards each click on a view to a callback along with a position fixed at construction, so one
 * listener instance serves one list item.
 */
package com.solmedor.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position);
    }

    public interface ItemClickCallback {
        void onItemClick(int position);
    }
}
