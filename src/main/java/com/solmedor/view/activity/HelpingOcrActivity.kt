package com.solmedor.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.solmedor.R
import com.solmedor.base.BaseActivity

class HelpingOcrActivity : BaseActivity() {
    private var passengerPosition = -1
    private var passengerRoomPosition = -1
    private var passengerType: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.helping_ocr_activity)
        // Extras are read only when passengerPosition is passed; otherwise the positions stay -1
        // and the type null.
        if (intent.hasExtra("passengerPosition")){
            passengerPosition = intent.getIntExtra("passengerPosition", -1)
            passengerRoomPosition =
                intent.getIntExtra("passengerRoomPosition", -1)
            passengerType = intent.getStringExtra("passangereType")
        }
        findViewById<Button>(R.id.button_ok).setOnClickListener(){
            returnResult()
        }
    }

    private fun returnResult() {
        val intent = Intent()
        // The received values go back under the same keys they came in with, so a position that
        // was not passed is returned as -1 and a missing type as null.
        intent.putExtra("passengerPosition", passengerPosition)
        intent.putExtra("passengerRoomPosition", passengerRoomPosition)
        intent.putExtra("passangereType", passengerType)
        setResult(RESULT_OK, intent)
        finish()
    }
}
