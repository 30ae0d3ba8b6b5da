/*
 * Shows a login form bound to a fresh User and a LoginBindingHolder, and lets the user pick a user
 * type with a toggle group. Google sign-in is set up in onCreateView and started from a click on
 * guidelineEnd with request code 1000. Its outcome is checked in onActivityResult, which shows a
 * message only on failure.
 */
package com.solmedor.view.fragment.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.binding.LoginBinding
import com.solmedor.data.model.enums.UserType
import com.solmedor.data.model.user.LoginBindingHolder
import com.solmedor.data.model.user.User
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class LoginFragment : BaseFragment() {

    private val tag: String = LoginFragment::class.java.name

    /**
     * Starts as USER and changes only through the toggle listener below.
     */
    private var userType: UserType = UserType.USER

    lateinit var binding: LoginBinding
        private set

    @OnClick
    fun onClose() {
        findNavController().popBackStack()
    }

    @OnClick
    fun forgotPassword() {
        findNavController().navigateIfDestinationExists(R.id.action_signin_to_password, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        binding.user = User()
        val userBindingHolder = LoginBindingHolder(this)
        userBindingHolder.binding = binding
        binding.userState = userBindingHolder

        signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        // Stays null if no activity is attached at this point. startGoogleSignIn needs it through
        // its !!, so the click must come after this ran with an activity.
        signInClient = signInOptions?.let { options -> activity?.let { convertedActivity -> GoogleSignIn.getClient(convertedActivity, options) } }
        activity?.let { convertedActivity -> GoogleSignIn.getLastSignedInAccount(convertedActivity) }

        binding.guidelineEnd.setOnClickListener {
            startGoogleSignIn()
        }

        // Single selection keeps at most one button checked. The listener also fires on uncheck,
        // so the isChecked test keeps the type of the last checked button. For example, checking
        // button_agence gives AGENCY, and then checking any other button gives USER.
        binding.textViewErrorEmail.isSingleSelection = true
        binding.textViewErrorEmail.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                userType = when (checkedId) {
                    R.id.button_agence -> UserType.AGENCY
                    else -> UserType.USER
                }
            }
        }

        return binding.root
    }

    @OnClick
    fun cleanUsername() {
        binding.emailText.text?.clear()
    }

    /**
     * These start as null when the fragment is built and are filled in onCreateView, even though
     * they are declared below it.
     */
    private var signInOptions: GoogleSignInOptions? = null
    private var signInClient: GoogleSignInClient? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            // getResult throws ApiException when sign-in failed, and that becomes a short toast.
            try {
                task.getResult(ApiException::class.java)
            } catch (e: ApiException) {
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun startGoogleSignIn() {
        val intent: Intent = signInClient!!.signInIntent
        // The 1000 here must match the check in onActivityResult.
        startActivityForResult(intent, 1000)
    }

    @OnClick
    fun login() {}
}
