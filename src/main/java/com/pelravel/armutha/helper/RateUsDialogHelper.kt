package com.pelravel.armutha.helper

import androidx.fragment.app.FragmentManager
import com.pelravel.armutha.fragments.rateUs.DialogRateUsFragment
import com.pelravel.armutha.utils.DataSaver
import javax.inject.Inject

class RateUsDialogHelper @Inject constructor(
    private val dataSaver: DataSaver
) {
    fun showRateUsDialog(supportFragmentManager: FragmentManager) {
        val lastVisibleUserId = dataSaver.getString("")
        val userId = dataSaver.getString("USER_ID")

        //if there is last user_id and
        //last user_id is equal to current user_id then we dont show again
        if (lastVisibleUserId.isNullOrEmpty() || lastVisibleUserId != userId) {
            // Shown when no last user id is stored or it differs from the current USER_ID, so each
            // user sees it once per stored id.
            DialogRateUsFragment.newInstance(false).show(supportFragmentManager, "rateUsDialogFragment")
        }
    }
}
