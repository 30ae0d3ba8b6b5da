/*
 * Settings screen that lets the user change language and branch and open informational web pages.
 * On view creation it reads the branch list from SplashBranches and finds the branch whose baseUrl
 * equals the stored branch. From that branch it caches the common URLs and languages, along with
 * the titles and codes of every active branch. The dialogs get this fragment as their
 * SelectionListener, so a choice returns to onPrimarySelected or onSecondarySelected, which store
 * it, set a change flag in preferences and restart the app. The about, terms and contact rows
 * search the cached URLs by title and open any match in a Custom Tab.
 */
package com.solmedor.view.fragment.common

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.binding.FragmentSettingsBinding
import com.solmedor.data.model.enums.LanguageIsChecked
import com.solmedor.data.model.splash.SplashBranches
import com.solmedor.model.startup.Branche
import com.solmedor.model.startup.CommonUrl
import com.solmedor.util.binding.ValueFormatter
import com.solmedor.view.dialog.DialogListeners
import com.solmedor.view.dialog.ResourceIdMapper
import com.solmedor.view.dialog.SelectionListener

import kotlinx.android.synthetic.main.fragment_settings.*

class SettingsFragment : BaseFragment(), SelectionListener {
    // Set in onViewCreated from the branch whose baseUrl equals the stored branch; stays null if
    // no branch matches, and then the three link handlers do nothing.
    private var commonUrls: List<CommonUrl?>? = null
    private var branches: ArrayList<Branche>? = ArrayList()
    // Parallel lists in SplashBranches order: the same index in branchTitles and branchCodes
    // describes the same active branch.
    private var branchTitles: ArrayList<String?> = arrayListOf()
    private var branchCodes: ArrayList<String?> = arrayListOf()
    // Holds the stored branch's languages only when that branch is active; otherwise it stays
    // empty and the language dialog gets no titles.
    private var languageTitles: ArrayList<String?> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentSettingsBinding>(LayoutInflater.from(requireContext()), R.layout.fragment_settings, container, false)
        binding.setLanguageCode(appViewModel.repository.getLanguage())
        binding.setLocaleSource(ValueFormatter())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        branches = SplashBranches.branches
        if (branches != null) {

            // Scans every branch, so if several share the stored baseUrl, the last one's commonUrl
            // wins.
            for (i in branches!!.indices) {
                var branche = branches!![i]

                if (appViewModel.repository.getBranch() == branche?.baseUrl) {
                    commonUrls = branche?.commonUrl
                }
            }

            // Cleared before refilling, so running onViewCreated again on the same instance does
            // not append duplicate titles and codes.
            branchTitles.clear()
            branchCodes.clear()
            for (i in branches!!.indices) {
                var branche = branches!![i]
                if (branche?.isActive == true) {
                    branchTitles.add(branche?.title)
                    branchCodes.add(branche?.baseUrl)

                    var selected = appViewModel.repository.getBranch()
                    if (selected.equals(branches?.get(i)?.baseUrl))
                        // Only an active branch matching the stored baseUrl supplies the language
                        // list.
                        languageTitles = branche?.availabelLanguages as ArrayList<String?>
                }
            }
        }
        view_language.setOnClickListener { showLanguageDialog(this, it) }
        view_branch.setOnClickListener { showBranchDialog(this, it) }
        view_about.setOnClickListener { openAboutUs(this, it) }
        view_terms_condition.setOnClickListener { openTermsAndConditions(this, it) }
        view_help.setOnClickListener { openContactUs(this, it) }
    }

    private fun showLanguageDialog(
        settingsFragment: SettingsFragment,
        view: View?
    ) {
        val mapper = ResourceIdMapper

        settingsFragment.activity?.let {
            // Persian is the fallback, so any stored code other than "en", such as "tr",
            // preselects Persian.
            var isChecked = LanguageIsChecked.Persian

            if (appViewModel.repository.getLanguage() == "fa")
                isChecked = LanguageIsChecked.Persian
            if (appViewModel.repository.getLanguage() == "en")
                isChecked = LanguageIsChecked.English

            // The dialog uses the clicked view's context, and the fragment is passed as listener
            // so the chosen item arrives in onPrimarySelected.
            mapper.showDialog(view?.context!!, settingsFragment, settingsFragment.languageTitles, isChecked)
        }
    }

    private fun showBranchDialog(fragment: SettingsFragment, view: View?) {
        val listeners = DialogListeners()

        // The chosen item returns through onSecondarySelected; the dialog lists titles in the same
        // order as branchCodes.
        listeners.showDialog(view?.context!!, fragment, fragment.branchTitles)
    }

    private fun openAboutUs(settingsFragment: SettingsFragment, view: View) {
        if (commonUrls != null) {
            for (url in commonUrls!!) {
                // Entries without a URL or title are skipped; every entry titled "aboutUs" is
                // opened, so two matches launch two tabs.
                if (url?.url == null) continue
                val uri = url.url
                if (url?.title == null) continue
                if (url?.title.equals("aboutUs") && uri != null)
                    settingsFragment.openUrl(uri)
            }
        }
    }

    private fun openTermsAndConditions(
        settingsFragment: SettingsFragment,
        view: View
    ) {
        if (commonUrls != null) {
            for (url in commonUrls!!) {
                // Same search as openAboutUs, matching the title "termsAndCondition".
                if (url?.url == null) continue
                val uri = url.url
                if (url?.title == null) continue
                if (url?.title.equals("termsAndCondition") && uri != null)
                    settingsFragment.openUrl(uri)
            }
        }
    }

    private fun openContactUs(settingsFragment: SettingsFragment, view: View) {
        if (commonUrls != null) {
            for (url in commonUrls!!) {
                // Same search as openAboutUs, matching the title "contactUs".
                if (url?.url == null) continue
                val uri = url.url
                if (url?.title == null) continue
                if (url?.title.equals("contactUs") && uri != null)
                    settingsFragment.openUrl(uri)
            }
        }
    }

    // Builds a Custom Tab with the primary color on the toolbar, the page title shown and a share
    // menu item; requireContext throws if the fragment is detached.
    private fun openUrl(appLink: String) {
        val customTabsIntent =
            CustomTabsIntent.Builder().apply {
                addDefaultShareMenuItem()
                setToolbarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                setShowTitle(true)
            }.build()
        customTabsIntent.launchUrl(requireContext(), Uri.parse(appLink))
    }

    // itemId is the checked radio button id of the language dialog
    override fun onPrimarySelected(itemId: Int) {
        // An id matching none of these leaves the language as it was, but the flag, the removals
        // and the restart below still run.
        if (itemId == 2131362902)
            appViewModel.setLanguage(getString(R.string.en))
        else if (itemId == 2131362914)
            appViewModel.setLanguage(getString(R.string.fa))
        else if (itemId == 2131362930)
            appViewModel.setLanguage(getString(R.string.tr))
        val repository = appViewModel.repository
        // Marks the language change and deletes the stored route, date, trip-type and way values,
        // so the restarted app has none of them.
        repository.preferences.put("HAS_CHANGE_LANGUAGE", true)
        repository.preferences.remove("RouteDataValueF")
        repository.preferences.remove("RouteDataShortDescF")
        repository.preferences.remove("RouteDataTextF")
        repository.preferences.remove("RouteDataValueT")
        repository.preferences.remove("RouteDataShortDescT")
        repository.preferences.remove("RouteDataTextT")
        repository.preferences.remove("RouteDataTextHotel")
        repository.preferences.remove("RouteDataTextPackage")
        repository.preferences.remove("RouteDataLongDescHotel")
        repository.preferences.remove("RouteDataValueHotel")
        repository.preferences.remove("RouteDataValuePackage")
        repository.preferences.remove("RouteDataValueInsurance")
        repository.preferences.remove("RouteDataTextInsurance")
        repository.preferences.remove("RouteDataValueTrainFrom")
        repository.preferences.remove("RouteDataValueTrainTo")
        repository.preferences.remove("RouteDataValueTrainFrom")
        repository.preferences.remove("RouteDataValueTrainTo")
        repository.preferences.remove("RouteDataValueTrainF")
        repository.preferences.remove("RouteDataShortDescTrainF")
        repository.preferences.remove("RouteDataTextTrainF")
        repository.preferences.remove("RouteDataDomF")
        repository.preferences.remove("calenderDatePicker")
        repository.preferences.remove("tripTypeHotel")
        repository.preferences.remove("flightWay")
        repository.preferences.remove("trainWay")
        repository.preferences.remove("RouteDataDomT")
        repository.preferences.remove("RouteDataShortDescTrainT")
        repository.preferences.remove("RouteDataTextTrainT")
        // Runs last so every preference write happens before the restart.
        restartApp()
    }

    // itemId is the checked radio button id of the branch dialog
    override fun onSecondarySelected(itemId: Int) {
        // Returns before indexing branchCodes when no branches were loaded; the lookups below
        // still need at least three active branches.
        if (branches.isNullOrEmpty()) return
        if (itemId == 2131362901)
            // The !! throws if the chosen entry's baseUrl was null.
            appViewModel.setBranch(branchCodes[2]!!)
        else if (itemId == 2131362908)
            appViewModel.setBranch(branchCodes[0]!!)
        else if (itemId == 2131362930)
            appViewModel.setBranch(branchCodes[1]!!)
        // Set for any item id, even one that matched no branch.
        appViewModel.repository.preferences.put("HAS_CHANGE_BRANCHE", true)
        restartApp()
    }
}
