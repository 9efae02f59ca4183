package com.pelravel.armutha.helper

import androidx.fragment.app.FragmentActivity
import com.pelravel.armutha.R
import com.pelravel.armutha.fragments.GenericBottomDialog

/**
 * For a reservation whose pro can't be called yet: tells the user that the pro's phone number is
 * shared before the reservation date.
 */
fun FragmentActivity.setProContactAction(jobDate: String?) {
    val date = if (jobDate.isNullOrEmpty()) "" else DateTimeFormatHelper.convertDateWithSecondsToDateWithWeekday(jobDate)
    val message = if (date.isEmpty()) getString(R.string.support_pro_contact_message_no_date)
    else getString(R.string.support_pro_contact_message, date)
    GenericBottomDialog.newInstance(getString(R.string.support_pro_contact_title), message, 0, true)
        .show(supportFragmentManager, GenericBottomDialog::class.java.simpleName)
}
