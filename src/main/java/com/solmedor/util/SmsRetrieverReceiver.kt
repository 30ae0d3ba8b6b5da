/*
 * Broadcast receiver for the SMS Retriever user-consent flow: on an SMS_RETRIEVED_ACTION broadcast
 * with a SUCCESS status, it hands the consent intent to the listener, which the caller must set
 * before the broadcast arrives.
 */
package com.solmedor.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverReceiver : BroadcastReceiver() {

    interface SmsConsentListener {
        fun onConsentIntent(intent: Intent?)
    }

    var listener: SmsConsentListener? = null
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras!!
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status?
            when (status!!.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    extras.get(SmsRetriever.EXTRA_SMS_MESSAGE)
                    val intentConsent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    listener!!.onConsentIntent(intentConsent)
                }
                CommonStatusCodes.TIMEOUT -> {
                    listener!!
                }
            }
        }
    }
}
