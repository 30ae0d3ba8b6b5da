/*
 * Holds the views of one user review row and two bound variables: the review item and a
 * ValueFormatter. The constructor stores each resolved view once in a final field. Both setters
 * are abstract, and the getters return the m-prefixed protected fields. The base class never
 * assigns those fields, so they read null until a subclass stores a value.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.hotel.details.UsersReviewsItem;
import com.solmedor.util.binding.ValueFormatter;

/**
 * Views and variables of one user review row (item_users_reviews).
 */
public abstract class ItemUsersReviewsBinding extends ViewDataBinding {
    public final Guideline guideline33;

    public final Guideline guideline66;

    public final ImageView imageView;

    /**
     * ratingText and showMore are ConstraintLayout containers, not TextViews, so they group child
     * views rather than showing text themselves.
     */
    public final ConstraintLayout ratingText;

    public final ConstraintLayout showMore;

    public final TextView commentText;

    public final TextView dateText;

    public final TextView reviewsConsText;

    public final TextView nameText;

    public final TextView consText;

    public final TextView reviewsProsTitle;

    public final TextView prosText;

    public final TextView titleText;

    public final View viewLine;

    protected UsersReviewsItem mReviewItem;

    /**
     * The formatter is stored under the name resourceProvider, and getResourceProvider returns it
     * typed as a ValueFormatter.
     */
    protected ValueFormatter mResourceProvider;

    protected ItemUsersReviewsBinding(Object bindingComponent, View root, Guideline guideline33, Guideline guideline66, ImageView imageView, ConstraintLayout ratingText, ConstraintLayout showMore, TextView commentText, TextView dateText, TextView reviewsConsText, TextView nameText, TextView consText, TextView reviewsProsTitle, TextView prosText, TextView titleText, View viewLine) {
        // Registers 0 observable local fields, so changes inside a UsersReviewsItem are not
        // tracked by the base class.
        super(bindingComponent, root, 0);
        this.guideline33 = guideline33;
        this.guideline66 = guideline66;
        this.imageView = imageView;
        this.ratingText = ratingText;
        this.showMore = showMore;
        this.commentText = commentText;
        this.dateText = dateText;
        this.reviewsConsText = reviewsConsText;
        this.nameText = nameText;
        this.consText = consText;
        this.reviewsProsTitle = reviewsProsTitle;
        this.prosText = prosText;
        this.titleText = titleText;
        this.viewLine = viewLine;
    }

    /**
     * Abstract; the item and the formatter are set through separate calls, and the base class
     * imposes no order between them.
     */
    public abstract void setReviewItem(UsersReviewsItem reviewItem);

    public UsersReviewsItem getReviewItem() {
        return mReviewItem;
    }

    public abstract void setResourceProvider(ValueFormatter resourceProvider);

    public ValueFormatter getResourceProvider() {
        return mResourceProvider;
    }
}
