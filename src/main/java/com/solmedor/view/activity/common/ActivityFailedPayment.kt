/*
 * Failure screen. Both its toolbar back label and its Retry handler only finish the activity,
 * which returns the user to the screen below it in the stack.
 */
package com.solmedor.view.activity.common

import android.os.Bundle
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseActivity
import com.solmedor.view.customview.CustomToolbar

class ActivityFailedPayment : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        lockPortraitOrientation()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_failed_payment)
        ButterKnife.bind(this)
        findViewById<CustomToolbar>(R.id.customToolbar).apply {
            // The back label is looked up inside the custom toolbar, so a textView_back elsewhere
            // in the layout is not affected.
            findViewById<TextView>(R.id.textView_back).apply {
                text="N"
                setOnClickListener {
                    finish()
                }
            }
        }
    }
    @OnClick
    fun Retry(){
        finish()
    }
}
