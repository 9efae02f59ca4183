/*
 * Lets the user pick a country, then stores that country's language, locale and domain settings,
 * fetches a guest token and opens the main screen. Countries load at creation into a single-select
 * adapter that records the choice in currentCountryResponse. Pressing the button runs one Rx chain
 * that reads that field, so a country must be chosen before the chain reaches its filter. A
 * failure in either chain shows a dialog, and dismissing it puts the button back from its loading
 * state.
 */
package com.pelravel.armutha.ui.countryselection

import com.pelravel.armutha.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.app.ArmutHAApp
import com.pelravel.armutha.databinding.ActivityCountrySelectionBinding
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.ui.countryselection.adapter.CountryAdapter
import com.pelravel.armutha.ui.countryselection.vm.CountrySelectionActivityViewModel
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.data.repository.LocationRepository
import com.pelravel.data.service.models.CountryResponse
import com.pelravel.data.service.models.LanguageResponse
import com.pelravel.data.service.models.TokenResponse
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import kotlin.LazyThreadSafetyMode
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class CountrySelectionActivity : Hilt_CountrySelectionActivity() {

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    /**
     * Inflated on first access; NONE skips synchronization, so access must stay on one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCountrySelectionBinding.inflate(layoutInflater) }
    override fun getLayout(): View = binding.root

    private val viewModel by viewModels<CountrySelectionActivityViewModel>()

    /**
     * Holds the single country flagged selected; it stays null until the user taps an item, and
     * the selection chain reads it with !!.
     */
    var currentCountryResponse: CountryResponse? = null
    /**
     * Assigned when the countries arrive; the item listener refers to it, and taps can only come
     * after that assignment.
     */
    lateinit var adapter: CountryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
        initListeners()
        loadCountries()
    }

    private fun initViews() {
        binding.apply {
            selectCountryButton.setText(getString(R.string.lets_go_button))
        }
    }

    private fun initListeners() {
        binding.selectCountryButton.setOnClickListener { onSelectButtonClicked(it) }
    }

    private fun loadCountries() {
        viewModel
            .getCountries(true)
            .doOnError(::onCountriesLoadError)
            .subscribe(::onCountriesLoaded, ::logCountriesError)
            .add()
    }

    private fun onCountriesLoadError(throwable: Throwable?) {
        DialogHelper.showMessage(this, getString(R.string.page_can_not_be_loaded),
                { dialog, action -> onErrorDialogDismissed(dialog, action) },
                null, R.string.okay, R.string.information, false)
    }

    private fun onCountriesLoaded(list: List<CountryResponse>) {
        // Stamps each country with its list position, for example the third item gets 2, so an
        // index reported by the adapter matches list[index].
        list.forEachIndexed { index, country -> country.index = index }
        adapter = CountryAdapter(this, list, object : CheckBoxWithQuestionView.OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // Clears the previous flag first so at most one country stays selected;
                // notifyDataSetChanged then redraws every row, both old and new.
                currentCountryResponse?.selected = false
                currentCountryResponse = list[index].apply { this.selected = true }
                adapter.notifyDataSetChanged()
            }
        })
        binding.countryRecyclerview.adapter = adapter
    }

    private fun logCountriesError(throwable: Throwable?) {
        Timber.d(throwable)
    }

    private fun onErrorDialogDismissed(dialog: MaterialDialog, action: DialogAction) {
        dialog.dismiss()
        // Swaps the button back from its spinner to its label so the user can press it again.
        binding.selectCountryButton.apply {
            hideAnimation()
            showText()
        }
    }

    /**
     * Takes Unit because it follows saveCountryPreferences in the chain; it emits whatever
     * dataSaver.save() reports after storing the token.
     */
    private fun fetchGuestToken(unit: Unit): Observable<Boolean> {
        return viewModel.getGuestToken().map { saveVisitorToken(it) }
    }

    private fun saveVisitorToken(tokenResponse: TokenResponse): Boolean {
        dataSaver.putString("VISITOR_ACCESS_TOKEN", tokenResponse.accessToken)
        return dataSaver.save()
    }

    private fun onSelectionSaved(isSuccess: Boolean?) {
        navigateToMain()
    }

    private fun logSelectionError(throwable: Throwable?) {
        Timber.d(throwable)
    }

    private fun toLanguageStream(list: List<LanguageResponse>): Observable<LanguageResponse> = Observable.fromIterable(list)

    private fun isCurrentCountryLanguage(response: LanguageResponse): Boolean {
        val id = response.id
        // With no country chosen, the !! throws and the chain errors; showErrorDialog then picks
        // the please-select message because the field is still null.
        val currentId = currentCountryResponse!!.id
        return id == currentId
    }

    private fun onLanguagesLoadError(throwable: Throwable?) {
        showErrorDialog()
    }

    private fun saveCountryPreferences(list: List<LanguageResponse>) {
        // Expects a culture such as tr-TR, so the part before the hyphen becomes LANGUAGE_CODE and
        // the part after becomes COUNTRY_CODE. An empty filtered list makes first() throw, and
        // that error reaches the error dialog.
        val languageCode = list.first().languageCulture!!.split("-")
        dataSaver.putString("LANGUAGE_CODE", languageCode[0])
        dataSaver.putString("COUNTRY_CODE", languageCode[1])
        with(currentCountryResponse!!) {
            dataSaver.putString("COUNTRY_ID", id.toString())
            dataSaver.putString("DOMAIN", url)
            dataSaver.putString("PHONE_CODE", defaultPhoneCode)
            // An IDENTITY_URL system property wins; otherwise the country's url gets an id. prefix
            // over https.
            dataSaver.putString("IDENTITY_URL", System.getProperty("IDENTITY_URL", "https://id.$url"))
            dataSaver.save()
        }
        // Reads the codes back from dataSaver, after save(), to build the app's default Locale.
        ArmutHAApp.setDefaultLocale(Locale(dataSaver.getString("LANGUAGE_CODE"),
                dataSaver.getString("COUNTRY_CODE")))
        sentinelHelper.trackAppLaunch(dataSaver.getString("DOMAIN"))
    }

    private fun navigateToMain() {
        // Forwards the launching intent's data and extras so MainActivity receives them; finish
        // then removes this screen from the back stack.
        startActivityWithAnim(Intent(this, MainActivity::class.java)
                .setData(intent.data)
                .putExtras(intent),
                this
        )
        finish()
    }

    private fun showErrorDialog() {
        DialogHelper.showMessage(this,
                if (currentCountryResponse == null) getString(R.string.please_select_a_country) else getString(R.string.page_can_not_be_loaded),
                { dialog, action -> onErrorDialogDismissed(dialog, action) },
                null, R.string.okay, R.string.information, false)
    }

    protected fun selectCountry() {
        // The label gives way to a loading indicator until the chain either navigates away or the
        // error dialog restores it.
        binding.selectCountryButton.apply {
            hideText()
            showLoading()
        }

        // Keeps only the languages whose id equals the selected country's id. Errors anywhere in
        // the chain, including saving and the token fetch, show the dialog before
        // logSelectionError logs them.
        viewModel
            .getLanguages()
            .concatMap(::toLanguageStream)
            .filter(::isCurrentCountryLanguage)
            .toList()
            .toObservable()
            .map(::saveCountryPreferences)
            .concatMap(::fetchGuestToken)
            .doOnError(::onLanguagesLoadError)
            .subscribe(::onSelectionSaved, ::logSelectionError)
            .add()
    }

    private fun onSelectButtonClicked(view: View?) {
        selectCountry()
    }
}
