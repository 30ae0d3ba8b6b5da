/*
 * Waits for a verification SMS and fills the code box with the first six digits in a row. onCreate
 * starts the consent requests, and onStart registers a receiver whose consent intent is launched
 * for result. onActivityResult reads the message after the user agrees, and onStop unregisters the
 * receiver.
 */
package com.solmedor.view.fragment.account

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.util.SmsRetrieverReceiver
import com.solmedor.view.customview.CustomVerification
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import java.util.regex.Matcher
import java.util.regex.Pattern

class VerificationFragment : BaseFragment() {

    private val tag: String = VerificationFragment::class.java.name

    private var smsRetriever: SmsRetrieverReceiver? = null

    /**
     * Ties the consent screen launched from the receiver to the check in onActivityResult.
     */
    private val smsRequestCode = 200

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_verification, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ask for SMS user consent for each expected sender
        val client: SmsRetrieverClient = SmsRetriever.getClient(requireActivity())
        client.startSmsUserConsent("2131821122")
        client.startSmsUserConsent("0555000000000")
        client.startSmsUserConsent("+98555000000000")
        client.startSmsUserConsent("98555000000000")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A declined consent, another request code or a missing intent leaves the box untouched.
        if (requestCode == smsRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // The empty alternative lets a match start anywhere, so find takes the first six
            // digits in a row. For example, "Code 123456 sent" gives 123456, and "1234567" gives
            // 123456.
            val p: Pattern = Pattern.compile("(|^)\\d{6}")
            val m: Matcher = p.matcher(message)
            if (m.find()) {
                val verification: CustomVerification? = view?.findViewById(R.id.view_verificationBox)
                // The !! throws if the fragment's view is gone or lacks view_verificationBox.
                verification!!.setPasswordData(m.group(0))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A new receiver is made on every start. The permission argument limits delivery to
        // senders that hold SmsRetriever's send permission.
        smsRetriever = SmsRetrieverReceiver()
        smsRetriever!!.listener = (object : SmsRetrieverReceiver.SmsConsentListener {
            override fun onConsentIntent(intent: Intent?) {
                val message = intent?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                startActivityForResult(intent, smsRequestCode)
            }
        })
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        requireActivity().registerReceiver(smsRetriever, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the register call in onStart. Unregistering a receiver that is not registered
        // throws, so the two calls must stay matched.
        requireActivity().unregisterReceiver(smsRetriever)
    }
}
