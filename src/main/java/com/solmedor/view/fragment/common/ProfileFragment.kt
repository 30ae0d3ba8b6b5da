/*
 * Inflates the profile layout and, when the sign-in/register control is clicked, passes the
 * profile-to-login action to navigateIfDestinationExists with no arguments.
 */
package com.solmedor.view.fragment.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseFragment

class ProfileFragment:BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile,container,false)
    }

    /**
     * Bound through ButterKnife's OnClick; receives no view argument.
     */
    @OnClick
    fun onSignInRegisterClick(){

        navigateIfDestinationExists(findNavController(),R.id.action_profile_to_login,null)
    }
}
