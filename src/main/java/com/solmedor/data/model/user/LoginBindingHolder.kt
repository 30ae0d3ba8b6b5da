package com.solmedor.data.model.user

import com.solmedor.binding.LoginBinding
import com.solmedor.view.fragment.account.LoginFragment

/**
 * holds the login binding for a [LoginFragment]
 */
class LoginBindingHolder(private val fragment: LoginFragment) {
    /**
     * This is null until a binding is assigned, so readers must handle null.
     */
    var binding: LoginBinding? = null
}
