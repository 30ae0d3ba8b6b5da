/*
 * Hooks the reviews screen's back icon to ReviewsFragment.backOnClick with a debouncing listener
 * and unhooks it in a single-use unbind().
 */
package com.solmedor.view.fragment.hotel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

/** @noinspection ALL*/
public final class ReviewsFragment_ViewBinding implements Unbinder {
    private ReviewsFragment target;
    private View backView;

    public ReviewsFragment_ViewBinding(final ReviewsFragment reviewsFragment, View view) {
        this.target = reviewsFragment;
        // Required lookup: if icon_view_back is absent, the constructor throws and no binding
        // exists to unbind.
        View backView = Utils.findRequiredView(view, R.id.icon_view_back, "method 'backOnClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                reviewsFragment.backOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // The listener held the fragment; removing it and nulling the field leaves no reference
        // from this binding.
        if (backView != null) backView.setOnClickListener(null);
        backView = null;
    }
}
