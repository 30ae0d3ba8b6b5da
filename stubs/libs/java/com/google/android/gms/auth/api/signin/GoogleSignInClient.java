// Plain stand-in for Google sign-in (com.google.android.gms.auth.api.signin.GoogleSignInClient), called members only;
// the sign-in intent names the sign-in action; its result always reads "not signed in" (GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    GoogleSignInClient() {}

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
