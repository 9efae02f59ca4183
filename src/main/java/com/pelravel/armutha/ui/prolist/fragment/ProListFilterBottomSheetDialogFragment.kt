/*
 * Shows a bottom-sheet filter dialog that loads filter questions from the activity-scoped
 * ProListViewModel and lists them in a RecyclerView through ProListOptionAdapter. setupDialog
 * inflates the layout, forces the sheet open, wires the apply and reset buttons, and only then
 * starts the question subscription, because binding needs dialogView. Tapping a location row opens
 * AreaLevelListFragment targeted back at this fragment with request code 2. onActivityResult then
 * stores the picked area in the view model and pushes it into the adapter.
 */
package com.pelravel.armutha.ui.prolist.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.prolist.AreaLevel
import com.pelravel.armutha.ui.prolist.adapter.ProListOptionAdapter
import com.pelravel.armutha.ui.prolist.view.OnLocationInteraction
import com.pelravel.armutha.ui.prolist.vm.ProListViewModel
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.AreaLevel1Response
import com.pelravel.data.service.models.AreaLevel2Response
import com.pelravel.data.service.models.AreaLevel3Response
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ProListFilterBottomSheetDialogFragment : Hilt_ProListFilterBottomSheetDialogFragment() {

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var dataSaver: DataSaver

    private lateinit var dialogView: View
    private lateinit var adapter: ProListOptionAdapter

    /**
     * Scoped to the host activity, so filter state and selected areas outlive this sheet after it
     * is dismissed.
     */
    private val viewModel: ProListViewModel by activityViewModels()

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("ClickableViewAccessibility")
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
                // A swipe that hides the sheet does not by itself remove the fragment, so dismiss
                // is called here to close it.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
            }
        }

    // Falls back to the adapter attached to the list when none has been created here yet.
    private val proListOptionAdapter
        get() = if (this::adapter.isInitialized) adapter else (
                dialogView.findViewById<RecyclerView>(R.id.filterRecyclerView).adapter as? ProListOptionAdapter
                )

    private var questionsDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    fun getCurrentQuestions() {
        // Disposing the previous subscription first keeps only one live stream. Otherwise an older
        // emission could still replace the adapter after a newer one.
        questionsDisposable?.dispose()
        questionsDisposable = viewModel.getQuestions().subscribe(
            { questions -> bindQuestions(questions) },
            { throwable -> logError(throwable) },
        )
    }

    override fun onDestroyView() {
        // Disposed before super so no late emission calls bindQuestions against a destroyed view.
        questionsDisposable?.dispose()
        questionsDisposable = null
        super.onDestroyView()
    }

    private fun logError(throwable: Throwable) {
        // Failures are only logged at debug level. The list keeps whatever was last bound, or
        // stays empty if the first load fails.
        Timber.d(throwable)
    }

    private fun bindQuestions(questions: List<ControlServiceModel>) {
        // Each emission builds a new adapter from a mutable copy of the list, dropping whatever
        // state the previous adapter held.
        adapter =
            ProListOptionAdapter(
                questions.toMutableList(),
                object : QuestionFragment.QuestionAnsweredListener {
                    // Answers are ignored in this dialog.
                    override fun onAnswered(
                        questionId: String?,
                        answerId: String?,
                    ) {
                    }
                },
                currencyFormatter,
                object : OnLocationInteraction {
                    override fun onAreaLevelClick(areaLevel: AreaLevel) {
                        // A level-3 tap does nothing until a level-2 area has been selected in the
                        // view model.
                        if (areaLevel.type == AreaLevel.LEVEL3.type &&
                            viewModel.selectedAreaLevel2 == null
                        ) {
                            return
                        }
                        // activity!! throws if the fragment is detached when the row is tapped.
                        val manager = activity!!.supportFragmentManager
                        AreaLevelListFragment
                            .newInstance(areaLevel)
                            .apply {
                                // Request code 2 must match the check in onActivityResult, or the
                                // picked area is never applied.
                                setTargetFragment(
                                    this@ProListFilterBottomSheetDialogFragment,
                                    2
                                )
                            }
                            .show(manager, "add_friend_dialog")
                    }
                },
                requireContext().getString(R.string.select),
                dataSaver,
            )
        dialogView.findViewById<RecyclerView>(R.id.filterRecyclerView).adapter = adapter
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The picked level arrives as a type string and is parsed with AreaLevel.fromString.
            // Missing data, a missing extra or an unparseable string throws through the !!
            // operators. For example, a LEVEL2 result then reads an AreaLevel2Response from
            // RESULT_DATA.
            when (data!!.getStringExtra(AreaLevel.AREA_LEVEL.type)!!.let { AreaLevel.fromString(it) }!!) {
                AreaLevel.LEVEL1 -> {
                    val areaLevel1 = data.getParcelableExtra<AreaLevel1Response>("RESULT_DATA")!!
                    viewModel.setAreaLevel1(areaLevel1)
                    // Each branch passes only its own level and nulls for the others. If no
                    // adapter exists yet, only the view model is updated.
                    proListOptionAdapter?.updateLocation(areaLevel1, null, null)
                }
                AreaLevel.LEVEL2 -> {
                    val areaLevel2 = data.getParcelableExtra<AreaLevel2Response>("RESULT_DATA")!!
                    viewModel.setAreaLevel2(areaLevel2)
                    proListOptionAdapter?.updateLocation(null, areaLevel2, null)
                }
                AreaLevel.LEVEL3 -> {
                    val areaLevel3 = data.getParcelableExtra<AreaLevel3Response>("RESULT_DATA")!!
                    viewModel.setAreaLevel3(areaLevel3)
                    proListOptionAdapter?.updateLocation(null, null, areaLevel3)
                }
                else -> {}
            }
        } else {
            // Other request codes and non-OK results fall through to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @SuppressLint("RestrictedApi", "ClickableViewAccessibility")
    override fun setupDialog(
        dialog: Dialog,
        style: Int,
    ) {
        super.setupDialog(dialog, style)
        // dialogView is first assigned here. bindQuestions and proListOptionAdapter both read it,
        // so this must precede getCurrentQuestions.
        dialogView = View.inflate(context, R.layout.bottom_sheet_dialog_pro_list_filter, null)
        dialog.setContentView(dialogView)
        (dialogView.parent as View).layoutParams.let {
            (it as CoordinatorLayout.LayoutParams).behavior?.let { behavior ->
                if (behavior is BottomSheetBehavior<*>) {
                    behavior.addBottomSheetCallback(bottomSheetCallback)
                    // Expanding at once shows the whole filter list without a drag.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        dialogView.findViewById<AppCompatButton>(R.id.positiveBtn).setOnClickListener {
            viewModel.filterResults()
            // filterResults runs before dismiss so the view model already holds the filtered state
            // when the sheet closes.
            dismiss()
        }
        dialogView.findViewById<AppCompatTextView>(R.id.closeDialogIv).setOnClickListener {
            viewModel.resetFilter()
            // resetFilter changes view-model state, and every row is redrawn so the list reflects
            // the reset.
            proListOptionAdapter?.notifyDataSetChanged()
        }
        // Runs last because bindQuestions attaches the adapter to the RecyclerView inside
        // dialogView.
        getCurrentQuestions()
    }
}
