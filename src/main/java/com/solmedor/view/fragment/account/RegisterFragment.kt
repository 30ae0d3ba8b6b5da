/*
 * Inflates the register layout through data binding and gives one button a click handler. Tapping
 * btnGoogle leaves the screen through onBackClick.
 */
package com.solmedor.view.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.binding.AbstractLoginBinding

class RegisterFragment : BaseFragment() {

    private val tag: String = RegisterFragment::class.java.name

    lateinit var binding: AbstractLoginBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)

        binding.btnGoogle.setOnClickListener {
            onBackClick()
        }

        return binding.root
    }

    private fun onBackClick() {
        // Runs the base class's popAllBackStack first, then pops the navigation stack once more.
        popAllBackStack()
        findNavController().popBackStack()
    }

}
