// Plain stand-in for Google sign-in (com.google.android.gms.auth.api.signin.GoogleSignInAccount), called members only;
// only the type is used: the stand-in never signs anyone in, so no account is ever made.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private GoogleSignInAccount() {}
}
