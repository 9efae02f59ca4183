/*
 * Holds the loading state of one service's details for the UI as a read-only StateFlow that starts
 * at Loading(true). getServiceDetail starts a coroutine in viewModelScope that collects the
 * repository flow and copies each emission into that state. Observers see every stage, from
 * loading to the final result.
 */
package com.pelravel.armutha.ui.servicedetail.vm

import androidx.lifecycle.viewModelScope

import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.data.repository.ServiceMasterRepository
import com.pelravel.data.service.models.ServiceDetailsResponse
import com.pelravel.data.utils.Resource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class ServiceDetailViewModel @Inject constructor(val serviceRepository: ServiceMasterRepository,val dataSaver: DataSaver) : BaseViewModel() {

    /**
     * Starting at Loading(true) lets observers show progress before the repository emits anything.
     */
    private val mutableServiceDetail: MutableStateFlow<Resource<ServiceDetailsResponse>> =
        MutableStateFlow(Resource.Loading(true))
    private val serviceDetailFlow: StateFlow<Resource<ServiceDetailsResponse>> =
        mutableServiceDetail.asStateFlow()

    /**
     * Exposes only the read-only view, so just this class can change the state.
     */
    val serviceDetailState: StateFlow<Resource<ServiceDetailsResponse>>
        get() = serviceDetailFlow

    fun getServiceDetail(serviceId:Int){
        viewModelScope.launch {
            // The stored "UpdateDate_ServiceRows" string goes to the repository with the id. Each
            // call launches a separate collector, so repeated calls run side by side and the
            // latest emission wins. All of them are cancelled when the ViewModel is cleared.
            serviceRepository.serviceDetailGet(serviceId,dataSaver.getString("UpdateDate_ServiceRows")).collect {
                mutableServiceDetail.value=it
            }
        }
    }

}
