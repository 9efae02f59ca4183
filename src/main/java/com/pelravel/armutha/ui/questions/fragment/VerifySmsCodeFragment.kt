/*
 * Runs the screen where the user types an SMS verification code, sharing an activity-scoped view
 * model with the host activity. On view creation it asks that model for the code's lifetime, loads
 * the app user to request a code for their phone and display the number, and restarts a countdown
 * whenever a lifetime value arrives. While the timer runs, the countdown label shows minutes and
 * seconds; once it finishes, tapping the label requests another code and restarts the timer.
 * Pressing the done key sends the entered digits for verification and stops the timer.
 */
package com.pelravel.armutha.ui.questions.fragment

import com.pelravel.armutha.fragments.BasicFragment
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentVerifySmsCodeBinding
import com.pelravel.armutha.ui.questions.SmsVerificationActivity
import com.pelravel.armutha.ui.questions.vm.SmsVerificationViewModel
import com.pelravel.data.service.models.usermodel.User
import com.pelravel.data.service.models.usermodel.UserInfo
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BasicFragment::class)
class VerifySmsCodeFragment : Hilt_VerifySmsCodeFragment() {

    interface VerifySmsCodeCallback {
        fun onVerifySmsCode()
    }

    interface OpenUpdatePhonePageCallback {
        fun onOpenUpdatePhonePage()
    }

    /**
     * Scoped to the host activity, so the same instance is seen by the activity and any other
     * fragment it hosts.
     */
    private val viewModel: SmsVerificationViewModel by activityViewModels()
    private var _binding: FragmentVerifySmsCodeBinding? = null

    /**
     * Valid only between onCreateView and onDestroy; timer callbacks check _binding directly,
     * because this getter throws once it is cleared.
     */
    private val binding get() = _binding!!
    private lateinit var listener: OpenUpdatePhonePageCallback
    private lateinit var countDownTimer: CountDownTimer
    private lateinit var resendCode: String
    private lateinit var content: String
    /**
     * Set true only by the timer's onFinish, and it gates the resend click.
     */
    private var resendEnabled = false
    /**
     * Filled from the loaded user, then read again by the resend click.
     */
    lateinit var appUserInfo: UserInfo


    companion object {
        fun newInstance(): VerifySmsCodeFragment = VerifySmsCodeFragment()
    }


    override fun setTag() {
        TAG = "VerifySmsCodeFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Attaching to a host that lacks OpenUpdatePhonePageCallback fails here rather than
            // later, at the first change-phone tap.
            listener = context as OpenUpdatePhonePageCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVerifySmsCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getVerificationCodeDuration()

        resendCode = getString(R.string.resend_code)
        // Label text shown once the countdown ends, inviting a resend.
        content = resendCode

        binding.changePhoneTextView.setOnClickListener {
            listener.onOpenUpdatePhonePage()
            // The timer is lateinit and exists only after a duration has been observed, so it is
            // checked before being cancelled.
            if (::countDownTimer.isInitialized) countDownTimer.cancel()

        }


        viewModel.setFragmentType(viewModel.VERIFY_CODE_FRAGMENT)



        getAppUserDetail().subscribe({ it: User ->
            viewModel.checkNumberAndRequest(it.userInfo!!.phoneNumber)
            binding.phoneNumberTextView.text = getString(
                R.string.phone_number_with_country_code,
                it.userInfo!!.countryCode,
                it.userInfo!!.phoneNumber
            )
            appUserInfo = it.userInfo!!
        }, {
            Timber.d(it)
        })


        // Each new duration replaces the timer; the old one is cancelled first so two timers never
        // write the label.
        viewModel.verificationCodeDurationData.observe(viewLifecycleOwner) {
            if (::countDownTimer.isInitialized) countDownTimer.cancel()
            startCountDown(it)
            countDownTimer.start()
        }

        binding.countDown.setOnClickListener {
            // Taps are ignored while the countdown is still running.
            if (resendEnabled) {
                resendEnabled = false
                viewModel.checkNumberAndRequest(appUserInfo.phoneNumber)
                binding.countDown.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.count_down_light_color
                    )
                )
                // Restarting reuses the same timer object, so it runs for the most recently
                // observed duration.
                countDownTimer.cancel()
                countDownTimer.start()
            }
        }

        binding.pinEntry.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.verifyCode(binding.pinEntry.text.toString())
                if (::countDownTimer.isInitialized) countDownTimer.cancel()
                return@setOnEditorActionListener true
            }
            false
        }

        // Numeric keypad with hidden digits
        binding.pinEntry.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        binding.pinEntry.requestFocus()

    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.run {
            loginStatus.removeObservers(SmsVerificationActivity.newInstance())
            resetObservables()
        }
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        _binding = null

    }

    fun startCountDown(timeLeft: Long) {
        // The duration arrives in seconds; for example, 90 becomes 90000 ms, ticking each second.
        // A tick at 75000 ms gives 75 seconds, shown as 1 minute and 15 seconds.
        countDownTimer = object : CountDownTimer(timeLeft * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsLeft = millisUntilFinished / 1000
                val minutes = secondsLeft / 60
                val seconds = secondsLeft % 60

                // The timer is cancelled only in onDestroy, so it can tick after the view is gone.
                if (_binding != null) {
                    binding.countDown.text =
                        getString(R.string.count_down, resendCode, minutes, seconds)
                }
            }

            override fun onFinish() {
                if (_binding != null) {
                    binding.countDown.text = content
                    binding.countDown.setTextColor(resources.getColor(R.color.colorPrimary))
                }
                // Set even without a view, so a later view still accepts a resend tap.
                resendEnabled = true

            }
        }
    }

}
