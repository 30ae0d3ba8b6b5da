/*
 * Drives a passport scan end to end and checks the machine-readable-zone rules under it. The scan
 * tests write the page text to a temp file, point the solmedor.ocr.file property at it, and clear
 * the property in finally. They reach the passenger form through the insurance flow. Robolectric
 * does not link separately built activities, so each result is handed to the caller by hand with
 * receiveResult. The parser tests call MrzParser directly and read its checked and valid flags,
 * which hold whatever the last parse call left.
 */
package com.solmedor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.adapter.insurance.InsuranceAdapter
import com.solmedor.adapter2.PassengerAdapter
import com.solmedor.config.SolmedorApplication
import com.solmedor.data.model.reviewbook.Nationality
import com.solmedor.view.activity.HelpingOcrActivity
import com.solmedor.view.activity.MainActivity
import com.solmedor.view.activity.OcrGoogleActivity
import java.io.File
import com.solmedor.util.nationality.NationalityMatcher
import com.solmedor.util.passport.MrzParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PassportScanTest {

    /**
     * Two 44-character passport lines. Their check digits follow ICAO 9303's 7-3-1 weights with K
     * as 20: the number's nine characters sum to 254, giving digit 4. The birth field sums to 85,
     * giving 5, and the expiry field sums to 29, giving 9.
     */
    private val nameLine = "P<IRNNAMDAR<<SARA<MARYAM<<<<<<<<<<<<<<<<<<<<"
    private val documentLine = "K123456784IRN9002155F3001019<<<<<<<<<<<<<<02"

    /**
     * A new parser for each test, because checked and valid stay on the instance after every
     * parse.
     */
    private fun parser() = MrzParser(RuntimeEnvironment.getApplication())

    /** Home > Insurance > Search > buy the first plan: the review-and-book screen with one passenger form. */
    private fun passengerFormOfInsurance(main: MainActivity): RecyclerView {
        // The insurance search reads its destination from these two preference keys, so they are
        // written before navigating.
        val prefs = (RuntimeEnvironment.getApplication() as SolmedorApplication).viewModelFactory.repository.preferences
        prefs.put("RouteDataValueInsurance", "DE")
        prefs.put("RouteDataTextInsurance", "Germany")
        AppTestSupport.navController(main).navigate(R.id.action_home_to_insurance)
        // Used as a plain wait: the condition never holds, so the main looper runs for the given
        // milliseconds.
        AppTestSupport.idleUntil(300) { false }
        main.findViewById<View>(R.id.button_search).performClick()
        val plans = { main.findViewById<RecyclerView>(R.id.recyclerView_insurance_result) }
        AppTestSupport.idleUntil { (plans()?.adapter?.itemCount ?: 0) > 0 }
        val adapter = plans().adapter as InsuranceAdapter
        // Picks the first plan through the adapter's listener instead of a row tap; that opens the
        // plan dialog whose buy button leads to the passenger forms.
        adapter.listener.onValue(adapter.items[0])
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_buyInsurance).performClick()
        val forms = { main.findViewById<RecyclerView>(R.id.recyclerView_passenger) }
        // getChildAt(0) stays null until the passenger list has laid out its first row.
        AppTestSupport.idleUntil { forms()?.getChildAt(0) != null }
        return forms()
    }

    /** Each test has its own cache folder, while FileProvider keeps the first one it saw. */
    @Before
    fun forgetThePhotoFolder() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The camera writes a full-size photo to the cache file the scan screen asked for, then returns. */
    private fun takePicture(scanner: Activity, camera: Intent) {
        // The scan screen must put EXTRA_OUTPUT on the camera intent; the !! fails the test if it
        // does not.
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The Uri is mapped back to a file in the scanner's cacheDir by its last segment. The page
        // text comes from the solmedor.ocr.file property, so these zero bytes only give the scan
        // screen a photo file to find.
        File(scanner.cacheDir, photo.lastPathSegment!!).writeBytes(ByteArray(4096))
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, Intent())
    }

    // ---- the scan job ----

    @Test
    fun scanFromPassengerForm_helpOnceThenCamera_fillsTheForm() {
        val page = File.createTempFile("passport", ".txt")
        // Header lines and a blank line surround the two MRZ lines, so the scan must pick the
        // passport lines out of other text.
        page.writeText("PASSPORT\nISLAMIC REPUBLIC\n\n$nameLine\n$documentLine\n")
        System.setProperty("solmedor.ocr.file", page.path)
        try {
            val main = AppTestSupport.launchMain()
            val forms = passengerFormOfInsurance(main)
            forms.getChildAt(0).findViewById<View>(R.id.view_passportScan).performClick()

            // the first time: the help screen, which hands the passenger's type back
            val help = shadowOf(main).nextStartedActivityForResult
            // The first scan opens HelpingOcrActivity, which is then built as its own activity
            // from the started intent.
            assertEquals(HelpingOcrActivity::class.java.name, help.intent.component!!.className)
            val helpScreen = Robolectric.buildActivity(HelpingOcrActivity::class.java, help.intent).setup().get()
            helpScreen.findViewById<View>(R.id.button_ok).performClick()
            assertEquals("13_65", shadowOf(helpScreen).resultIntent.getStringExtra("passangereType"))
            // Main receives exactly the result intent the help screen set, including its
            // passangereType.
            shadowOf(main).receiveResult(help.intent, Activity.RESULT_OK, shadowOf(helpScreen).resultIntent)
            AppTestSupport.idleUntil(300) { false }

            // then the scan screen: the camera's picture goes through the recognizer
            val scan = shadowOf(main).nextStartedActivityForResult
            assertEquals(OcrGoogleActivity::class.java.name, scan.intent.component!!.className)
            val scanner = Robolectric.buildActivity(OcrGoogleActivity::class.java, scan.intent).setup().get()
            // Setting up OcrGoogleActivity launches the camera at once, so its first started
            // activity is the capture intent.
            val camera = shadowOf(scanner).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            takePicture(scanner, camera.intent)
            AppTestSupport.idleUntil(300) { false }
            // A readable MRZ makes the scanner finish with a result; the page without MRZ lines in
            // the next test does not.
            assertTrue(scanner.isFinishing)
            // The scanner's own result code and intent are forwarded to main, whose result
            // handling fills the form.
            shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
            AppTestSupport.idleUntil(500) { false }

            val form = forms.getChildAt(0)
            assertEquals("SARA MARYAM", form.findViewById<EditText>(R.id.editText_firstName).text.toString())
            assertEquals("NAMDAR", form.findViewById<EditText>(R.id.editText_lastName).text.toString())
            assertEquals("K12345678", form.findViewById<EditText>(R.id.editText_passportNumber).text.toString())
            val item = (forms.adapter as PassengerAdapter).getPassengers()[0]
            // F comes back as gender false. The nationality field holds the three-letter code, and
            // nationalityCode holds the title of the matched list entry.
            assertEquals(listOf("1990-02-15", "2030-01-01", false, "IRN", "Local nationality"),
                listOf(item.birthday, item.passportExpiration, item.gender, item.nationality, item.nationalityCode))

            // the next scan skips the help screen
            form.findViewById<View>(R.id.view_passportScan).performClick()
            assertEquals(OcrGoogleActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        } finally {
            System.clearProperty("solmedor.ocr.file")
        }
    }

    @Test
    fun scanOfAPageWithoutPassportLines_staysAndAsksAgain() {
        val page = File.createTempFile("page", ".txt")
        page.writeText("A page of a book\nwith no passport lines\n")
        System.setProperty("solmedor.ocr.file", page.path)
        try {
            // Built straight from an intent carrying passengerPosition and passangereType, with no
            // main screen or help screen involved.
            val scanner = Robolectric.buildActivity(OcrGoogleActivity::class.java,
                Intent().putExtra("passengerPosition", 0).putExtra("passangereType", "adult")).setup().get()
            val camera = shadowOf(scanner).nextStartedActivityForResult
            takePicture(scanner, camera.intent)
            AppTestSupport.idleUntil(300) { false }
            // Without MRZ lines the scanner stays open and shows textView_ocrMessage, and
            // button_capture starts another camera intent.
            assertFalse(scanner.isFinishing)
            assertEquals(View.VISIBLE, scanner.findViewById<View>(R.id.textView_ocrMessage).visibility)
            scanner.findViewById<View>(R.id.button_capture).performClick()
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(scanner).nextStartedActivityForResult.intent.action)
        } finally {
            System.clearProperty("solmedor.ocr.file")
        }
    }

    // ---- MrzParser's rules ----

    @Test
    fun mrz_fieldsNamesWithFillersAndCheckDigits() {
        val parser = parser()
        // recognition noise: other text on the page, spaces inside the lines
        val passport = parser.parse(listOf("PASSPORT", "Islamic Republic", nameLine, documentLine.chunked(11).joinToString(" ")))!!
        // chunked(11) cuts the 44-character line into four pieces joined by spaces, so parse must
        // drop the spaces and skip the two header lines before the checks pass.
        assertTrue(parser.checked)
        assertTrue(parser.valid)
        // In the name line, << divides the surname from the given names and a single < becomes a
        // space.
        assertEquals("NAMDAR", passport.lastName)
        assertEquals("SARA MARYAM", passport.name)
        assertEquals("K12345678", passport.passportNum)
        assertEquals("IRN", passport.nationality)
        // The two-digit years in the birth and expiry fields are read into different centuries,
        // giving the full dates asserted here.
        assertEquals("1990-02-15", passport.dateOfBirth)
        assertEquals("2030-01-01", passport.dateOfExpiration)
        assertEquals("F", passport.sex)

        // the ICAO 9303 specimen, with a personal number
        val specimen = parser.parse(listOf("P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<", "L898902C36UTO7408122F1204159ZE184226B<<<<<10"))!!
        assertTrue(parser.valid)
        assertEquals("ERIKSSON", specimen.lastName)
        assertEquals("ANNA MARIA", specimen.name)
        assertEquals("L898902C3", specimen.passportNum)
        // Letters count as 10 and up, so L is 21 and C is 12. The weighted sum is
        // 147+24+9+56+27+0+14+36+3 = 316, whose last digit is 6.
        assertEquals('6', parser.checkDigit("L898902C3"))
    }

    @Test
    fun mrz_badCheckDigitOrMissingLine() {
        val parser = parser()
        // passport number check digit 4 changed to 5
        assertTrue(parser.parse(listOf(nameLine, documentLine.replaceRange(9, 10, "5"))) != null)
        assertTrue(parser.checked)
        assertFalse(parser.valid)
        // birth date altered, its check digit kept
        parser.parse(listOf(nameLine, documentLine.replaceRange(13, 19, "900216")))
        // The altered birth field now sums to 86, so its digit 6 no longer matches the kept 5.
        assertFalse(parser.valid)
        // no document line, or a name line that is not a passport's
        assertNull(parser.parse(listOf(nameLine)))
        // With no document line the checks never run, so checked is false as well as the result
        // being null.
        assertFalse(parser.checked)
        assertNull(parser.parse(listOf("I<IRNNAMDAR<<SARA<<<<<<<<", documentLine)))
    }

    @Test
    fun nationalityCodeMapsToTheListEntry() {
        val list = arrayListOf(Nationality("DEU", "Germany"), Nationality("IRN", "Iran"))
        val matcher = NationalityMatcher(RuntimeEnvironment.getApplication())
        // The lowercase two-letter de still maps to the DEU entry, and an unknown X gives a pair
        // of empty strings rather than null.
        assertEquals(Pair("IRN", "Iran"), matcher.find(list, "IRN"))
        assertEquals(Pair("DEU", "Germany"), matcher.find(list, "de"))
        assertEquals(Pair("", ""), matcher.find(list, "X"))
    }

    @Test
    fun mrz_stateAndNationalityCodesPaddedWithFillers() {
        val parser = parser()
        // the German specimen: issuing state and nationality "D<<"
        val passport = parser.parse(listOf("P<D<<MUSTERMANN<<ERIKA<<<<<<<<<<<<<<<<<<<<<<", "C01X00T478D<<6408125F2702283<<<<<<<<<<<<<<<4"))!!
        assertTrue(parser.valid)
        assertEquals("MUSTERMANN", passport.lastName)
        assertEquals("ERIKA", passport.name)
        // Trailing < fillers in the three-character fields are dropped, so the padded code comes
        // back as D in both fields.
        assertEquals("D", passport.typeOfCountry)
        assertEquals("D", passport.nationality)
    }
}
