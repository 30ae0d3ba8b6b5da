/*
 * Shows a static layout with two click handlers. close calls the base class's popAllBackStack and
 * then pops the navigation stack once more. send follows the action to the verification
 * destination through navigateIfDestinationExists.
 */
package com.solmedor.view.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseFragment
import androidx.navigation.fragment.findNavController

class ForgotPasswordFragment : BaseFragment() {

    private val tag: String = ForgotPasswordFragment::class.java.name

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    @OnClick
    fun close() {
        popAllBackStack()
        findNavController().popBackStack()
    }

    @OnClick
    fun send() {
        findNavController().navigateIfDestinationExists(R.id.action_password_to_verfication, null)
    }

}
