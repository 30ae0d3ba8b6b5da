/*
 * Hosts the navigation graph and keeps a custom bottom bar in step with it. Tab taps navigate to
 * the profile or settings graph or pop back toward home, and every destination change updates
 * selectedTab and the highlighted tab 200 ms later. Back handling reads selectedTab: on Home it
 * needs two presses within 5 seconds to end the process, elsewhere it pops the back stack and
 * refreshes the bar at once. A FlightResultFragment first gets to hide its total price panel.
 */
package com.solmedor.view.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.solmedor.R
import com.solmedor.base.BaseActivity
import com.solmedor.binding.ActivityMainBinding
import com.solmedor.data.model.enums.BottomBarItem
import com.solmedor.view.customview.CustomBottomBar
import com.solmedor.view.fragment.flight.FlightResultFragment
import kotlin.system.exitProcess

class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener{
    private var binding: ActivityMainBinding? = null
    /**
     * Set by the first back press on Home and cleared after 5 seconds or on any bar update, so
     * only a quick second press exits.
     */
    private var exitPending = false
    /**
     * Written only by updateBottomBar; the tab listener and onBackPressed read it to decide
     * whether to navigate and how to handle back.
     */
    private var selectedTab = BottomBarItem.HOME
    private var tag = MainActivity::class.java.name
    override fun onCreate(savedInstanceState: Bundle?) {
        lockPortraitOrientation()
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val navController = Navigation.findNavController(this, R.id.fragment_host)
        // Register as destination listener, reporting the current destination first if there is one
        val listener: NavController.OnDestinationChangedListener = this
        navController.addOnDestinationChangedListener(listener)
        findViewById<CustomBottomBar>(R.id.customBottomBar)
            .setBottomBarListener(object : CustomBottomBar.OnBottomBarItemListener {
                override fun onItemSelected(item: BottomBarItem) {
                    when (item) {
                        BottomBarItem.HOME -> {
                            // Each tab guard skips navigation when that tab is already selected,
                            // so tapping the current tab does nothing. Inner pages highlight Home.
                            if (selectedTab != BottomBarItem.HOME && selectedTab != BottomBarItem.INNERPAGES) {
                                // From Profile or Settings a single pop is done, e.g. after Home
                                // then Profile, tapping Home pops the Profile entry off the back
                                // stack.
                                Navigation.findNavController(this@MainActivity, R.id.fragment_host).popBackStack(
                                )
                            }
                        }


                        BottomBarItem.PROFILE -> {
                            if (selectedTab != BottomBarItem.PROFILE) {
                                Navigation.findNavController(this@MainActivity, R.id.fragment_host).navigate(
                                    R.id.profileGraph,
                                    null,
                                    null
                                )
                            }
                        }
                        BottomBarItem.SETTINGS -> {
                            if (selectedTab != BottomBarItem.SETTINGS) {
                                Navigation.findNavController(this@MainActivity, R.id.fragment_host).navigate(
                                    R.id.settingsGraph,
                                    null,
                                    null
                                )
                            }
                        }

                        else -> {

                        }

                    }
                }
            })
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // updateBottomBar runs on the main looper 200 ms after each change, so until then
        // selectedTab still holds the previous tab and a tap in that window is judged against it.
        Handler(
            Looper.getMainLooper()
        ).postDelayed({
            updateBottomBar(destination)
        }, 200)
    }

    private fun updateBottomBar(destination: NavDestination) {
        // The tab branches overwrite INNERPAGES. Any other destination highlights HOME but keeps
        // INNERPAGES, so back presses there pop the back stack instead of taking the exit
        // path.
        selectedTab = BottomBarItem.INNERPAGES
        // Every branch clears exitPending, so returning to Home always starts the double-press
        // count over.
        when (destination.id) {
            R.id.homeFragment -> {
                resetExitPending()
                selectedTab = BottomBarItem.HOME
                findViewById<CustomBottomBar>(R.id.customBottomBar)
                    .highlightItem(selectedTab)
            }

            R.id.profileFragment -> {
                resetExitPending()
                selectedTab = BottomBarItem.PROFILE
                findViewById<CustomBottomBar>(R.id.customBottomBar)
                    .highlightItem(selectedTab)
            }
            R.id.settingsFragment -> {
                resetExitPending()
                selectedTab = BottomBarItem.SETTINGS
                findViewById<CustomBottomBar>(R.id.customBottomBar)
                    .highlightItem(selectedTab)
            }
            else -> {
                resetExitPending()
                selectedTab = BottomBarItem.INNERPAGES
                findViewById<CustomBottomBar>(R.id.customBottomBar)
                    .highlightItem(BottomBarItem.HOME)
            }

        }
    }

    private fun findCurrentFragment(): Fragment? {

        // Returns null when the host fragment is not found; otherwise the first entry in its child
        // fragment manager's list.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_host) ?: return null
        val childFragmentManager = navHostFragment.childFragmentManager ?: return null
        val fragments = childFragmentManager.fragments ?: return null
        return fragments[0]

    }

    private fun resetExitPending() {
        exitPending = false
    }

    override fun onDestroy() {
        // Drops the binding reference before the activity is destroyed.
        binding = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        val fragment = findCurrentFragment()
        // On FlightResultFragment a back press first clears the selection and hides the total
        // price panel. navigateUp() runs only when the panel is already hidden.
        if (fragment is FlightResultFragment){
            // The !! requires the fragment's view to exist and to contain viewFlightTotalPrice.
            if (fragment.view?.findViewById<ConstraintLayout>(R.id.viewFlightTotalPrice)!!.visibility == View.VISIBLE){
                fragment.clearSelection(true)
                fragment.view?.findViewById<ConstraintLayout>(R.id.viewFlightTotalPrice)!!.visibility = View.GONE
            }else {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }else {
            if (selectedTab == BottomBarItem.HOME) {
                // On a second press while pending, finishAffinity closes this task's activities
                // and exitProcess(0) ends the process, so the toast below is not reached.
                if (exitPending) {
                    finishAffinity()
                    exitProcess(0)
                }
                Toast
                    .makeText(
                        this@MainActivity,
                        getString(R.string.exit_tip),
                        Toast.LENGTH_LONG
                    )
                    .show()
                // A second back press within 5 seconds exits the app
                exitPending = true
                // Clears the flag 5000 ms later; a press after that shows the toast again instead
                // of exiting.
                Handler()
                    .postDelayed({ resetExitPending() }, 5000)
            } else if (selectedTab == BottomBarItem.PROFILE) {
                // Profile, Settings and inner pages each pop one back stack entry.
                Navigation.findNavController(this@MainActivity, R.id.fragment_host).popBackStack()
            } else if (selectedTab == BottomBarItem.SETTINGS || selectedTab == BottomBarItem.INNERPAGES) {
                Navigation.findNavController(this@MainActivity, R.id.fragment_host).popBackStack()
            }
            // Re-reads the shown fragment after the pop and updates the bar directly through a
            // NavController found by that fragment's id. On the Home path nothing was popped, so
            // this only reapplies the current tab.
            val fragment = findCurrentFragment()
            fragment?.let {
                val v = fragment.id
                Navigation.findNavController(this@MainActivity, v)?.let {
                    it.currentDestination?.let {
                        updateBottomBar(it)
                    }
                }
            }
        }

    }

}
