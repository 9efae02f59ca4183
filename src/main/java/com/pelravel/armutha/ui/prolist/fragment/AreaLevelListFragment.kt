/*
 * Shows a bottom-anchored dialog listing the areas of one level (1, 2 or 3), lets the user narrow
 * the list by typing, and reports the tapped area back. The level is passed as a string argument
 * by newInstance. onViewCreated turns it back into an AreaLevel, then subscribes to the matching
 * stream of the activity-scoped view model. Each emission stores the raw list on the fragment and
 * replaces the recycler adapter with options indexed by list position. On selection the callback
 * resolves that position against the stored list, records the response on the view model, puts it
 * in the activity's intent, and sends that intent to the target fragment as RESULT_OK before
 * dismissing.
 */
package com.pelravel.armutha.ui.prolist.fragment

import androidx.fragment.app.DialogFragment
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.activityViewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentArealevelListBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.prolist.AreaLevel
import com.pelravel.armutha.ui.prolist.adapter.AreaLevelItemAdapter
import com.pelravel.armutha.ui.prolist.vm.AreaLevelViewModel
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.extensions.hideKeyboard
import com.pelravel.core.widgets.VerticalBottomSpaceItemDecoration
import com.pelravel.data.service.models.AreaLevel1Response
import com.pelravel.data.service.models.AreaLevel2Response
import com.pelravel.data.service.models.AreaLevel3Response
import com.pelravel.data.service.models.ControlServiceValueOptionModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(DialogFragment::class)
class AreaLevelListFragment : Hilt_AreaLevelListFragment() {

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var dataSaver: DataSaver

    /**
     * Assigned in onViewCreated before subscribeAreaLevels runs; the subscription and the item
     * callback both read it, so touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedAreaLevel: AreaLevel

    private val binding by viewBinding(FragmentArealevelListBinding::bind)
    /**
     * Scoped to the hosting activity, so the selections written here stay readable by other
     * fragments of that activity after this dialog is gone.
     */
    private val viewModel: AreaLevelViewModel by activityViewModels()

    /**
     * Only the list matching selectedAreaLevel is ever filled; it is kept so a clicked position
     * can be turned back into the full response object.
     */
    private var areaLevel1List: List<AreaLevel1Response>? = null
    private var areaLevel2List: List<AreaLevel2Response>? = null
    private var areaLevel3List: List<AreaLevel3Response>? = null

    private val itemSelectedCallback =
        object : CheckBoxWithQuestionView.OnItemSelectedListener {
            // The position is used directly as an index into the current level's stored list. For
            // example, position 2 picks the third response. An index outside the list throws, and
            // a list not yet loaded yields a null response.
            override fun onItemSelected(position: Int) {
                // The extras are written onto the activity's own intent, not a fresh one, so they
                // remain on it after this dialog closes.
                val intent = activity?.intent
                when (selectedAreaLevel) {
                    AreaLevel.LEVEL1 -> {
                        val response = areaLevel1List?.get(position)
                        viewModel.selectedAreaLevel1 = response
                        intent?.putExtra(RESULT_DATA, response)
                        // The level type goes under the same key used for the fragment argument,
                        // so the receiver knows which response class RESULT_DATA holds.
                        intent?.putExtra(AreaLevel.AREA_LEVEL.type, selectedAreaLevel.type)
                    }

                    AreaLevel.LEVEL2 -> {
                        val response = areaLevel2List?.get(position)
                        viewModel.selectedAreaLevel2 = response
                        intent?.putExtra(RESULT_DATA, response)
                        intent?.putExtra(AreaLevel.AREA_LEVEL.type, selectedAreaLevel.type)
                    }

                    AreaLevel.LEVEL3 -> {
                        val response = areaLevel3List?.get(position)
                        viewModel.selectedAreaLevel3 = response
                        intent?.putExtra(RESULT_DATA, response)
                        intent?.putExtra(AreaLevel.AREA_LEVEL.type, selectedAreaLevel.type)
                    }

                    else -> {}
                }

                // Delivery relies on the caller having set a target fragment and request code;
                // without one only the view model keeps the choice.
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                hideKeyboard()
                dismiss()
            }
        }

    companion object {
        const val REQUEST_CODE = 2
        const val RESULT_DATA = "RESULT_DATA"
        /**
         * The type string stored here is the one onViewCreated parses back with
         * AreaLevel.fromString.
         */
        fun newInstance(areaLevel: AreaLevel) = AreaLevelListFragment().apply {
            val bundle = Bundle()
            bundle.putString(AreaLevel.AREA_LEVEL.type, areaLevel.type)
            arguments = bundle
        }

        /**
         * The companion binders take the fragment explicitly and can still reach its private
         * members. Each option's name comes from the response, and its index is the list position;
         * for example, the third response becomes index 2, which the callback later resolves.
         */
        private fun bindAreaLevel1List(
            fragment: AreaLevelListFragment,
            areaLevelList: List<AreaLevel1Response>,
        ) {
            fragment.areaLevel1List = areaLevelList
            fragment.binding.areaLevelRecycler.adapter = AreaLevelItemAdapter(
                areaLevelList.mapIndexed { index, it ->
                    ControlServiceValueOptionModel(
                        name = it.areaLevel1Name,
                        index = index,
                    )
                }.toMutableList(),
                fragment.currencyFormatter,
                fragment.itemSelectedCallback,
                fragment.dataSaver,
            )
        }

        /**
         * Failures are only logged at debug level, so the recycler keeps whatever adapter it had,
         * or none.
         */
        private fun onAreaLevel1Error(throwable: Throwable) {
           Timber.d(throwable)
        }

        private fun bindAreaLevel2List(
            fragment: AreaLevelListFragment,
            areaLevelList: List<AreaLevel2Response>,
        ) {
            fragment.areaLevel2List = areaLevelList
            fragment.binding.areaLevelRecycler.adapter = AreaLevelItemAdapter(
                areaLevelList.mapIndexed { index, it ->
                    ControlServiceValueOptionModel(
                        name = it.areaLevel2Name,
                        index = index,
                    )
                }.toMutableList(),
                fragment.currencyFormatter,
                fragment.itemSelectedCallback,
                fragment.dataSaver,
            )
        }

        private fun onAreaLevel2Error(throwable: Throwable) {
            Timber.d(throwable)
        }

        private fun bindAreaLevel3List(
            fragment: AreaLevelListFragment,
            areaLevelList: List<AreaLevel3Response>,
        ) {
            fragment.areaLevel3List = areaLevelList
            fragment.binding.areaLevelRecycler.adapter = AreaLevelItemAdapter(
                areaLevelList.mapIndexed { index, it ->
                    ControlServiceValueOptionModel(
                        name = it.areaLevel3Name,
                        index = index,
                    )
                }.toMutableList(),
                fragment.currencyFormatter,
                fragment.itemSelectedCallback,
                fragment.dataSaver,
            )
        }

        private fun onAreaLevel3Error(throwable: Throwable) {
            Timber.d(throwable)
        }
    }

    /**
     * The disposables returned by subscribe are not kept, hence the suppressed CheckResult
     * warning.
     */
    @SuppressLint("CheckResult")
    private fun subscribeAreaLevels() {
        // Any level other than the three listed throws, ending the dialog's setup.
        when (selectedAreaLevel) {
            AreaLevel.LEVEL1 -> {
                viewModel.areaLevel1.subscribe(
                    { bindAreaLevel1List(this, it) },
                    { onAreaLevel1Error(it) }
                )
            }
            AreaLevel.LEVEL2-> {
                viewModel.areaLevel2.subscribe(
                    { bindAreaLevel2List(this, it) },
                    { onAreaLevel2Error(it) }
                )
            }
            AreaLevel.LEVEL3-> {
                viewModel.areaLevel3.subscribe(
                    { bindAreaLevel3List(this, it) },
                    { onAreaLevel3Error(it) }
                )
            }
            else -> throw Exception("No known type Exception")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A frameless style lets the rounded dialog theme draw the whole surface.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog_Rounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Dialog fragments normally get a null container, in which case this returns the inflated
        // layout itself for the viewBinding delegate to bind.
        val view = inflater.inflate(R.layout.fragment_arealevel_list, container)
        dialog?.setCancelable(true)

        // The window features must be set here because requestFeature only works before the
        // dialog's content is installed, which happens after onCreateView returns.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                // Before the first emission there is no adapter, so typed text is ignored until a
                // list arrives.
                if (binding.areaLevelRecycler.adapter != null) {
                    (binding.areaLevelRecycler.adapter as AreaLevelItemAdapter).filter(text)
                }
            }

            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}

            override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}
        })

         // Both non-null assertions throw if the argument is missing or names an unknown level.
         selectedAreaLevel = AreaLevel.fromString(
            requireArguments().getString(AreaLevel.AREA_LEVEL.type)!!
        )!!

        subscribeAreaLevels()

        // The guard keeps the spacing decoration from stacking if this runs again on a recycler
        // that already has it.
        if (binding.areaLevelRecycler.itemDecorationCount == 0) {
            binding.areaLevelRecycler.addItemDecoration(
                VerticalBottomSpaceItemDecoration(
                    context,
                    8,
                ),
            )
        }
    }
}
