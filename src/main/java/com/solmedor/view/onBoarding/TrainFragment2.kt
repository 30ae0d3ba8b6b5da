/*
 * Inflates the train page, which is the fifth onboarding page and also what the adapter returns
 * for any position past 4. onCreate copies two optional string arguments into fields, and these
 * stay null without arguments.
 */
package com.solmedor.view.onBoarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solmedor.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


/**
 * A simple [Fragment] subclass.
 */
class TrainFragment2 : Fragment() {
    private var firstArg: String? = null
    private var secondArg : String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstArg = it.getString(ARG_PARAM1)
            secondArg= it.getString(ARG_PARAM2)
        }

    }

    /**
     * Builds a new, unattached view on each call. The pager then adds it to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.onboarding_fragment_train, container, false)

        return view
    }

    /**
     * Defers entirely to Fragment, as this fragment keeps no view references to release.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object
}
