/*
 * Shows a fixed popup layout with its window title blanked. It reads nothing from the starting
 * intent.
 */
package com.solmedor.view.dialog.popup

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.solmedor.R
import com.solmedor.binding.MessageOkBaseBinding

class PopupTimeOutPage : AppCompatActivity() {

    private lateinit var binding: MessageOkBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.popup_timeout_page)

        setTitle("")

        binding.btnDialogBaseOk.setOnClickListener {
            // Tapping the button is the only path here that reports RESULT_OK back to the caller
            // before finishing.
            setResult(RESULT_OK)
            finish()
        }
    }

}
