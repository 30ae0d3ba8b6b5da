/*
 * Runs a capture-then-recognize loop. onCreate reads the caller's passenger extras and opens the
 * camera once. openCamera clears the old picture and hides the message before each capture, and
 * onActivityResult checks that a picture was written and hands it to the recognizer.
 * onTextRecognized parses the recognized lines and returns the passenger. The capture and
 * recognition steps share one cache file and its content URI, so each retry overwrites the same
 * picture.
 */
package com.solmedor.view.activity

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.FileProvider
import com.solmedor.R
import com.solmedor.base.BaseActivity
import com.solmedor.data.model.common.PassengerItem
import com.solmedor.util.passport.MrzParser
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File

/**
 * Passport scan: takes a full-size picture with the camera, which writes it to a cache file, reads
 * its text with the text recognizer, parses the machine-readable zone and returns the passenger to
 * the caller (request 1001 of ReviewAndBookFragment) with the extras it sent: PassengerItem,
 * passangereType, passengerPosition and passengerRoomPosition. A picture whose zone is missing or
 * fails its check digits shows a message and can be taken again; leaving the camera without a
 * picture closes the screen.
 */
class OcrGoogleActivity : BaseActivity() {
    /**
     * Stays -1 when the caller sent no position, and is returned unchanged with the result.
     */
    private var passengerPosition = -1
    private var passengerRoomPosition = -1
    private var passengerType: String? = null
    private val cameraRequestCode = 1003
    /**
     * lazy because cacheDir needs the attached context, which does not exist yet while the
     * activity is being constructed.
     */
    private val photo by lazy { File(cacheDir, "passport.jpg") }
    /**
     * The authority must name a FileProvider whose paths cover the cache directory, or
     * getUriForFile throws IllegalArgumentException.
     */
    private val photoUri by lazy { FileProvider.getUriForFile(this, "com.solmedor.fileprovider", photo) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ocr_google)
        passengerPosition = intent.getIntExtra("passengerPosition", -1)
        passengerRoomPosition = intent.getIntExtra("passengerRoomPosition", -1)
        passengerType = intent.getStringExtra("passangereType")
        findViewById<Button>(R.id.button_capture).setOnClickListener { openCamera() }
        // Skipped on recreation, so a rotation while the camera is open does not start a second
        // capture.
        if (savedInstanceState == null) openCamera()
    }

    private fun openCamera() {
        findViewById<TextView>(R.id.textView_ocrMessage).visibility = View.GONE
        // Removes the previous picture, so a camera that reports success without writing leaves
        // length 0, which is treated as no picture.
        photo.delete()
        // The write grant lets the camera app store the full-size image at the content URI.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), cameraRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != cameraRequestCode) return
        // Finishing here sets no result, so the caller receives RESULT_CANCELED.
        if (resultCode != RESULT_OK || photo.length() == 0L) {
            finish()
            return
        }
        // A new recognizer is made for each picture and closed by the complete listener after
        // either success or failure.
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        recognizer.process(InputImage.fromFilePath(this, photoUri))
            .addOnSuccessListener { onTextRecognized(it) }
            .addOnFailureListener { showMessage() }
            .addOnCompleteListener { recognizer.close() }
    }

    private fun onTextRecognized(text: Text) {
        // Flattens the blocks in order; for example, blocks of two and three lines give the parser
        // five strings.
        val lines = text.textBlocks.flatMap { block -> block.lines.map { it.text } }
        val parser = MrzParser(this)
        val passport = parser.parse(lines)
        if (passport == null || !parser.valid) {
            showMessage()
            return
        }
        val passengerItem = PassengerItem()
        passengerItem.firstName = passport.name
        passengerItem.lastName = passport.lastName
        passengerItem.passportNumber = passport.passportNum
        passengerItem.nationality = passport.nationality
        passengerItem.birthday = passport.dateOfBirth
        passengerItem.passportExpiration = passport.dateOfExpiration
        // Any other sex value leaves gender and genderText at their PassengerItem defaults.
        when (passport.sex) {
            "M" -> {
                passengerItem.gender = true
                passengerItem.genderText = getString(R.string.male)
            }
            "F" -> {
                passengerItem.gender = false
                passengerItem.genderText = getString(R.string.female)
            }
        }
        val result = Intent()
        result.putExtra("PassengerItem", passengerItem)
        result.putExtra("passangereType", passengerType)
        result.putExtra("passengerPosition", passengerPosition)
        result.putExtra("passengerRoomPosition", passengerRoomPosition)
        setResult(RESULT_OK, result)
        finish()
    }

    private fun showMessage() {
        findViewById<TextView>(R.id.textView_ocrMessage).visibility = View.VISIBLE
    }
}
