/*
 * Success screen. It shows the text passed in the "contract_number" extra. Its back action and its
 * PrintContract handler both only finish the activity.
 */
package com.solmedor.view.activity.common

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import butterknife.ButterKnife
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseActivity
import com.solmedor.binding.PrintContractBaseBinding
import com.solmedor.view.customview.CustomToolbar

class ActivitySuccessPayment : BaseActivity() {

	private lateinit var binding: PrintContractBaseBinding
	private var contractNumber: String = ""
	private var className = "javaClass"

	override fun onCreate(savedInstanceState: Bundle?) {
		lockPortraitOrientation()
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_success_payment)
		ButterKnife.bind(this)
		findViewById<CustomToolbar>(R.id.customToolbar).apply {
			findViewById<TextView>(R.id.textView_back).apply {
				text="N"
			}
		}

		// contractNumber stays empty if there are no extras, the bundle is empty, or the key is
		// missing, because getString falls back to the empty default.
		if (intent != null && getIntent().extras != null) {
			val bundle = intent.extras
			if (!bundle!!.isEmpty) {
				contractNumber = bundle.getString("contract_number", "")
			}
		}
		// The click listener is attached through the binding's toolbar, while the label text above
		// was set through a customToolbar lookup.
		binding.toolbar.findViewById<TextView>(R.id.textView_back).setOnClickListener { finish() }
		binding.secondaryText.text = contractNumber
	}

	@OnClick
	fun PrintContract() {
		finish()
	}
}
