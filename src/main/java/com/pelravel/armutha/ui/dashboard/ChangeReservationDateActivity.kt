/*
 * Lets the user pick a new reservation date for an existing job and sends the change. onCreate
 * reads the job id, shows a full-screen loader, seeds questionsViewModel and starts loadJob.
 * loadJob fetches the job, copies its service, location, price and control values into
 * questionsViewModel, then adds ReservationDateSelectionFragment. Pressing the button runs
 * validateAndChangeDate, which reads the chosen date and time from questionsViewModel.dateItem and
 * sends them with the job's quote id. On success it returns the new date in "NEW_APPOINTMENT_DATE"
 * with RESULT_OK and closes.
 */
package com.pelravel.armutha.ui.dashboard

import com.pelravel.armutha.BaseActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityChangeReservationDateBinding
import com.pelravel.armutha.fragments.GenericBottomDialog
import com.pelravel.armutha.helper.DateTimeFormatHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.ToastHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.objects.Service
import com.pelravel.armutha.ui.questions.fragment.ReservationDateSelectionFragment
import com.pelravel.armutha.ui.questions.vm.DateViewModel
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.core.extensions.addFragment
import com.pelravel.core.extensions.hideKeyboard
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.service.models.ControlJobsValuesItem
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.ControlServiceValueOptionModel
import com.pelravel.data.service.models.JobDetails
import com.pelravel.data.service.models.JobQuoteDateViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class ChangeReservationDateActivity: Hilt_ChangeReservationDateActivity(){

    /**
     * Inflated on first access, which happens when getLayout returns its root.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityChangeReservationDateBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity. loadJob fills it with the job's state, and validateAndChangeDate
     * reads the selected date from it.
     */
    private val questionsViewModel by viewModels<QuestionsViewModel>()

    private val dateViewModel by viewModels<DateViewModel>()

    /**
     * Taken from the "JOB_ID" extra, which defaults to 0 when the extra is missing, and copied
     * into questionsViewModel.
     */
    var jobId = 0
    /**
     * Assigned only in loadJob's success handler. validateAndChangeDate reads it, so the change
     * request needs the job to have loaded first.
     */
    lateinit var job : JobDetails

    @Inject
    lateinit var jobRepository: JobRepository

    override fun getLayout(): View = binding.root

    /**
     * Closes the screen with the backward transition and sets no result.
     */
    override fun onBackPressed() {
        finish()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The full-screen loader is hidden in loadJob's success handler. On error the failure
        // is logged, a message is shown and the screen closes.
        binding.loadingLayoutFullScreen.root.visibility = View.VISIBLE

        jobId = intent.getIntExtra("JOB_ID", 0)
        loadJob()

        // Seeds the question list with one group that holds a single empty control model.
        questionsViewModel.setServiceQuestion(mutableListOf(
            listOf(
                ControlServiceModel()
            )
        ))

        questionsViewModel.apply {
            service = Service().apply {
                this.serviceBusinessModel = 2
            }
            // The qualified this is needed because an unqualified jobId inside apply would resolve
            // to the view model's own property.
            this.jobId = this@ChangeReservationDateActivity.jobId
        }

        ToolbarHelper.initToolbar(
            this,
            binding.toolbar.root,
            R.drawable.vc_back,
            true,
            getString(R.string.change_date)
        )

        binding.changeDateButton.apply {
            text = getString(R.string.continueTextAllCaps)
            setOnClickListener {
                validateAndChangeDate()
            }

        }

        dateViewModel.apply {
            // Plain errors appear as a short toast. A failed date change opens a bottom dialog
            // whose message falls back to the default error text when it is null.
            errorData.observe(this@ChangeReservationDateActivity) {
                ToastHelper.showMessage(this@ChangeReservationDateActivity, it.message, Toast.LENGTH_SHORT)
            }
            changeReservationErrorData.observe(this@ChangeReservationDateActivity) {
                GenericBottomDialog
                    .newInstance(
                        getString(R.string.cant_change_reservation_date),
                        it.message ?: getString(R.string.default_error),
                        R.drawable.vc_calendar_red,
                        true
                    ).show(supportFragmentManager, GenericBottomDialog().tag)
            }
        }
    }

    /**
     * Disabling the button while the request runs keeps repeated taps from sending duplicate
     * change requests.
     */
    private fun setChangeDateLoading(isLoading: Boolean) {
        when {
            isLoading -> binding.changeDateButton.apply {
                hideText()
                isEnabled = false
                showLoading()
            }
            !isLoading -> binding.changeDateButton.apply {
                showText()
                isEnabled = true
                hideAnimation()
            }
        }
    }

    /**
     * The toolbar home arrow hides the keyboard and takes the same path as back. True is returned
     * for every item, including ones not handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                hideKeyboard(this)
                onBackPressed()
            }
        }
        return true
    }

    private fun validateAndChangeDate() {
        // The spinner starts before validation, so the failed-validation branch must clear it
        // again.
        setChangeDateLoading(true)
        val dateItem = questionsViewModel.dateItem
        when {
            // Both date and time are required. A null or empty value in either one stops the
            // request and shows a snackbar.
            dateItem.selectedDate.isNullOrEmpty() ||
            dateItem.selectedTime.isNullOrEmpty() -> {
                setChangeDateLoading(false)
                binding.customSnackbar.showSnackbar(
                    getString(R.string.required_field)
                )
            }
            else -> {
                // The appointment date is built from the date text and time text by
                // DateTimeFormatHelper. This request needs the job's first pro detail to exist and
                // to carry a quoteId.
                JobQuoteDateViewModel().apply {
                    appointmentDate = DateTimeFormatHelper.dateTextToAppointmentDate(
                        dateItem.selectedDate,
                        dateItem.selectedTime
                    )
                }.also { changeDate ->
                    dateViewModel.changeReservationDate(job.proDetails?.first()?.quoteId!!, changeDate)
                        .doFinally {
                            // doFinally runs on both success and error, so the button always
                            // returns to its normal state.
                            setChangeDateLoading(false)
                        }
                        .subscribe({
                            checkLocalGmtOffset()
                            // The new date is sent back in weekday form, converted from the same
                            // appointmentDate that was submitted.
                            val intent = Intent()
                            intent.putExtra(
                                "NEW_APPOINTMENT_DATE",
                                DateTimeFormatHelper.convertDateWithGmtToDateWithWeekday(changeDate.appointmentDate!!)
                            )
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }, { throwable ->
                            Timber.d(throwable)
                        }).also {
                            add(it)
                        }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun loadJob(){
        // One fetch drives the whole screen. The date fragment is added only after every
        // questionsViewModel field below has been set.
        dateViewModel.getJobs(jobId)
            .subscribe({
                job = it

                // Each job control value is copied as its id, label and value. A null
                // controlValues list is passed on as null.
                questionsViewModel.setSmartCalendarValues(job.controlValues?.map {
                    ControlJobsValuesItem(it.controlId, it.label, it.value)
                })

                binding.loadingLayoutFullScreen.root.visibility = View.GONE
                questionsViewModel.run {
                    service.setServiceId(job.serviceId)
                    skuSize = job.hour.toString()
                    setLocationData(job.jobState, job.jobCity, job.jobDistrict)
                    priceToPass = job.estimatedPrice.toInt()
                    jobDetail = job.jobDetail
                    // The selection is replaced with a fresh option model, so the date and time
                    // checked on submit come only from picks made after loading.
                    dateItem = ControlServiceValueOptionModel().apply {
                        id = -99
                        addRecurring = true
                    }
                    // The first current question is relabelled with the change-date title and the
                    // 24-hour notice.
                    currentQuestions.first().label = getString(R.string.change_date)
                    currentQuestions.first().description = getString(R.string.can_change_date_before_24_hours)
                    addFragment(ReservationDateSelectionFragment.newInstance(), R.id.reservationDateContainer)
                }
            }, {
                Timber.d(it)
                ToastHelper.showMessage(this@ChangeReservationDateActivity, getString(R.string.default_error), Toast.LENGTH_SHORT)
                // Without the job nothing can be submitted, so the screen closes after the
                // message.
                finish()
            }).also {
                add(it)
            }
    }

    /**
     * Calendar.time gives a zone-less Date, and the "Z" formatter uses the device's default zone,
     * so the output is the device's own offset, such as "+0100". Any value other than "+0300" is
     * logged as an exception at debug level. The submitted date is not changed.
     */
    private fun checkLocalGmtOffset(){
        val gmtTimezone = TimeZone.getTimeZone("GMT")
        val kotlinDate = Calendar.getInstance(gmtTimezone, Locale.getDefault()).time

        val dateFormat = SimpleDateFormat("Z", Locale.getDefault())

        val gmtOffset = dateFormat.format(kotlinDate)

        if(gmtOffset != "+0300")
            Timber.d(Exception("local GMT is: $gmtOffset"))
    }

}
