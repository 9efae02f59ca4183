/*
 * Asks the user for a location inside a question flow, either by zip or postal code autocomplete
 * or by cascading state, city and district spinners, with an optional "use my location" shortcut.
 * newInstance packs the arguments, and onViewCreated copies them into the activity-scoped
 * LocationViewModel and requests the country config. The config observer picks the zip path or the
 * spinner path. Each spinner selection asks the view model for the next level, and LiveData
 * observers rebuild the next spinner from the result. Row 0 of every spinner is the placeholder,
 * so view model indexes are position - 1, and errors go to the host through
 * ShowErrorMessageCallback.
 */
package com.pelravel.armutha.ui.questions.fragment

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.NothingSelectedSpinnerAdapter
import com.pelravel.armutha.databinding.FragmentAskLocationBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.KeyBoardHelper
import com.pelravel.armutha.helper.PermissionHelper
import com.pelravel.armutha.helper.ToastHelper
import com.pelravel.armutha.manager.location.LocationListener
import com.pelravel.armutha.manager.location.factory.LocationService
import com.pelravel.armutha.ui.questions.adapter.QuestionSpinnerAdapter
import com.pelravel.armutha.ui.questions.adapter.ZipCodeArrayAdapter
import com.pelravel.armutha.ui.questions.vm.LocationViewModel
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.setVisible
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.CountryConfigResponse
import com.pelravel.data.service.models.ZipCodeResponse
import com.pelravel.sentinelclient.SentinelHelper
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Hilt generates Hilt_AskLocationFragment as a subclass of the named base class, and the injected
 * fields are filled inside super.onAttach, so they can be used from onViewCreated onward.
 */
@AndroidEntryPoint(BaseQuestionFragment::class)
class AskLocationFragment : Hilt_AskLocationFragment() {

    @Inject
    lateinit var locationService: LocationService

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    @Inject
    lateinit var dataSaver: DataSaver

    private val binding: FragmentAskLocationBinding by viewBinding(FragmentAskLocationBinding::bind)
    /**
     * Both view models are scoped to the activity, so loaded lists and selections outlive this
     * fragment's view; onViewCreated relies on this to detect a return visit.
     */
    private val questionsViewModel by activityViewModels<QuestionsViewModel>()
    private val locationViewModel by activityViewModels<LocationViewModel>()
    /**
     * Set in onViewCreated from the first current question; trackLocationSelection reads its
     * label.
     */
    private lateinit var currentQuestion: ControlServiceModel
    /**
     * Taken from arguments; the button is shown only when this is true and the view model is in
     * ask-location mode.
     */
    private var useMyLocation = true
    private val disposables = CompositeDisposable()
    private var errorMessageCallback: ShowErrorMessageCallback? = null
    /**
     * Last handled position for each spinner; -1 means nothing handled yet, so the first callback
     * is processed even when it reports the placeholder row 0.
     */
    private var stateSelection = -1
    private var citySelection = -1
    private var districtSelection = -1
    /**
     * Created only on the zip path, so on the spinner path the null-safe calls on it do nothing.
     */
    private var zipCodeAdapter: ZipCodeArrayAdapter? = null
    /**
     * Assigned by the country config observer; the state listener reads it for any non-placeholder
     * state, and reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var countryConfigResponseModel: CountryConfigResponse

    override fun onAttach(context: Context) {
        // Errors are forwarded only when the host implements ShowErrorMessageCallback; otherwise
        // errorData and zipCodeErrorData values are dropped.
        if (context is ShowErrorMessageCallback)
            errorMessageCallback = context
        super.onAttach(context)
    }

    companion object {
        /**
         * Request code sent with the permission request and matched again in
         * onRequestPermissionsResult.
         */
        const val LOCATION_PERMISSION = 123
        fun newInstance(
            type: Int,
            useMyLocation: Boolean,
            configurationType: Int
        ): AskLocationFragment {
            val fragment = AskLocationFragment()
            val args = Bundle()
            // Type 9 selects the from* lists in the view model, and every other type selects the
            // to* lists.
            args.putBoolean("IS_ASK_LOCATION", type == 9)
            args.putBoolean("USE_MY_LOCATION", useMyLocation)
            args.putInt("CONFIG_TYPE", configurationType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the fragment's current view when one exists, otherwise inflates the layout
        // without attaching it.
        return view ?: inflater.inflate(R.layout.fragment_ask_location, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting only the state index is enough, because handling a state callback also resets
        // the city and district indexes.
        stateSelection = -1
        if (!disposables.isDisposed) {
            // clear() disposes the subscriptions but keeps the container usable, so
            // observeTextInputs can add new ones when the view is recreated.
            disposables.clear()
            // A fresh LiveData drops the last zip error, since LiveData would otherwise replay it
            // to the next view's observer as soon as it subscribes.
            locationViewModel.zipCodeErrorData = MutableLiveData()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // After a grant only LOCATION_PERMISSION starts a fetch; on denial the progress bar shown
        // by the button click is hidden again.
        if (PermissionHelper.checkPermissionGranted(grantResults)) {
            when (requestCode) {
                LOCATION_PERMISSION -> fetchCurrentLocation()
            }

        } else {
            binding.useMyLocationProgressBar.setVisible(false)
            ToastHelper.showMessage(
                context,
                getString(R.string.permissison_needed),
                Toast.LENGTH_SHORT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each read of arguments uses !!, so the fragment must be built through newInstance or
        // given a Bundle; missing keys fall back to the defaults shown.
        locationViewModel.isAskLocation = arguments!!.getBoolean("IS_ASK_LOCATION", true)
        locationViewModel.firstTime = true
        useMyLocation = arguments!!.getBoolean("USE_MY_LOCATION", true)
        questionsViewModel.notAvailableSubject.onNext(false)
        locationViewModel.setConfigType(arguments!!.getInt("CONFIG_TYPE", 0))
        // first() throws NoSuchElementException if the view model holds no current questions.
        currentQuestion = questionsViewModel.currentQuestions.first()
        setFragmentTag(currentQuestion.label)
        if (!TextUtils.isEmpty(currentQuestion.label)) {
            binding.questionTitleAndSubtitle.apply {
                questionTitle.setVisible(true)
                questionTitle.text = currentQuestion.label
            }
        } else {
            binding.questionTitleAndSubtitle.questionTitle.setVisible(false)
        }
        if (!TextUtils.isEmpty(currentQuestion.description)) {
            binding.questionTitleAndSubtitle.apply {
                questionSubtitle.setVisible(true)
                questionSubtitle.text = currentQuestion.description
            }
        } else {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(false)
        }
        setupSpinnerListeners()
        // With && binding tighter than ||, this reads as (ask and from list loaded) or (not ask
        // and to list loaded); either means the lists already exist from an earlier visit, so
        // firstTime becomes false before setAskLocation receives it.
        if (locationViewModel.isAskLocation && locationViewModel.fromAreaLevel2ListString.value != null ||
            !locationViewModel.isAskLocation && locationViewModel.toAreaLevel2ListString.value != null
        ) {
            locationViewModel.firstTime = false
        }
        // The config is requested before observeViewModels runs, which does no harm because
        // LiveData hands its current value to an observer added later.
        locationViewModel.getCountryConfig()

        binding.useMyLocation.setOnClickListener {
            binding.useMyLocationProgressBar.setVisible(true)
            // Tracking errors are swallowed so the permission and location steps still run; the
            // cast requires the clicked view to be an AppCompatTextView.
            try {
                sentinelHelper.trackButtonTap(
                    requireActivity(),
                    (it as AppCompatTextView).text.toString(),
                    questionsViewModel.service.getServiceId().toLong()
                    , questionsViewModel.jobId.toLong()
                )
            } catch (exception: Exception) {
            }
            // A true result is taken to mean the permission is already held; otherwise the fetch
            // waits for onRequestPermissionsResult.
            if (PermissionHelper.requestLocationPermission(this, LOCATION_PERMISSION)) {
                fetchCurrentLocation()
            }
        }

        observeTextInputs()

        val businessModel = questionsViewModel.service.getServiceBusinessModel()
        locationViewModel.setBusinessModel(businessModel)
        locationViewModel.setAskLocation(
            locationViewModel.isAskLocation,
            locationViewModel.firstTime
        )
        observeViewModels()
    }

    private fun setupZipCodeAdapter() {
        zipCodeAdapter = ZipCodeArrayAdapter(requireContext())
        binding.zipCodeTv.apply {
            setAdapter(zipCodeAdapter)
            // Suggestions start at three characters, matching the lower bound of the length check
            // in observeTextInputs.
            threshold = 3
            setOnItemClickListener { parent, _, position, _ ->
                clearFocus()
                val allAreaLevelsLocalData = zipCodeAdapter?.getLocationItemAtPos(position)
                // Stores the picked suggestion as the current location; the !! throws if the
                // adapter is gone or returns null for that position.
                locationViewModel.currentLocation = allAreaLevelsLocalData!!
            }
        }
    }

    private fun observeTextInputs() {
        // RxBinding's textChanges emits the current text on subscribe, so addressDetail is
        // overwritten with the field's content as soon as the view is set up.
        disposables.add(
            binding.questionEditText.textChanges()
                .map {
                    it.toString()
                }.compose(Transformers.applySchedulers())
                .subscribe({
                    locationViewModel.addressDetail = it
                }, {
                    Timber.d(it)
                })
        )

        // The debounce coalesces typing: keying "12345" quickly yields one value, 500 ms after the
        // last keystroke, and cleared text is filtered out.
        disposables.add(
            binding.zipCodeTv.textChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .map {
                    it.toString()
                }
                .filter {
                    it.isNotEmpty()
                }
                .compose(Transformers.applySchedulers())
                .subscribe({
                    // The focus check skips text written by the observers below, which clear focus
                    // before setText, so filling in a found location starts no new lookup; the
                    // length is read from the field, so "12" is skipped and "12345" is queried.
                    if (binding.zipCodeTv.hasFocus() && binding.zipCodeTv.text.length in 3..10) {
                        locationViewModel.getAreaLevelsWithZipCode(it)
                    }
                }, {
                    Timber.d(it)
                })
        )
    }

    private fun fetchCurrentLocation() {
        // A null location only hides the progress bar; a real one goes to the view model, and the
        // observers in observeViewModels hide the bar once results arrive.
        locationService.getLastKnownLocation(object : LocationListener {
            override fun onLocationUpdate(location: Location?) {
                if (location != null) {
                    locationViewModel.getDistrictsFromLocation(location)
                } else {
                    binding.useMyLocationProgressBar.setVisible(false)
                    Timber.d(Exception("Location is null in AskLocationFragment"))

                }
            }
        })
    }

    private fun observeViewModels() {
        locationViewModel.countryConfigLiveData.observe(
            viewLifecycleOwner,
            {
                countryConfigResponseModel = it
                if (locationViewModel.isAskLocation && useMyLocation) {
                    binding.useMyLocation.setVisible(true)
                }
                // The zip path wins when both flags are true; states are loaded only if no list is
                // held yet, which avoids reloading on a return visit.
                if (it.zipOrPostalCodeRequired == true) {
                    setupZipCodeAdapter()
                    binding.zipCodeTv.setVisible(true)
                } else if (it.areaLevel1Required == true) {
                    if (locationViewModel.areaLevel1ListString.value == null) locationViewModel.getStates()
                } else {
                    Timber.d(Exception("one of zipOrPostalCodeRequired or areaLevel1Required should be true"))
                }
            }
        )
        locationViewModel.assignZipCodeWithAreaLevelsLiveData.observe(
            viewLifecycleOwner,
            { locations ->
                questionsViewModel.loaderSubject.onNext(false)
                // A null result leaves the suggestions unchanged, while an empty result replaces
                // them with an empty list.
                locations?.let {
                    binding.useMyLocationProgressBar.setVisible(false)
                    zipCodeAdapter?.setData(it.takeIf { result -> result.isNotEmpty() } ?: listOf())
                }
            }
        )
        locationViewModel.zipCodeWithLocationButtonLiveData.observe(
            viewLifecycleOwner,
            {
                binding.useMyLocationProgressBar.setVisible(false)
                KeyBoardHelper.hideKeyboard(requireActivity())
                binding.zipCodeTv.clearFocus()
                // The format arguments go from the finest level to the coarsest: zip code,
                // district, city, then state.
                binding.zipCodeTv.setText(
                    getString(
                        R.string.location_with_zip_code,
                        it.zipOrPostalCode,
                        it.areaLevel3Name,
                        it.areaLevel2Name,
                        it.areaLevel1Name
                    )
                )
            }
        )
        locationViewModel.assignZipCodeWithZipCodeResponseLiveData.observe(
            viewLifecycleOwner,
            {
                // The cast throws ClassCastException for any other type, and the field is filled
                // only when a zip code is present.
                val zipCodeRes = it as ZipCodeResponse
                zipCodeRes.zipOrPostalCode?.let { code ->
                    binding.zipCodeTv.clearFocus()
                    binding.zipCodeTv.setText(
                        getString(
                            R.string.location_with_zip_code,
                            code,
                            zipCodeRes.areaLevel3Name,
                            zipCodeRes.areaLevel2Name,
                            zipCodeRes.areaLevel1Name
                        )
                    )
                }
            }
        )
        locationViewModel.addressDetailLiveData.observe(
            viewLifecycleOwner,
            {
                binding.questionEditText.setText(it)
            }
        )


        locationViewModel.areaLevel1ListString.observe(
            viewLifecycleOwner,
            {
                binding.useMyLocationProgressBar.setVisible(false)
                // first holds the state names; second says whether this load should also hide the
                // shared loader.
                val adapter =
                    QuestionSpinnerAdapter(
                        requireActivity(),
                        it.first
                    )
                binding.stateSpinner.apply {
                    this.adapter =
                        NothingSelectedSpinnerAdapter(
                            adapter,
                            R.layout.question_please_select_arealevel1,
                            requireActivity()
                        )
                    setVisible(true)
                    // The + 1 skips the placeholder row, so a stored position of 2 selects row 3,
                    // and a stored -1 would select the placeholder.
                    setSelection(locationViewModel.getStatePosition() + 1)
                }
                if (it.second) questionsViewModel.loaderSubject.onNext(false)
            }
        )

        val areaLevel2Observer = Observer<List<String>> {
            val adapter = QuestionSpinnerAdapter(requireActivity(), it)
            binding.citySpinner.apply {
                this.adapter =
                    NothingSelectedSpinnerAdapter(
                        adapter,
                        R.layout.question_please_select_arealevel2,
                        requireActivity(),
                    )
                setVisible(true)
                setSelection(locationViewModel.getCityPosition() + 1)
            }
        }

        // Only one of the from and to lists is observed, according to the mode read from the
        // arguments in onViewCreated.
        if (locationViewModel.isAskLocation)
            locationViewModel.fromAreaLevel2ListString.observe(viewLifecycleOwner, areaLevel2Observer)
        else
            locationViewModel.toAreaLevel2ListString.observe(viewLifecycleOwner, areaLevel2Observer)

        val areaLevel3Observer = Observer<List<String>> {
            val adapter = QuestionSpinnerAdapter(requireActivity(), it)
            binding.districtSpinner.apply {
                this.adapter =
                    NothingSelectedSpinnerAdapter(
                        adapter,
                        R.layout.question_please_select_arealevel3,
                        requireActivity()
                    )
                setVisible(true)
                setSelection(locationViewModel.getDistrictPosition() + 1)
            }

        }

        if (locationViewModel.isAskLocation)
            locationViewModel.fromAreaLevel3ListString.observe(viewLifecycleOwner,areaLevel3Observer)
        else
            locationViewModel.toAreaLevel3ListString.observe(viewLifecycleOwner,areaLevel3Observer)

        locationViewModel.errorData.observe(viewLifecycleOwner) { errorResponse ->
            errorMessageCallback?.showErrorMessage(errorResponse.message)
        }

        // Any value shows the same fixed message; the error content itself is not used.
        locationViewModel.zipCodeErrorData.observe(viewLifecycleOwner) {
            errorMessageCallback?.showErrorMessage(getString(R.string.zip_code_not_found_error))
        }
    }

    private fun trackLocationSelection(pickerLabel: String) {
        // Sends the question label and the picked text as positional arguments and names the
        // button type.
        sentinelHelper.trackButtonTap(
            currentQuestion.label
            , pickerLabel,
            buttonType = getString(R.string.cob_action)
        )
    }

    private fun postAddressDetailDisplay() {
        // The address field appears only for business model 2; post defers the update until the
        // view's pending work has run.
        if (questionsViewModel.service.getServiceBusinessModel() == 2) {
            binding.questionEditText.post {
                binding.questionEditText.setVisible(true)
                binding.questionEditText.setText(locationViewModel.addressDetail)
            }
        }
    }

    private fun setupSpinnerListeners() {
        binding.stateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // setSelection in the observers also fires this listener, and the equality guard
                // stops an unchanged position from reloading cities or resetting lower levels.
                if (stateSelection != position) {
                    stateSelection = position
                    citySelection = -1
                    districtSelection = -1
                    if (position != 0) {
                        if (countryConfigResponseModel.areaLevel2Required == true) {
                            // Spinner row 1 maps to view model index 0; cities are requested only
                            // when the config says level 2 is required.
                            locationViewModel.getCities(position - 1)
                        }
                        parent?.isSelected = true
                        trackLocationSelection(binding.stateSpinner.selectedItem.toString())
                    } else {
                        // Choosing the placeholder hides every level below the state and the
                        // address field.
                        binding.citySpinner.setVisible(false)
                        binding.districtSpinner.setVisible(false)
                        binding.questionEditText.setVisible(false)
                    }

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do Nothing
            }
        }
        binding.citySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (citySelection != position) {
                    citySelection = position
                    districtSelection = -1
                    if (position != 0) {
                        locationViewModel.getDistricts(position - 1)
                        parent?.isSelected = true
                        val cityItem = binding.citySpinner.selectedItem.toString()
                        // The item text is captured before the 150 ms delay, and lifecycleScope
                        // cancels the delayed tracking if the fragment is destroyed first.
                        lifecycleScope.launch {
                            delay(150)
                            trackLocationSelection(cityItem)
                        }
                    } else {
                        binding.districtSpinner.setVisible(false)
                        binding.questionEditText.setVisible(false)
                        parent?.isSelected = false
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do Nothing
            }
        }

        binding.districtSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (districtSelection != position) {
                        districtSelection = position
                        if (position != 0) {
                            // Selecting a real district commits it in the view model and then
                            // shows the address field where the business model allows it.
                            locationViewModel.setDistrict(position - 1)
                            parent?.isSelected = true
                            postAddressDetailDisplay()
                            val districtItem = binding.districtSpinner.selectedItem.toString()
                            lifecycleScope.launch {
                                delay(250)
                                trackLocationSelection(districtItem)
                            }
                        } else {
                            parent?.isSelected = false
                        }
                        // Any new district choice, the placeholder included, sets firstTime back
                        // to true.
                        locationViewModel.firstTime = true
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do Nothing
                }
            }
    }


    /**
     * Implemented by the host activity, which onAttach checks for and keeps as the receiver of
     * error messages.
     */
    interface ShowErrorMessageCallback {
        fun showErrorMessage(message: String?)
    }
}
