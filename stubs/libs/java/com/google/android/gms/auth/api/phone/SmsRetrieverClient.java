// Plain stand-in for the SMS retriever (com.google.android.gms.auth.api.phone.SmsRetrieverClient), called members only;
// starting the user-consent listen succeeds at once; the SMS itself comes as the SMS_RETRIEVED_ACTION broadcast.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    SmsRetrieverClient() {}

    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        return Tasks.forResult(null);
    }
}
