/*
 * Asks the user for a location inside a question flow, through cascading state, city and district
 * spinners, a zip-code autocomplete field, or the device's last known location. onViewCreated
 * reads its mode from the arguments and shows the current question from the activity-scoped
 * questions view model. It then asks the location view model for the country config, whose
 * observer picks zip-code input or loads the area level 1 list. Each spinner selection requests
 * the next level's list, and that list's LiveData observer rebuilds the next spinner and restores
 * its saved position. checkValidation asks the location view model for an answered location and
 * stores it in the questions view model.
 */
package com.pelravel.armutha.ui.questions.bnc.fragment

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
import com.pelravel.armutha.ui.questions.bnc.model.QuestionValidation
import com.pelravel.armutha.ui.questions.bnc.vm.NewQuestionsViewModel
import com.pelravel.armutha.ui.questions.vm.LocationViewModel
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.widgets.BasicSnackbar
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.CountryConfigResponse
import com.pelravel.sentinelclient.SentinelHelper
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BaseQuestionLocationFragment::class)
class NewAskLocationFragment : Hilt_NewAskLocationFragment(), QuestionValidation {

    @Inject
    lateinit var dataSaver : DataSaver

    @Inject
    lateinit var locationService : LocationService

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    /**
     * Assigned only by the country config observer. The state spinner listener reads
     * areaLevel2Required from it on any non-zero selection, so the config must have arrived before
     * then.
     */
    lateinit var countryConfigResponseModel : CountryConfigResponse

    /**
     * Set only when the hosting context implements the callback. Otherwise it stays null and the
     * error observers show nothing.
     */
    private var errorCallback: ShowErrorMessageCallback? = null

    private val binding by viewBinding(FragmentAskLocationBinding::bind)

    /**
     * Activity-scoped, so it is shared with the other question fragments and outlives this
     * fragment's view.
     */
    private val questionsViewModel: NewQuestionsViewModel by activityViewModels()

    /**
     * Activity-scoped as well, so loaded area lists and saved positions survive view recreation;
     * onViewCreated relies on this to detect a returning visit.
     */
    private val locationViewModel: LocationViewModel by activityViewModels()

    /**
     * Overwritten from the arguments in onViewCreated. The use-my-location button is shown only
     * when both this and isAskLocation are true.
     */
    private var useMyLocation = true

    /**
     * Holds the address and zip-code text subscriptions created in bindTextWatchers.
     */
    private var disposables = CompositeDisposable()

    /**
     * Created only when the config requires a zip code. In the area-level path it stays null, so
     * the safe calls on it do nothing.
     */
    private var zipCodeAdapter : ZipCodeArrayAdapter? = null
    /**
     * Set in onViewCreated from the first current question; trackAnswerTap reads its label.
     */
    private lateinit var currentQuestion : ControlServiceModel

    companion object {
        /**
         * Request code passed to the permission helper and matched again in
         * onRequestPermissionsResult.
         */
        const val LOCATION_PERMISSION: Int = 123

        /**
         * For example, newInstance(9, true, 0) stores IS_ASK_LOCATION true; any other type stores
         * false, and the fragment then observes the "to" area lists instead of the "from" ones.
         * TYPE_ID is read back in checkValidation.
         */
        fun newInstance(type: Int, useMyLocation: Boolean, configurationType: Int): NewAskLocationFragment {
            val fragment = NewAskLocationFragment()
            val args = Bundle()
            args.putBoolean("IS_ASK_LOCATION", type == 9)
            args.putBoolean("USE_MY_LOCATION", useMyLocation)
            args.putInt("TYPE_ID", type)
            args.putInt("CONFIG_TYPE", configurationType)
            fragment.arguments = args
            return fragment
        }
    }

    interface ShowErrorMessageCallback {
        fun showErrorMessage(message: String?)
    }

    override fun onAttach(context: Context) {
        // The callback is captured before super.onAttach, so it is in place before any later
        // lifecycle step.
        if(context is ShowErrorMessageCallback) {
            errorCallback = context
        }

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing view if there is one; the binding delegate binds lazily to whichever
        // view this returns.
        return view ?: inflater.inflate(R.layout.fragment_new_ask_location, container, false)
    }

    /**
     * Resetting STATE_POSITION to -1 makes the state spinner's first callback after recreation
     * count as a change. This matters because the observer restores the selection through
     * setSelection.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        STATE_POSITION = -1
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        // a recreated view subscribes again, so it needs a live container
        disposables = CompositeDisposable()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A grant for LOCATION_PERMISSION fetches the location. Any denial hides the progress bar
        // started by the click and shows a toast.
        if (PermissionHelper.checkPermissionGranted(grantResults)) {
            when (requestCode) {
                LOCATION_PERMISSION -> {
                    requestLocation()
                }
            }
        } else {
            binding.useMyLocationProgressBar.setVisible(false)
            ToastHelper.showMessage(context, getString(R.string.permissison_needed), Toast.LENGTH_SHORT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // arguments!! throws if the fragment was built without newInstance. Both flags default to
        // true when missing, and firstTime may be cleared a few lines below.
        locationViewModel.isAskLocation = arguments!!.getBoolean("IS_ASK_LOCATION", true)
        locationViewModel.firstTime = true
        useMyLocation = arguments!!.getBoolean("USE_MY_LOCATION", true)

        questionsViewModel.notAvailableSubject.onNext(false)

        locationViewModel.setConfigType(arguments!!.getInt("CONFIG_TYPE", 0))

        // first() throws NoSuchElementException when the questions view model has no current
        // question.
        currentQuestion = questionsViewModel.getCurrentQuestions().first()
        setFragmentTag(currentQuestion.label)
        
        // TextUtils.isEmpty treats null and "" alike, so a missing label hides the title instead
        // of showing blank text.
        if (!TextUtils.isEmpty(currentQuestion.label)) {
            binding.questionTitleAndSubtitle.questionTitle.setVisible(true)
            binding.questionTitleAndSubtitle.questionTitle.text = currentQuestion.label
        } else {
            binding.questionTitleAndSubtitle.questionTitle.setVisible(false)
        }
        
        if (!TextUtils.isEmpty(currentQuestion.description)) {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(true)
            binding.questionTitleAndSubtitle.questionSubtitle.text = currentQuestion.description
        } else {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(false)
        }

        // Listeners are attached before the observers are registered, so the setSelection calls
        // that restore saved positions go through these listeners.
        setupSpinnerListeners()

        // area level 2 list already loaded, so this is not the first time
        if ((locationViewModel.isAskLocation && locationViewModel.fromAreaLevel2ListString.value != null)
            || (!locationViewModel.isAskLocation && locationViewModel.toAreaLevel2ListString.value != null)) {
            locationViewModel.firstTime = false
        }

        // The result arrives through countryConfigLiveData, whose observer is registered at the
        // end of this method; LiveData still delivers the latest value once observed.
        locationViewModel.getCountryConfig()

        binding.useMyLocation.setOnClickListener { onUseMyLocationClick(it) }

        bindTextWatchers()

        // Throws if the service has no business model. setAskLocation below receives firstTime
        // only after the returning-visit check above.
        val businessModel = questionsViewModel.getService().serviceBusinessModel!!
        locationViewModel.setBusinessModel(businessModel)
        locationViewModel.setAskLocation(locationViewModel.isAskLocation, locationViewModel.firstTime)
        observeViewModel()
    }

    private fun onUseMyLocationClick(view : View?) {
        // The progress bar is shown before tracking. It is hidden later by a location result
        // observer, a null location or a permission denial.
        binding.useMyLocationProgressBar.setVisible(true)

        try {
            val currentActivity = requireActivity()
            // The cast throws ClassCastException when the clicked view is not an
            // AppCompatTextView, and the catch below absorbs that as well.
            val label = (view as AppCompatTextView).text.toString()
            val serviceId = questionsViewModel.getService().serviceId?.toLong()
            sentinelHelper.trackButtonTap(currentActivity, label,serviceId)
        } catch(e:Exception){
            // tracking failures must not block the location request
        }

        // When the helper returns true, the location is fetched right away. Otherwise the fetch
        // waits for onRequestPermissionsResult.
        if(PermissionHelper.requestLocationPermission(this, LOCATION_PERMISSION)) {
            requestLocation()
        }
    }

    private fun requestLocation() {
        locationService.getLastKnownLocation(object : LocationListener {
            override fun onLocationUpdate(location: Location?) {
                // A non-null location is handed to the view model, and the progress bar stays
                // until one of the result observers hides it. A null location hides the bar at
                // once and is only logged.
                if (location != null) {
                    locationViewModel.getDistrictsFromLocation(location)
                } else {
                    binding.useMyLocationProgressBar.setVisible(false)
                    Timber.d(Exception("Location is null in AskLocationFragment"))
                }
            }
        })
    }

    private fun observeViewModel() {
        //observe country config
        locationViewModel.countryConfigLiveData.observe(viewLifecycleOwner, Observer {
            // Stores the config for the spinner listeners before any branching, so even the
            // zip-code path leaves it initialized.
            countryConfigResponseModel = it
            if (locationViewModel.isAskLocation && useMyLocation)
                binding.useMyLocation.setVisible(true)

            // When a zip code is required, the early return skips the area level 1 request, so the
            // state spinner is never filled in that mode.
            if (it.zipOrPostalCodeRequired != null) {
                if (it.zipOrPostalCodeRequired!!) {
                    setupZipCodeAdapter()
                    binding.zipCodeTv.setVisible(true)
                    return@Observer
                }
            }

            // States are requested only if no list is loaded yet. After view recreation the
            // existing LiveData value is reused, and its observer rebuilds the spinner.
            if (it.areaLevel1Required == true
                && locationViewModel.areaLevel1ListString.value == null) {
                locationViewModel.getStates()
            } else {
                Timber.d(Exception("one of zipOrPostalCodeRequired or areaLevel1Required should be true"))
            }
        })

        locationViewModel.assignZipCodeWithAreaLevelsLiveData.observe(viewLifecycleOwner, Observer {
            // The loader is hidden for every emission, including null. Only non-null lists reach
            // the autocomplete adapter.
            questionsViewModel.loaderSubject.postValue(false)    
            if (it != null) {
                binding.useMyLocationProgressBar.setVisible(false)
                zipCodeAdapter?.setData(if (!it.isEmpty())
                    it
                else
                    emptyList())
            }
        })

        locationViewModel.zipCodeWithLocationButtonLiveData.observe(viewLifecycleOwner, Observer { result ->
            binding.useMyLocationProgressBar.setVisible(false)
            KeyBoardHelper.hideKeyboard(requireActivity())
            // Focus is cleared before setText. The zip subscription then sees the field unfocused
            // and does not start another lookup for this programmatic text.
            binding.zipCodeTv.clearFocus()
            binding.zipCodeTv.setText(getString(R.string.location_with_zip_code,
                result.zipOrPostalCode,
                result.areaLevel3Name,
                result.areaLevel2Name,
                result.areaLevel1Name))
        })

        locationViewModel.assignZipCodeWithZipCodeResponseLiveData.observe(viewLifecycleOwner, Observer { result ->
            result.zipOrPostalCode?.let {
                binding.zipCodeTv.clearFocus()
                binding.zipCodeTv.setText(getString(R.string.location_with_zip_code,
                    it,
                    result.areaLevel3Name,
                    result.areaLevel2Name,
                    result.areaLevel1Name))
            }

        })

        locationViewModel.addressDetailLiveData.observe(viewLifecycleOwner, Observer { addressDetail ->
            binding.questionEditText.setText(addressDetail)
        })

        locationViewModel.areaLevel1ListString.observe(viewLifecycleOwner, Observer { list ->
                binding.useMyLocationProgressBar.setVisible(false)
                // The pair's first value holds the names and its second value decides whether the
                // loader is hidden. A null pair or null name list throws here.
                val adapter = QuestionSpinnerAdapter(requireActivity(), list?.first!!)
                binding.stateSpinner.adapter = NothingSelectedSpinnerAdapter(adapter,
                    R.layout.question_please_select_arealevel1, requireActivity())
                binding.stateSpinner.setVisible(true)

                // NothingSelectedSpinnerAdapter puts a placeholder row at position 0, so list
                // index i maps to spinner position i + 1. For example, saved index 2 selects row
                // 3, and -1 selects the placeholder.
                binding.stateSpinner.setSelection(locationViewModel.getStatePosition() + 1)

                if (list.second) {
                    questionsViewModel.loaderSubject.postValue(false)
                }

            })

        // The "from" or "to" lists are chosen once, when the view is created, from isAskLocation.
        if (locationViewModel.isAskLocation) {
            locationViewModel.fromAreaLevel2ListString.observe(viewLifecycleOwner, Observer { list ->
                val adapter =
                    QuestionSpinnerAdapter(requireActivity(), list!!)
                binding.citySpinner.adapter = NothingSelectedSpinnerAdapter(adapter,
                    R.layout.question_please_select_arealevel2, requireActivity())
                binding.citySpinner.setVisible(true)

                // The same +1 offset restores the saved city, and this fires the city listener,
                // which requests districts again when the position differs from CITY_POSITION.
                binding.citySpinner.setSelection(locationViewModel.getCityPosition() + 1)
            })
        } else {
            locationViewModel.toAreaLevel2ListString.observe(viewLifecycleOwner, Observer { list ->
                val adapter =
                    QuestionSpinnerAdapter(requireActivity(), list!!)
                binding.citySpinner.adapter = NothingSelectedSpinnerAdapter(adapter,
                    R.layout.question_please_select_arealevel2, requireActivity())
                binding.citySpinner.setVisible(true)

                binding.citySpinner.setSelection(locationViewModel.getCityPosition() + 1)
            })
        }

        if (locationViewModel.isAskLocation) {
            locationViewModel.fromAreaLevel3ListString.observe(viewLifecycleOwner, Observer { list ->
                val adapter =
                    QuestionSpinnerAdapter(requireActivity(), list!!)
                binding.districtSpinner.adapter = NothingSelectedSpinnerAdapter(adapter,
                    R.layout.question_please_select_arealevel3, requireActivity())
                binding.districtSpinner.setVisible(true)

                // Restoring the district fires the district listener, which records the district
                // and may show the address input again.
                binding.districtSpinner.setSelection(locationViewModel.getDistrictPosition() + 1)
            })
        } else {
            locationViewModel.toAreaLevel3ListString.observe(viewLifecycleOwner, Observer { list ->
                val adapter =
                    QuestionSpinnerAdapter(requireActivity(), list!!)
                binding.districtSpinner.adapter = NothingSelectedSpinnerAdapter(adapter,
                    R.layout.question_please_select_arealevel3, requireActivity())
                binding.districtSpinner.setVisible(true)

                binding.districtSpinner.setSelection(locationViewModel.getDistrictPosition() + 1)
            })
        }

        locationViewModel.errorData.observe(viewLifecycleOwner, Observer {
            // Forwards the error's message, which may be null, to the host. Nothing is shown when
            // no callback was captured.
            errorCallback?.showErrorMessage(it.message)
        })

        locationViewModel.zipCodeErrorData.observe(viewLifecycleOwner, Observer {
            // Any zip-code error value shows the same fixed string, whatever its content.
            errorCallback?.showErrorMessage(getString(R.string.zip_code_not_found_error))
        })
    }

    private fun setupZipCodeAdapter() {
        zipCodeAdapter = ZipCodeArrayAdapter(requireContext())
        binding.zipCodeTv.setAdapter(zipCodeAdapter)
        // The dropdown appears from three characters on, which matches the length check in the zip
        // lookup subscription.
        binding.zipCodeTv.threshold = 3
        binding.zipCodeTv.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            binding.zipCodeTv.clearFocus()
            // Clearing focus first stops the selected text from starting a lookup. The !! throws
            // if the adapter has no location at that position.
            val location = zipCodeAdapter?.getLocationItemAtPos(position)!!
            locationViewModel.currentLocation = location
        }
    }

    private fun trackAnswerTap(label : String){
        // Reports the tapped answer's text together with the current question's label.
        sentinelHelper.trackButtonTap(currentQuestion.label , label,buttonType = getString(R.string.cob_action))
    }

    // business model 2 also shows the address detail input
    private fun showAddressForBusinessModel(){
        val businessModel = questionsViewModel.getService().serviceBusinessModel
        // post defers the display until the edit text's queued work has run.
        if (businessModel != null && businessModel  == 2) {
            binding.questionEditText.post { showAddressDetail() }
        }
    }

    private fun showAddressDetail() {
        binding.questionEditText.setVisible(true)
        // Restores the address text previously captured from the input or set by
        // addressDetailLiveData.
        binding.questionEditText.setText(locationViewModel.addressDetail)
    }

    override fun checkValidation(): Boolean {
        // A fragment that is not visible fails validation without showing a snackbar.
        if(!isVisible) {
            return false
        }

        val location =
            locationViewModel.checkAnswered(arguments!!.getInt("TYPE_ID", 9), false)

        return if (location != null) {
            questionsViewModel.location = location
            true
        } else {
            showSnackBar(getString(R.string.please_answer_questions))
            false
        }
    }

    override fun showSnackBar(message: String?) {
        // Throws if the view or the snackbar widget is missing. A null message falls back to the
        // default error string.
        view?.findViewById<BasicSnackbar>(R.id.customSnackbar)!!.showSnackbar(message ?: getString(R.string.default_error))
    }

    /**
     * Address bind rx
     */
    private fun bindTextWatchers() {
        // RxBinding's textChanges emits the field's current text on subscription and then every
        // change, including programmatic setText. addressDetail therefore always mirrors the
        // field.
        val addressInput = binding.questionEditText.textChanges()
            .map(CharSequence::toString)

        disposables.add(addressInput
            .compose(Transformers.applySchedulers())
            .subscribe(
                { text -> locationViewModel.addressDetail = text },
                { error -> Timber.d(error) }
            ))

        // debounce after 500 ms
        val zipCodeInput = binding.zipCodeTv.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .map(CharSequence::toString)
            .filter({ text -> text.isNotEmpty() })

        //look up zipcode after typed in zipcode edit text
        disposables.add(zipCodeInput
            .compose(Transformers.applySchedulers())
            .subscribe(
                { text -> if (binding.zipCodeTv.hasFocus()
                    && binding.zipCodeTv.text!!.length >= 3) {
                    // A lookup runs only while the user is typing in the field and it holds at
                    // least three characters. For example, pausing after "12" is skipped, while
                    // "123" triggers a lookup.
                    locationViewModel.getAreaLevelsWithZipCode(text)
                } },
                { error -> Timber.d(error) }
            ))
    }

    /**
     * Multiple area level spinners
     */
    private var STATE_POSITION = -1
    /**
     * The last spinner positions handled, where -1 means nothing handled yet and 0 is the
     * placeholder row. Changing an upper level resets the lower ones, so their next callback is
     * treated as new.
     */
    private var CITY_POSITION = -1
    private var DISTRICT_POSITION = -1

    private fun setupSpinnerListeners() {
        binding.stateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Repeated callbacks for the same row are ignored, so restoring a selection does
                // not reload cities. Selecting row 3 calls getCities(2) because of the placeholder
                // offset.
                if (STATE_POSITION != position) {
                    STATE_POSITION = position
                    CITY_POSITION = -1
                    DISTRICT_POSITION = -1

                    if (position != 0) {
                        if (countryConfigResponseModel.areaLevel2Required == true) {
                            locationViewModel.getCities(position - 1)
                        }
                        parent?.isSelected = true
                        trackAnswerTap(binding.stateSpinner.selectedItem.toString())
                    } else {
                        // Choosing the placeholder hides every deeper level and the address input,
                        // but the lists stay loaded in the view model.
                        binding.citySpinner.setVisible(false)
                        binding.districtSpinner.setVisible(false)
                        binding.questionEditText.setVisible(false)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.citySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (CITY_POSITION != position) {
                    CITY_POSITION = position
                    DISTRICT_POSITION = -1

                    if (position != 0) {
                        // Districts are loaded for list index position - 1 whenever a real city is
                        // chosen, with no config check here.
                        locationViewModel.getDistricts(position - 1)
                        parent?.isSelected = true
                        val city = binding.citySpinner.selectedItem.toString()
                        // The item text is read right away, while tracking runs 150 ms later in
                        // lifecycleScope. The coroutine is cancelled if the fragment is destroyed
                        // first.
                        lifecycleScope.launch{
                            delay(150)
                            trackAnswerTap(city)
                        }
                    } else {
                        // The placeholder hides the district spinner and the address input and
                        // clears the selected state.
                        binding.districtSpinner.setVisible(false)
                        binding.questionEditText.setVisible(false)
                        parent?.isSelected = false
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }

        binding.districtSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                if (DISTRICT_POSITION != position) {
                    DISTRICT_POSITION = position

                    if (position != 0) {

                        // Records the chosen district by list index, then shows the address input
                        // when the business model calls for it.
                        locationViewModel.setDistrict(position - 1)

                        parent?.isSelected = true
                        showAddressForBusinessModel()
                        val district = binding.districtSpinner.selectedItem.toString()
                        lifecycleScope.launch{
                            // District tracking waits 250 ms and is likewise cancelled with the
                            // fragment's lifecycle.
                            delay(250)
                            trackAnswerTap(district)
                        }
                    } else {
                        parent?.isSelected = false
                    }

                    // Runs after any district change, including back to the placeholder, so the
                    // next visit to this step starts as a first time.
                    locationViewModel.firstTime = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

}
