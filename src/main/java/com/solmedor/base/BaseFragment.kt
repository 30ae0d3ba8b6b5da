package com.solmedor.base

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.data.model.enums.ToastType
import com.solmedor.data.model.hotel.result.HotelResultItem
import com.solmedor.data.model.splash.SplashBranches
import com.solmedor.viewmodel.PreferencesViewModel
import com.solmedor.viewmodel.ValidationHelper
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import dagger.android.support.DaggerFragment
import java.text.DecimalFormat

@Suppress("DEPRECATION")
abstract class BaseFragment : DaggerFragment() {

    // متغیرهای مربوط به توست
    private lateinit var rootView: View
    private lateinit var toastView: View

    // متغیرهای داده‌ای و ویژگی‌های مشترک
    private var className: String = BaseFragment::class.java.name
    lateinit var localViewModel: ValidationHelper
    private var hotelResults: ArrayList<HotelResultItem> = ArrayList()
    lateinit var appViewModel: PreferencesViewModel
    private val priceFormat = DecimalFormat("#,###,###")
    var currencyLabel: String = ""

    /**
     * rootView is cast to ViewGroup, so a fragment whose root view is not a ViewGroup throws here.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        rootView = view

        // نمونه‌سازی و افزودن توست
        toastView = layoutInflater.inflate(R.layout.view_toast, rootView as ViewGroup, false)
        (rootView as ViewGroup).addView(toastView)
        // Binding runs after the toast is added, so views inside the toast layout can be bound
        // too.
        ButterKnife.bind(this, rootView)
        // currencyLabel stays empty unless some branch is marked default.
        SplashBranches.branches.forEach { branch ->
            if (branch.isDefault == true) {
                currencyLabel = getString(R.string.currencyPrice)
            }
        }
        // تنظیم فوکوس و بستن توست
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.findViewById<TextView>(R.id.view_closeToast)?.setOnClickListener { hideToast(this) }
    }

    /** Called from onCreateView, before onViewCreated has set rootView (which binds then). */
    fun bindViews() {
        if (this::rootView.isInitialized) ButterKnife.bind(this, rootView)
    }

    /** Hides the soft keyboard from the focused view of this fragment. */
    fun hideKeyboard() {
        val focused = activity?.currentFocus ?: view ?: return
        (requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /**
     * The drawable is drawn twice on a bitmap sized to it, the second copy shifted 40 px right and
     * 20 px down, so that copy is clipped: a 100×80 icon shows only 60×60 of it. Throws if context is
     * null or the resource is missing.
     */
    fun createMarkerIcon(@DrawableRes resId: Int): BitmapDescriptor {
        val shadow = ContextCompat.getDrawable(context!!, resId)!!.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val iconDrawable = ContextCompat.getDrawable(context!!, resId)!!.apply {
            setBounds(40, 20, intrinsicWidth + 40, intrinsicHeight + 20)
        }
        val bitmap = Bitmap.createBitmap(shadow.intrinsicWidth, shadow.intrinsicHeight, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            shadow.draw(this)
            iconDrawable.draw(this)
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Uses the first branch marked default and returns an empty string when none is. DecimalFormat
     * groups by thousands with the default locale's separator: 1234567 becomes "1,234,567" under a
     * US locale.
     */
    fun formatPrice(price: Long): String {
        SplashBranches.branches.forEach { branch ->
            if (branch.isDefault == true) {
                // A null currency code falls to the else branch. For code "ttt" the price is
                // divided by 10 with truncation: 12345 shows as "1,234".
                return if (branch.curency?.code?.lowercase().equals("ttt", false)) {
                    "${priceFormat.format(price / 10)} $currencyLabel"

                } else {
                    // Only "fa" puts the amount before the label; any other code puts the label
                    // first.
                    when (appViewModel.repository.getLanguage()) {
                        "fa" -> {
                            "${priceFormat.format(price)} $currencyLabel"
                        }
                         else -> {
                            "${currencyLabel} ${priceFormat.format(price)}"
                        }
                    }
                }
            }
        }
        return ""
    }


    /**
     * Clears the fragment back stack and relaunches the app from its launch intent.
     */
    fun restartApp() {
        // پاک کردن کامل بک‌استک فرگمنت‌ها
        popAllBackStack()

        // ایجاد intent جدید و پاک کردن استک Activityها
        val intent = context?.packageManager?.getLaunchIntentForPackage(requireContext().packageName)?.apply {
            // CLEAR_TOP removes activities above an existing instance of the launch activity.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
        androidx.core.app.ActivityCompat.finishAffinity(requireActivity() as Activity)
    }




    /**
     * Pops every entry from the activity's fragment back stack.
     */
    fun popAllBackStack() {
        val fm = requireActivity().supportFragmentManager
        // The count is read once, so popBackStack() runs exactly that many times even as the stack shrinks.
        val count = fm.backStackEntryCount
        if (count > 0) {
            repeat(count) {
                fm.popBackStack()
            }
        }
    }









    companion object {
        @JvmStatic
        fun slideUp(view: View) {
            // Already-visible views are left alone, so repeated calls don't restart the slide. The
            // view is made visible before the 500 ms slide up from one height below; a view not
            // yet laid out has height 0 and does not move.
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
                view.startAnimation(TranslateAnimation(0f, 0f, view.height.toFloat(), 0f).apply {
                    duration = 500
                    setAnimationListener(ShowAnimationListener(view))
                })
            }
        }

        @JvmStatic
        fun slideDown(view: View) {
            // There is no visibility guard, so an already hidden view is animated too. The view
            // stays visible while sliding and becomes GONE only at the end.
            view.startAnimation(TranslateAnimation(0f, 0f, 0f, view.height.toFloat()).apply {
                duration = 500
                setAnimationListener(HideAnimationListener(view))
            })
        }

        @JvmStatic
        fun navigateIfDestinationExists(navController: NavController, @IdRes destId: Int, bundle: Bundle?) {
            // navigate runs only when currentDestination?.getAction(destId) yields non-null;
            // otherwise nothing happens.
            navController.currentDestination?.getAction(destId)?.also {
                navController.navigate(destId, bundle, null)
            }
        }

        @JvmName("navigateIfDestinationExistsFrom")
        fun NavController.navigateIfDestinationExists(@IdRes destId: Int, bundle: Bundle?) =
            navigateIfDestinationExists(this, destId, bundle)
    }

    private class ShowAnimationListener(private val view: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            view.visibility = View.VISIBLE
        }
        override fun onAnimationRepeat(animation: Animation) {}
    }

    private class HideAnimationListener(private val view: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            view.visibility = View.GONE
        }
        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Any other type keeps the current background. The toast stays shown until its close button is
     * pressed, and every lookup uses !!, so it throws if the view is null.
     */
    fun showToast(type: ToastType, message: String) {
        when (type) {
            ToastType.Success -> view?.findViewById<ConstraintLayout>(R.id.root_toastView)!!.setBackgroundResource(R.drawable.green_box)
            ToastType.Warning -> view?.findViewById<ConstraintLayout>(R.id.root_toastView)!!.setBackgroundResource(R.drawable.yellow_box)
            ToastType.Error -> view?.findViewById<ConstraintLayout>(R.id.root_toastView)!!.setBackgroundResource(R.drawable.red_box)
            else -> Unit
        }


        view?.findViewById<TextView>(R.id.textView_toastText)!!.text = message
        view?.findViewById<ConstraintLayout>(R.id.root_toastView)!!.visibility = View.VISIBLE
    }
    private fun hideToast(fragment: BaseFragment) {
        fragment.view?.findViewById<ConstraintLayout>(R.id.root_toastView)!!.visibility = View.GONE
    }

}
