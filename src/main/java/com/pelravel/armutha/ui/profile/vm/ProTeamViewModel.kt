/*
 * Wraps the pro-team repository so the profile screen can check whether a profile is on the team
 * and can add or remove it. Each method returns a stream for the caller to subscribe to, and
 * nothing is subscribed or cached here. Membership is decided by fetching the whole team list and
 * scanning it for the profile id. Unlike getReviews, these streams do not compose handleError with
 * errorData.
 */
package com.pelravel.armutha.ui.profile.vm

import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.ProTeamRepository
import com.pelravel.data.service.models.ProTeamResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class ProTeamViewModel @Inject constructor(
    private val proTeamRepository: ProTeamRepository
) : BaseViewModel() {

    private fun getProTeam(profileId: String): Observable<List<ProTeamResponse>> {
        return proTeamRepository.getPros(profileId)
                .compose(Transformers.applySchedulers())
    }

    /**
     * Emits true when any entry's providerProfileId equals mProfileId. The value handed to getPros
     * is the token argument.
     */
    fun isInProTeam(mProfileId: Int, token: String): Observable<Boolean> {
        return getProTeam(token)
                .map { profileResponses: List<ProTeamResponse> ->
                    containsProfileId(mProfileId, profileResponses)
                }
    }

    fun addToProTeam(mProfileId: Int, token: String): Completable {
        // Work is subscribed on the IO scheduler and completion is delivered on the Android main
        // thread. These are set directly here instead of through Transformers.
        return proTeamRepository.savePro(mProfileId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun removeFromProTeam(mProfileId: Int, token: String): Completable {
        return proTeamRepository.deletePro(mProfileId, token)
                .compose(Transformers.applyCompletableSchedulers())
    }

    companion object {
        /**
         * Linear scan that returns on the first match. An empty list gives false, and duplicate
         * ids do not change the result.
         */
        private fun containsProfileId(mProfileId: Int, profileResponses: List<ProTeamResponse>): Boolean {
            for (item in profileResponses) {
                if (item.providerProfileId == mProfileId) {
                    return true
                }
            }
            return false
        }
    }

}
