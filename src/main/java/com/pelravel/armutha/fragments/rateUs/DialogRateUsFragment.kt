/*
 * Runs a rate-the-app dialog as a small step machine held in reviewStep. Step 0 asks the opening
 * question. Step 1 follows a positive answer and leads to the store page. Step 2 follows a
 * negative answer and swaps the buttons for a free-text panel. Click listeners wired in
 * onViewCreated move between steps, and feedback text goes to RateUsViewModel. The view model's
 * loading, success and error LiveData drive the progress bar, a thank-you toast and an error
 * dialog. revealDialog swaps the progress bar for the main layout, either one second after show or
 * at once on recreation, and onDetach writes flags to DataSaver.
 */
package com.pelravel.armutha.fragments.rateUs

import android.animation.LayoutTransition
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels

import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.DialogRateArmutBinding
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.repository.ReviewsRepository
import com.pelravel.data.service.models.CustomerReview
import com.pelravel.sentinelclient.SentinelHelper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint(DialogFragment::class)
class DialogRateUsFragment : Hilt_DialogRateUsFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access assumes the view
     * currently exists.
     */
    private var binding: DialogRateArmutBinding? = null

    @Inject
    lateinit var dataSaver: DataSaver

    /**
     * Set only by the click handlers: 0 is initial, 1 is after a positive answer, 2 is after a
     * negative answer.
     */
    private var reviewStep: Int = 0

    /**
     * Mirrors the toggle's checked state and is read only in onDetach.
     */
    private var isReviewToggled: Boolean = false

    /**
     * Kept outside the binding; it is attached to writeReviewLayout only when step 2 begins.
     */
    private lateinit var dialogNegativeAddon: View

    /**
     * Valid only after onCreateView has run.
     */
    lateinit var negativeAddonEditText: EditText

    private lateinit var negativeAddonSendButton: AppCompatButton

    /**
     * Read from the arguments in onViewCreated; when true, the early self-dismiss check and the
     * review toggle are both skipped.
     */
    var comingFromUserProfile: Boolean = false

    @Inject
    lateinit var reviewsRepository: ReviewsRepository

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    companion object {
        /**
         * Passes the flag through fragment arguments, which the framework restores on recreation,
         * rather than through a field.
         */
        fun newInstance(comingFromProfileFragment: Boolean): DialogRateUsFragment {
            val args = Bundle()
            args.putBoolean("COMING_FROM_PROFILE_FRAGMENT", comingFromProfileFragment)
            val fragment = DialogRateUsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel by viewModels<RateUsViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRateArmutBinding.inflate(inflater, container, false)
        // Inflated without a parent, so it stays detached and hidden until the negative branch
        // adds it.
        dialogNegativeAddon = inflater.inflate(R.layout.dialog_rate_negative_addon, null)
        dialogNegativeAddon.visibility = View.GONE
        negativeAddonEditText = dialogNegativeAddon.findViewById(R.id.editText)
        negativeAddonSendButton = dialogNegativeAddon.findViewById(R.id.send)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // When the toggle was checked, copies the current USER_ID under the same key that
        // onViewCreated compares against.
        if (isReviewToggled) {
            dataSaver.putString("", dataSaver.getString("USER_ID"))
        }
        // Runs on every detach, whatever answer was given; save() then persists both writes.
        dataSaver.putBoolean("SHOW_RATE_US_DIALOG_KEY", false)
        dataSaver.save()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        // Needs arguments set by newInstance; without them the safe call yields null and !!
        // throws.
        comingFromUserProfile = arguments?.getBoolean("COMING_FROM_PROFILE_FRAGMENT", false)!!
        // For example, a stored value of 42 that equals USER_ID 42 dismisses the dialog. dismiss()
        // does not return early, so the setup below still runs.
        if (!comingFromUserProfile && dataSaver.getString("").isNotEmpty() &&
            dataSaver.getString("") == dataSaver.getString("USER_ID")
        ) {
            dismiss()
        }
        else {
            sentinelHelper.trackPageView(getString(R.string.sentinel_rate_us_first))
        }
        // Animates the view removal and addition done when step 2 begins.
        binding!!.dialogMainLayout.layoutTransition = LayoutTransition()
        binding!!.dialogTitle.text = getString(R.string.like_armut_question)

        if (!comingFromUserProfile) setupReviewToggle()

        // Full-screen transparent window, so only the layout's own background shows;
        // ADJUST_NOTHING keeps the keyboard from resizing it.
        dialog!!.window!!.apply {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog!!.setCancelable(true)
        requireActivity().setFinishOnTouchOutside(true)

        negativeAddonEditText.typeface = ArmutUtils.loadFont(
            requireActivity().assets,
            getString(R.string.font_pera_regular)
        )
        binding!!.negativeButton.typeface = ArmutUtils.loadFont(
            requireActivity().assets,
            getString(R.string.font_pera_bold)
        )
        binding!!.dialogTitle.typeface = ArmutUtils.loadFont(
            requireActivity().assets,
            getString(R.string.font_pera_regular)
        )

        binding!!.closeImageButton.setOnClickListener { onCloseClick(it) }
        binding!!.negativeButton.setOnClickListener { onNegativeButtonClick(it) }
        binding!!.positiveButton.setOnClickListener { onPositiveButtonClick(it) }
        negativeAddonSendButton.setOnClickListener { submitNegativeAddon(it) }
        // After recreation show() is not called again, so the delayed reveal would never run;
        // reveal immediately instead.
        if (savedInstanceState != null) revealDialog()
    }

    //----------------------------- METHODS -----------------------------//

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The Handler binds to the calling thread's looper. revealDialog's null check covers a
        // dismissal within that second.
        Handler().postDelayed({ revealDialog() }, 1000)
    }

    //----------------------------- BUTTON CLICK LISTENERS OF DIALOGS -----------------------------//

    private fun onPositiveButtonClick(view: View) {
        // Any answer hides the toggle, so it can only be changed before the first button press.
        binding!!.reviewToggleLayout.setVisible(false)

        // Step 0 to 1 only relabels the title and buttons; the dialog stays open.
        if (reviewStep == 0) {
            sentinelHelper.trackButtonTap(getString(R.string.sentinel_rate_us_first), binding!!.positiveButton.text.toString())
            sentinelHelper.trackPageView(getString(R.string.sentinel_rate_us_positive))

            reviewStep = 1
            // The code point is turned into a string and passed as the resource's format argument.
            binding!!.dialogTitle.text = getString(
                R.string.rate_and_share_armut_question,
                String(Character.toChars(0x1F607))
            )
            dialog!!.setTitle(getString(R.string.rate_and_share_armut_question))
            binding!!.positiveButton.text = getString(R.string.of_course_upper_case)
            binding!!.negativeButton.text = getString(R.string.rate_armut_no)
        } else if (reviewStep == 1 && activity != null) {//onclick for user clicks lets rate
            sentinelHelper.trackButtonTap(getString(R.string.sentinel_rate_us_positive), binding!!.positiveButton.text.toString())

            dismiss()
            ArmutUtils.openHAAppPageFromPlayStore(activity)
        }
    }

    private fun onNegativeButtonClick(view: View) {
        binding!!.reviewToggleLayout.setVisible(false)

        // Step 0 to 2 moves to the free-text feedback panel instead of relabelling.
        if (reviewStep == 0) {
            sentinelHelper.trackButtonTap(getString(R.string.sentinel_rate_us_first), binding!!.negativeButton.text.toString())
            // user clicks NO i don't like our app
            sentinelHelper.trackPageView(getString(R.string.sentinel_rate_us_negative))

            reviewStep = 2
            binding!!.dialogTitle.text = getString(
                R.string.suggestion_to_armut,
                String(Character.toChars(0x1F423))
            )

            // Once buttonsLayout is removed, only send and close remain.
            binding!!.dialogMainLayout.removeView(binding!!.buttonsLayout)
            dialogNegativeAddon.visibility = View.VISIBLE
            binding!!.writeReviewLayout.addView(dialogNegativeAddon)

            negativeAddonEditText.requestFocus()
            // Asks for the keyboard to appear for the focused text field.
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        } else if (reviewStep == 1) {
            //onclick for user not clicks lets rate
            sentinelHelper.trackButtonTap(getString(R.string.sentinel_rate_us_positive), binding!!.negativeButton.text.toString())
            dismiss()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }


    private fun submitNegativeAddon(view: View) {
        // The tap is tracked even when the step check below rejects it.
        sentinelHelper.trackButtonTap(getString(R.string.sentinel_rate_us_negative), negativeAddonSendButton.text.toString())

        // user clicks send
        if (reviewStep == 2) {
            binding!!.progressBarLayout.visibility = View.VISIBLE//make progress visible

            // The predicate strips spaces and control characters, so input such as "  \n" counts
            // as empty and no request is sent.
            if (negativeAddonEditText.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                val customerReview = CustomerReview(negativeAddonEditText.text.toString().trim { it <= ' ' })

                // From here loadingLiveData governs the progress bar, and a success emission
                // dismisses the dialog.
                viewModel.postReviews(customerReview)

            } else {
                binding!!.progressBarLayout.visibility = View.GONE//make progress invisible
                Toast.makeText(
                    activity,
                    getString(R.string.please_write_your_opinion_shortly),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    //-------------------- ANIMATIONS --------------------//

    private fun revealDialog() {
        // This can run from the delayed post after the view is gone, hence the null check.
        if (binding != null) {
            // Posting defers both changes to the UI queue after the current layout work.
            binding!!.progressBarLayout.post { hideProgressBar() }
            binding!!.dialogMainLayout.post { showMainLayout() }
        }
    }

    private fun hideProgressBar() {
        binding!!.progressBarLayout.setVisible(false)
    }

    private fun showMainLayout() {
        binding!!.dialogMainLayout.setVisible(true)
    }

    private fun onToggleLayoutClick(view: View) {
        // performClick flips the checked state, which fires the listener set in setupReviewToggle.
        binding!!.reviewToggle.performClick()
    }

    private fun onReviewToggleChecked(buttonView: CompoundButton, isChecked: Boolean) {
        // Black when checked, silver otherwise.
        isReviewToggled = isChecked
        binding!!.reviewToggleTitle.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                if (isChecked) R.color.black else R.color.silver
            )
        )
    }

    private fun setupReviewToggle() {
        binding!!.reviewToggleLayout.setVisible(true)
        binding!!.reviewToggleLayout.setOnClickListener { onToggleLayoutClick(it) }
        binding!!.reviewToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            onReviewToggleChecked(
                buttonView,
                isChecked
            )
        }
    }

    //----------------------------- OBSERVE BACKEND CALLS -----------------------------//

    private fun observeViewModel() {
        // Registered in onViewCreated with the fragment as owner, before any send can trigger a
        // request.
        viewModel.loadingLiveData.observe(this) { onLoadingChanged(it) }
        viewModel.reviewPostedLiveData.observe(this) { onReviewPosted(it) }
        viewModel.showErrorLiveData.observe(this) { showErrorDialog(it) }
    }

    private fun onLoadingChanged(showProgress: Boolean) {
        binding!!.progressBarLayout.setVisible(showProgress)
    }

    /**
     * The Boolean value is ignored; any emission shows the toast and closes the dialog.
     */
    private fun onReviewPosted(reviewPosted: Boolean?) {
        Toast.makeText(activity, getString(R.string.thanks_for_comment), Toast.LENGTH_LONG).show()
        dismiss()
    }

    /**
     * The throwable is only logged; the message is fixed, and this dialog stays open so the user
     * can send again.
     */
    private fun showErrorDialog(t: Throwable?) {
        Timber.d(t)
        DialogHelper.showMessage(
            requireContext(),
            getString(R.string.problem_occured_warning),
            { dialog, _ -> dismissDialog(dialog) },
            null,
            R.string.warning_okay,
            R.string.info,
            false
        )
    }

    /**
     * Closes only the message dialog, not the rate dialog.
     */
    private fun dismissDialog(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
