/*
 * Runs the onboarding flow: a five-page ViewPager2 of fragments next to a MotionLayout whose
 * expanded state follows the selected page. onCreate binds the layout, installs the adapter and
 * page callback, and animates to the flight state. Each later page change moves the MotionLayout
 * from its current state to that page's expanded state. Back steps one page at a time until the
 * first page, and the skip button opens MainActivity and finishes this screen.
 */
package com.solmedor.view.onBoarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solmedor.R
import com.solmedor.base.BaseActivity
import com.solmedor.binding.ActivityOnboardingBinding
import com.solmedor.view.activity.MainActivity

class OnBoardingActivity : BaseActivity() {
    lateinit var binding: ActivityOnboardingBinding
    /**
     * Must match the positions handled in createFragment and onPageSelected. With a value of 6,
     * position 5 would hit the else branch and get a TrainFragment2, and onPageSelected would
     * start no animation for it.
     */
    private val pageCount = 5  // تعداد صفحات شما


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // تعریف binding
        binding = DataBindingUtil.setContentView(this, R.layout.onboarding_activity_main) as ActivityOnboardingBinding

        // ست کردن adapter
        val pagerAdapter = OnBoardingPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        // اتصال listener برای کنترل انیمیشن و state
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener())

        // حالت اولیه motion layout
        binding.motionLayout.setTransition(binding.motionLayout.getCurrentState(), R.id.flight_expand)
        // Starts from whatever state the layout is in and runs to flight_expand, which matches
        // page 0 that the pager shows first. It keeps the layout's default duration, unlike the
        // 200 used by animateToState.
        binding.motionLayout.transitionToEnd()

        binding.skipButton.setOnClickListener {
            openMainAndFinish(this, it)
        }
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        return super.onCreateView(parent, name, context, attrs)

    }



    /**
     * On a later page, back moves one page left (for example from 3 to 2), which also fires
     * onPageSelected and its animation. Only on page 0 does the default back handling run.
     */
    override fun onBackPressed() {
        if (
            binding.viewPager.getCurrentItem() == 0
        ) {
            super.onBackPressed()
        } else {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1)
        }
    }
    /**
     * Builds a new fragment whenever the pager needs a position. Positions 0–4 map to flight,
     * hotel, tour, insurance and train, in the same order as the states in onPageSelected.
     */
    private inner class OnBoardingPagerAdapter(fragmentActivity: FragmentActivity)
        : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int  = pageCount

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> FlightFragment2()
                1 -> HotelFragment2()
                2 -> TourFragment()
                3 -> InsuranceFragment2()
                4 -> TrainFragment2()
                else -> TrainFragment2() // به ازای موارد دیگر
            }
        }
    }


    /**
     * Keeps the MotionLayout in step with the pager: selecting position 0–4 starts a 200-duration
     * transition from the current state to that page's expanded state.
     */
    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> animateToState(this@OnBoardingActivity, binding.motionLayout.getCurrentState(), R.id.flight_expand)
                1 -> animateToState(this@OnBoardingActivity, binding.motionLayout.getCurrentState(), R.id.hotel_expand)
                2 -> animateToState(this@OnBoardingActivity, binding.motionLayout.getCurrentState(), R.id.tour_expand)
                3 -> animateToState(this@OnBoardingActivity, binding.motionLayout.getCurrentState(), R.id.insurance_expand)
                4 -> animateToState(this@OnBoardingActivity, binding.motionLayout.getCurrentState(), R.id.train_expand)
            }
            // اگر موقعیت خارج از محدوده لیست باشد، super صدا زده نمی‌شود
            if(position >= supportFragmentManager.fragments.size) return
            super.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)

        }
    }
  /**
   * Finishing right after starting MainActivity removes onboarding from the back stack, so back
   * from MainActivity does not return here.
   */
  private fun openMainAndFinish(context: OnBoardingActivity , view: View?) {
        // رفتن به MainActivity
        val intent = Intent(  context, MainActivity::class.java)
     startActivity(intent)
        // بستن OnBoardingActivity
     finish()
    }

    /**
     * Because setTransition is given the current state as startId, transitionToEnd animates from
     * wherever the layout currently is to endId.
     */
    private fun animateToState(context : OnBoardingActivity, startId: Int, endId: Int) {
        context.binding.motionLayout.setTransition(startId, endId)
        context.binding.motionLayout.setTransitionDuration(200) // مدت انیمیشن
        context.binding.motionLayout.transitionToEnd()
    }
}
