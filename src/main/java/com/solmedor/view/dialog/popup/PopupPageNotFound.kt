/*
 * Shows a popup layout with a blank title, can replace its message text, and closes with RESULT_OK
 * when its button is tapped.
 */
package com.solmedor.view.dialog.popup

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.solmedor.R
import com.solmedor.binding.MessageDialogBaseBinding

class PopupPageNotFound : AppCompatActivity() {

    private lateinit var binding: MessageDialogBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.popup_page_notfound)

        setTitle("")

        // Without a "message" extra the layout's own text stays. An extra that is present but not
        // a string sets the text to null.
        if (intent.hasExtra("message")) binding.tvDialogBaseMessage.text = intent.getStringExtra("message")

        binding.btnDialogBaseOk.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

}
