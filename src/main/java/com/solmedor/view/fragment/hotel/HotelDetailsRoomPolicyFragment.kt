/*
 * Shows the cancellation policies of one hotel offer as a two-level list, one group per policy
 * entry and one text line per room. The hotelId, offerId and resultUniqueId come from the fragment
 * arguments. They go into a repository load that runs in a main-thread coroutine and reports
 * through the view model's success and error callbacks. The view model's policy, error and loading
 * values are observed on the view lifecycle. A policy value rebuilds the list, and loading turning
 * false hides the progress bar that is shown when the view is created. The back key and the
 * toolbar back button both navigate up.
 */
package com.solmedor.view.fragment.hotel

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.hotel.details.roompolicy.HotelDetailsRoomPolicyRequest
import com.solmedor.data.model.hotel.details.roompolicy.HotelDetailsRoomPolicyResponse
import com.solmedor.data.model.hotel.details.roompolicy.RoomPolicyBigItem
import com.solmedor.data.model.hotel.details.roompolicy.RoomPolicySmallItem
import com.solmedor.data.repository.HotelDetailsRoomPolicyErrorHandler
import com.solmedor.data.repository.HotelDetailsRoomPolicyCompletionHandler
import com.solmedor.hotel.room.adapter.RoomPolicyAdapter
import com.solmedor.util.api.ApiResource
import com.solmedor.viewmodel.HotelDetailsRoomPolicyViewModel
import com.solmedor.viewmodel.HotelDetailsRoomPolicyErrorCallback
import com.solmedor.viewmodel.HotelDetailsRoomPolicySuccessCallback
import com.solmedor.viewmodel.PreferencesViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat

class HotelDetailsRoomPolicyFragment : BaseFragment() {
    private val TAG = HotelDetailsRoomPolicyFragment::class.java.name

    lateinit var viewModelFactory: PreferencesViewModel

    /**
     * When this is null, fetchRoomPolicies and observeViewModel do nothing, so no request is made
     * and the progress bar shown in onViewCreated is never hidden.
     */
    @JvmField
    var viewModel: HotelDetailsRoomPolicyViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_hotel_details_room_policy, container, false)
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // The key listener below only gets events while the view has focus, so the view is made
        // focusable in touch mode and takes focus.
        view.run { isFocusableInTouchMode = true; requestFocus() }
        // Back is consumed on both key down and key up, but navigateUp runs only on ACTION_UP, so
        // one press navigates once and default back handling does not run as well.
        view.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    val bundle = Bundle()
                    bundle.putString("Back", "HotelDetailsRoomPolicy")
                    activity?.let { _activity ->
                        Navigation.findNavController(_activity, R.id.fragment_host)
                    }?.takeIf { event.action == KeyEvent.ACTION_UP }?.navigateUp()
                    true
                }
                else -> false
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progressBar = this.view?.findViewById<ProgressBar>(R.id.progressbar)
        // Only updateLoading hides this bar, when the view model's loading value becomes false.
        progressBar?.visibility = View.VISIBLE

        setupToolbar()
        // fetchRoomPolicies sets loading to true before observeViewModel attaches observers.
        // LiveData hands its latest value to an observer once it becomes active, so the earlier
        // value still reaches updateLoading.
        fetchRoomPolicies()
        observeViewModel()
    }

    private fun setupToolbar() {
        val txtTitle =
            requireView().findViewById<View>(R.id.customToolbar_included).findViewById<TextView>(
                R.id.textView_title
            )
        txtTitle?.text = getString(R.string.cancellation_policy)

        val backButton = requireView()
            .findViewById<View>(R.id.customToolbar_included)
            .findViewById<TextView>(R.id.textView_back)

        backButton.setOnClickListener { view -> navigateBack(view) }
    }

    private fun fetchRoomPolicies() {
        val bundle = arguments
        val req = HotelDetailsRoomPolicyRequest()
        // A missing argument leaves that request field null; the request is still sent.
        req.hotelId = bundle?.getString("hotelId")
        req.offerId = bundle?.getString("offerId")
        req.resultUniqueId = bundle?.getString("resultUniqueId")

        viewModel?.let { model ->
            model.loading.value = true

            val repository = model.repository
            // Both callbacks wrap the view model, and the repository reports its result or failure
            // through them.
            val onResult = HotelDetailsRoomPolicySuccessCallback(model)
            val onError = HotelDetailsRoomPolicyErrorCallback(model)

            // An exception from loadHotelDetailsRoomPolicy goes to the error handler, and HotelDetailsRoomPolicyCompletionHandler
            // runs when the job ends, whether it succeeded or failed.
            CoroutineScope(Dispatchers.Main).launch(
                HotelDetailsRoomPolicyErrorHandler(onError, repository),
            ) {
                repository.loadHotelDetailsRoomPolicy(req, onResult, onError)
            }.invokeOnCompletion(HotelDetailsRoomPolicyCompletionHandler(onError, repository))
        }
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * do not touch a stale view.
     */
    private fun observeViewModel() {
        viewModel?.policy?.observe(viewLifecycleOwner) { policyResponse ->
            showRoomPolicies(policyResponse)
        }

        viewModel?.error?.observe(viewLifecycleOwner) { resource ->
            handleResource(resource)
        }

        viewModel?.loading?.observe(viewLifecycleOwner) { isLoading ->
            updateLoading(isLoading)
        }
    }

    /**
     * Makes one big item for each data entry, including null entries, which get a null title and
     * no lines. Each value gives a line such as "<Room> 2 : <cancel_from> Mar 5 <to_before> Mar 7
     * <include> 150 <currency> <fined>.", where bracketed parts are string resources or
     * currencyLabel.
     */
    private fun showRoomPolicies(policyResponse: HotelDetailsRoomPolicyResponse) {
        val bigItems: MutableList<RoomPolicyBigItem> = mutableListOf()

        // If data is null or empty, bigItems stays empty and the list is still reset below with an
        // empty adapter.
        policyResponse.data?.takeIf { it.isNotEmpty() }?.let { dataList ->
            dataList.forEachIndexed { index, _ ->
                val bigItem = RoomPolicyBigItem()
                val smallItems: MutableList<RoomPolicySmallItem> = mutableListOf()

                bigItem.title = dataList[index]?.title

                dataList[index]?.values?.takeIf { it.isNotEmpty() }?.let { values ->
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd")
                    val outputFormat = SimpleDateFormat("MMM d")

                    for (i in values.indices) {
                        val smallItem = RoomPolicySmallItem()
                        // A date that is missing or not in yyyy-MM-dd form is shown as received.
                        val fromDate = try { outputFormat.format(inputFormat.parse(values[i]?.fromDate)) } catch (e: Exception) { values[i]?.fromDate ?: "" }
                        val toDate = try { outputFormat.format(inputFormat.parse(values[i]?.toDate)) } catch (e: Exception) { values[i]?.toDate ?: "" }

                        val text =
                            "${getString(R.string.Room)} ${values[i]?.roomNo ?: ""} : " +
                                "${getString(R.string.cancel_from)} $fromDate ${getString(R.string.to_before)} $toDate ${getString(R.string.include)} ${values[i]?.returnAmount?.toLong() ?: 0} $currencyLabel ${getString(R.string.fined)}."
                        smallItem.text = text

                        smallItems.add(smallItem)
                    }
                }

                bigItem.smallItems = ArrayList(smallItems)
                bigItems.add(bigItem)
            }
        }

        hideKeyboard()

        // Each policy value replaces the layout manager and adapter, so a later emission fully
        // rebuilds the list.
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.recyclerView_room_policy).layoutManager = linearLayoutManager

        val adapter = RoomPolicyAdapter(ArrayList(bigItems), requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView_room_policy).adapter = adapter
    }

    private fun handleResource(resource: ApiResource<Any>?) {
    }

    private fun updateLoading(isLoading: Boolean) {
        // A true value changes nothing here, because the bar is already made visible in
        // onViewCreated.
        if (!isLoading) {
            val progressBar = view?.findViewById<ProgressBar>(R.id.progressbar)
            progressBar?.visibility = View.GONE
        }
    }

    private fun navigateBack(view: View?) {
        val bundle = Bundle()
        bundle.putString("Back", "HotelDetailsRoomPolicy")
        findNavController().navigateUp()
    }
}
