package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for onboarding_activity_main: the page carousel, the motion layout with one label per
 * product, and the skip button. The subclass supplies the views in this constructor's order.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
    public final Button skipButton;

    public final TextView ivFlight;

    public final TextView ivHotel;

    public final TextView ivInsurance;

    public final TextView ivTour;

    public final TextView ivTrain;

    public final MotionLayout motionLayout;

    public final ViewPager2 viewPager;

    protected ActivityOnboardingBinding(Object bindingComponent, View root, Button skipButton, TextView ivFlight, TextView ivHotel, TextView ivInsurance, TextView ivTour, TextView ivTrain, MotionLayout motionLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.skipButton = skipButton;
        this.ivFlight = ivFlight;
        this.ivHotel = ivHotel;
        this.ivInsurance = ivInsurance;
        this.ivTour = ivTour;
        this.ivTrain = ivTrain;
        this.motionLayout = motionLayout;
        this.viewPager = viewPager;
    }
}
