/*
 * Shows a looping logo animation while a payment request for the stored pre-factor number is sent,
 * then moves to a success or failure screen based on the first payment detail in the result. The
 * request is sent from onCreate, and three observers are attached there. The result observer
 * decides where to go. The loading observer stops the animation. The state observer hands each
 * value to an empty handler. Every decided outcome starts the next screen and finishes this one,
 * so only that screen stays on the back stack.
 */
package com.solmedor.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.solmedor.R
import com.solmedor.base.BaseActivity
import com.solmedor.binding.LoadingImageBaseBinding
import com.solmedor.data.model.purchase.request.TransactionPayment
import com.solmedor.data.model.purchase.result.TransactionPayment.TransactionPaymentResult
import com.solmedor.util.api.ApiResource
import com.solmedor.view.activity.common.ActivityFailedPayment
import com.solmedor.view.activity.common.ActivitySuccessPayment
import com.solmedor.viewmodel.PaymentViewModel

class TransactionPaymentLoadingActivity : BaseActivity() {

    private val className: String = TransactionPaymentLoadingActivity::class.java.toString()
    lateinit var viewModel: PaymentViewModel
    lateinit var binding: LoadingImageBaseBinding
    lateinit var loadingAnimation: AnimationDrawable

    override fun onCreate(savedInstanceState: Bundle?) {
        lockPortraitOrientation()
        // Context.getColor(int) needs API 23, so older devices keep the theme's window background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setBackgroundDrawable(ColorDrawable(getColor(R.color.transparentColor)))
        }
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_transaction_payment
        )

        binding.imageView.setBackgroundResource(R.drawable.animate_logo)
        // The cast only works if animate_logo is an animation-list drawable; any other drawable
        // type throws here.
        loadingAnimation = binding.imageView.background as AnimationDrawable
        loadingAnimation.start()

        // The request carries only the pre-factor number read from the repository.
        val request = TransactionPayment().apply {
            preFactorNo= appViewModel.repository.getPreFactor()
        }
        viewModel.transactionPayment(request)
        viewModel.paymentResult.observe(this) { response ->
            val paymentResult =
                response?.data as? TransactionPaymentResult
                    ?: return@observe
            // Data that is not a TransactionPaymentResult, or a result without factorDetails, is
            // ignored. The screen then stays open and the animation runs until loading turns
            // false.
            val factorDetails = paymentResult.factorDetails?: return@observe

            var isSucceed = false
            // Comparing with true turns a null preFactor or a null list into false, so those cases
            // fall through to the failure branch.
            val hasPaymentDetails = (factorDetails.preFactor?.paymentDetail?.isNotEmpty() == true)

                if (hasPaymentDetails) {
                    val firstPaymentDetail = factorDetails.preFactor?.paymentDetail?.getOrNull(0)

                    // Non-digit or null values become 0 and so count as failure; for example "507"
                    // gives 507 and "A12" gives 0.
                    val paymentRqBase = firstPaymentDetail?.paymentRqBase?.let {
                        if (TextUtils.isDigitsOnly(it)) it.toInt() else 0
                    } ?: 0

                    val paymentStatus = firstPaymentDetail?.paymentStatus

                    // Success needs a positive numeric tracking number and an OK status
                    if (paymentRqBase > 0) {
                        // A null status compares unequal, and case is ignored, so "ok" matches an
                        // "OK" resource string.
                        isSucceed = paymentStatus.equals(getString(R.string.ok_result), ignoreCase = true)

                        if (isSucceed) {
                            val intent = Intent(this, ActivitySuccessPayment::class.java).apply {
                                putExtra(
                                    "contract_number",
                                    String.format(getString(R.string.tracking_no), firstPaymentDetail?.paymentRqBase)
                                )
                            }

                            // The result is set before finish() so the calling activity receives
                            // RESULT_OK with backToPage set to true.
                            setResult(Activity.RESULT_OK, Intent().apply{
                                putExtra("backToPage", true)
                            })

                            startActivity(intent)
                            finish()
                        }
                    }
                }
                if (!isSucceed) {
                    // Missing or empty payment details, a zero tracking number or a non-OK
                    // status all reach this branch.
                    val intent = Intent(this, ActivityFailedPayment::class.java).apply {
                        putExtra("contract_number", "no success")
                    }
                    startActivity(intent)
                    finish()
                }
        }

        viewModel.loading.observe(this) { isLoading ->
            if (!isLoading) loadingAnimation.stop()
        }
        viewModel.paymentState.observe(this) { value -> onResourceChanged(value) }

    }

    private fun onResourceChanged(resource: ApiResource<*>?){
    }

    override fun onDestroy() {
        // Shared app view model state is cleared when this screen is destroyed, which happens
        // after finish() on either outcome.
        appViewModel.clear("")
        super.onDestroy()
    }

}
