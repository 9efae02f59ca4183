/*
 * Validates, collects and prices the answers of a paged question flow, where serviceQuestions
 * holds one list of ControlServiceModel per page and the page number is called index. getAnswers
 * builds the plain answer list that both getSegmentPrices and getSegments send to
 * JobSegmentRepository, while getAnswersWithId builds the id-keyed list for every page. Results
 * come back through callbacks, the three BehaviorSubjects and updateItemPricesLiveData rather than
 * return values. getSegments is stateful: each call disposes the previous request, and on page 0 a
 * server-suggested default can be applied once, followed by a repeat request.
 */
package com.pelravel.armutha.ui.questions.bnc.vm

import android.annotation.SuppressLint
import android.text.TextUtils
import com.pelravel.armutha.helper.PriceConvertHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.helper.Utils
import com.pelravel.armutha.objects.Service
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.helper.SingleLiveEvent
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.JobSegmentRepository
import com.pelravel.data.service.models.ControlJobsValuesItem
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.ControlServiceValueOptionModel
import com.pelravel.data.service.models.JobSegmentRequest
import com.pelravel.data.service.models.JobSegmentResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.ceil
import timber.log.Timber

class QuestionViewModelHelper {

    /**
     * Option id looked up among the priced options in getSegmentPrices; when present, its price is
     * the base for every option's discountValue.
     */
    val subscriptionQuestionNoSubscriptionId = 6172

    /**
     * Posted with true after getSegmentPrices has written itemPrice and discountValue into the
     * option models, so observers should re-read them.
     */
    val updateItemPricesLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Holds the latest getSegments subscription; each call disposes it before subscribing again,
     * so a response to an older request is not delivered.
     */
    private var segmentsDisposable: Disposable = CompositeDisposable()
    /**
     * True until getSegments handles a response without nextDefaultValue or applies the page-0
     * default once; while true, page-0 responses that carry a default emit no price.
     */
    private var defaultValuePending = true
    /**
     * getSegments emits true with the formatted price and an empty second string for business
     * model 2, false with formatted min and max otherwise, and false with two empty strings on
     * error.
     */
    val segmentSubject: BehaviorSubject<Pair<Boolean, Pair<String, String>>> = BehaviorSubject.create()
    /**
     * Receives the title and sku text plus a trailing newline, only for business model 2.
     */
    val skuSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Gets true when a server default was written into the first page-0 question, just before the
     * follow-up request.
     */
    val nextDefaultValueSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Returns whether every question on page index is answered and, second, whether a type-8
     * question failed; types not listed count as answered, so a page with only such questions
     * gives (true, false).
     */
    fun checkAnswered(index: Int,
                      serviceQuestions: List<List<ControlServiceModel>>?,
                      businessModel: Int,
                      dateItem: ControlServiceValueOptionModel): Pair<Boolean, Boolean?> {
        var isAnswered = true
        var typeAttributeComponent = false
        // Past the last page the result is (true, null), which lets callers tell the end of the
        // flow from a checked page.
        if (index >= serviceQuestions!!.size)
            return Pair(isAnswered, null)
        for (question in serviceQuestions[index]) {
            when (question.typeId!!) {
                // text option
                1, 12 -> {
                    // selectedIndex is used as a position in values, and the option there must
                    // carry a non-null value.
                    isAnswered = (question.selectedIndex != null && question.values!![question.selectedIndex!!].value != null) && isAnswered
                }
                // number field hidden control (service input)
                2, 3 -> {
                    isAnswered = (!Utils.isEmpty(question.answer)) && isAnswered
                }
                // multiselect type (service input)
                5, 6 -> {
                    isAnswered = (question.values?.filter { it.selected == true }!!.isNotEmpty()) && isAnswered
                }
                // type attribute
                8 -> {
                    // Only business model 1 checks this type: an empty answer or one shorter than
                    // 5 characters fails the page and sets the second flag.
                    if (businessModel == 1) {
                        if (Utils.isEmpty(question.answer) || question.answer!!.length < 5) {
                            isAnswered = false
                            typeAttributeComponent = true
                        }
                    }
                }
                // date selection: a selection needing a date is only answered once a date is picked
                11 -> {
                    // Option ids are turned into strings so they can be compared with "4" and
                    // "-99"; only the first selected option decides.
                    val selectedItems = question.values?.filter { it.selected == true }
                            ?.map { ControlJobsValuesItem(question.id, null, it.id.toString()) }!!
                    // A selection is required. With option id "4" the picked
                    // date must be non-empty, and option id "-99" counts only once a date is set.
                    val answered = selectedItems.isNotEmpty() &&
                            !(selectedItems.first().value == "4" && dateItem.selectedDate.isNullOrEmpty()) &&
                            (selectedItems.first().value!! != "-99" || !dateItem.selectedDate.isNullOrEmpty())
                    isAnswered = answered && isAnswered
                }
            }
        }
        return Pair(isAnswered, typeAttributeComponent)
    }

    /**
     * Returns the redirectToServiceId of a selected option on page index, or null; when several
     * type 1 or 6 questions have selections, the last one in the list wins, and for type 6 only
     * its first selected option counts.
     */
    fun checkIsRedirect(index: Int, serviceQuestions: List<List<ControlServiceModel>>?): Int? {
        var itemSubservice: Int? = null
        for (question in serviceQuestions!![index]) {
            when (question.typeId!!) {
                // multiselect type (service input)
                6 -> {
                    val selectedItem = question.values?.filter { it.selected == true }
                    if (!selectedItem.isNullOrEmpty()) {
                        itemSubservice = selectedItem.firstOrNull()?.redirectToServiceId
                    }
                }
                // single selection control check for redirection
                1 -> {
                    if (question.selectedIndex != null) {
                        itemSubservice = question.values!![question.selectedIndex!!].redirectToServiceId
                    }
                }
            }
        }
        return itemSubservice
    }

    /**
     * Gathers answer values of pages 0 through index in order, led by firstAnswerForJobSegment
     * when it is non-empty; multiselect values equal to that lead are dropped so it is not sent
     * twice, e.g. lead "A" with A and B selected gives ["A", "B"].
     */
    fun getAnswers(firstAnswerForJobSegment: String, index: Int, serviceQuestions: List<List<ControlServiceModel>>?): MutableList<String> {
        val answerList: MutableList<String> = ArrayList()
        if (!TextUtils.isEmpty(firstAnswerForJobSegment)) {
            answerList.add(firstAnswerForJobSegment)
        }
        // Any exception, such as index past the last page, ends collection and the partial list is
        // returned.
        try {
            for (phase in 0..index) {
                for (question in serviceQuestions!![phase]) {
                    when (question.typeId!!) {
                        // text option
                        1, 4 -> {
                            if (question.selectedIndex != null)
                                answerList.add(question.values!![question.selectedIndex!!].value!!)
                        }
                        // multiselect type (service input)
                        5, 6 -> {
                            if (TextUtils.isEmpty(firstAnswerForJobSegment)) {
                                answerList.addAll(question.values?.filter { it.selected == true }?.map { it.value!! }!!)
                            } else {
                                answerList.addAll(question.values?.filter { it.selected == true }?.map { it.value!! }!!.filter { it != firstAnswerForJobSegment })
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return answerList
    }

    /**
     * Flattens every page into control-id/value items; the value form depends on typeId: option
     * value for 1 and 4, option id for 11 and 12, the raw answer for 2, 3 and 8.
     */
    fun getAnswersWithId(serviceQuestions: List<List<ControlServiceModel>>?,
                         dateItem: ControlServiceValueOptionModel,
                         businessModel: Int,
                         callPref: ControlServiceModel?,
                         removeCallPref: Boolean,
                         uniqueJobId: String?,
                         imageIds: List<String>): MutableList<ControlJobsValuesItem> {
        val answerList: MutableList<ControlJobsValuesItem> = arrayListOf()

        serviceQuestions!!.forEach {
            for (question: ControlServiceModel in it) {
                when (question.typeId!!) {
                    // text option
                    1, 4 -> {
                        if (question.selectedIndex != null) {
                            val value = ControlJobsValuesItem(question.id, null, question.values!![question.selectedIndex!!].value.toString())
                            answerList.add(value)
                        }
                    }
                    // number field hidden control (service input)
                    2, 3, 8 -> {
                        val value = ControlJobsValuesItem(question.id, null, question.answer)
                        answerList.add(value)
                    }
                    // multiselect type (service input)
                    5, 6 -> {
                        answerList.addAll(question.values?.filter { it.selected == true }?.map { ControlJobsValuesItem(question.id, null, it.value) }!!)
                    }
                    // location input
                    9, 10 -> {
                        // State, city and district are each added only when set, in that order,
                        // and each passes through toInt before becoming a string.
                        if (question.location?.stateId != null)
                            answerList.add(
                                    ControlJobsValuesItem(question.id, null, question.location!!.stateId!!.toInt().toString()))
                        if (question.location?.cityId != null)
                            answerList.add(
                                    ControlJobsValuesItem(question.id, null, question.location!!.cityId!!.toInt().toString()))
                        if (question.location?.districtId != null)
                            answerList.add(
                                    ControlJobsValuesItem(question.id, null, question.location!!.districtId!!.toInt().toString()))
                        // Business model 2 also sends the address detail, even when it is null.
                        if (businessModel == 2) {
                            answerList.add(
                                    ControlJobsValuesItem(question.id, null, question.location?.addressDetail))
                        }
                    }

                    // Expects at least one selected option, which checkAnswered requires for this
                    // type. Option "4" gets a second item of date and time joined by a space;
                    // "-99" is rewritten to "4" and gets the same item, so selecting -99 with date
                    // d and time t sends "4" and "d t".
                    11 -> {
                        val selectedItems = question.values?.filter { it.selected == true }?.map { ControlJobsValuesItem(question.id, null, it.id.toString()) }!!.toMutableList()
                        val firstValue = selectedItems.first().value
                        val controlId = selectedItems.first().controlId
                        if (firstValue == "4")
                            selectedItems.add(ControlJobsValuesItem(controlId, null, dateItem.selectedDate + " " + dateItem.selectedTime))
                        else if (firstValue == "-99") {
                            selectedItems.first().value = "4"
                            selectedItems.add(ControlJobsValuesItem(controlId, null, dateItem.selectedDate + " " + dateItem.selectedTime))
                        }
                        answerList.addAll(selectedItems)
                    }

                    12 -> {
                        if (question.selectedIndex != null) {
                            val value = ControlJobsValuesItem(question.id, null, question.values!![question.selectedIndex!!].id.toString())
                            answerList.add(value)
                        }
                    }

                    // Adds nothing without uniqueJobId; otherwise the job id comes first, then
                    // each non-empty image id, all under the same control id.
                    13 -> {
                        if (uniqueJobId != null) {
                            answerList.add(ControlJobsValuesItem(question.id, null, uniqueJobId))
                            imageIds.filter { !Utils.isEmpty(it) }.forEach {
                                answerList.add(ControlJobsValuesItem(question.id, null, it))
                            }
                        }
                    }
                }
            }
        }
        // The call-preference control is appended only when removeCallPref is true; a single
        // selection wins, otherwise the ids of all selected options are sent.
        if (callPref != null && removeCallPref) {
            if (callPref.selectedIndex != null) {
                val value = ControlJobsValuesItem(callPref.id, null, callPref.values!![callPref.selectedIndex!!].id.toString())
                answerList.add(value)
            } else {
                answerList.addAll(callPref.values?.filter { it.selected == true }?.map { ControlJobsValuesItem(callPref.id, null, it.id.toString()) }!!)
            }
        }
        return answerList
    }

    /**
     * Prices each option of firstQuestion by asking for the segment that would result if that
     * option replaced the current selection, storing the returned price in its itemPrice. flatMap
     * runs the requests for all options at once; toList waits for all of them, and retryWhen
     * resubscribes the whole batch after the first and second failure and passes the third on to
     * the error handler.
     */
    @SuppressLint("CheckResult")
    fun getSegmentPrices(firstQuestion: ControlServiceModel, jobSegmentRepository: JobSegmentRepository, service: Service, firstAnswerForJobSegment: String, dataSaver: DataSaver, skuSize: String, index: Int, serviceQuestions: List<List<ControlServiceModel>>?, callback: (value: String) -> Unit) {
        // reset prices

        firstQuestion.values?.forEach { it.itemPrice = 0 }
        // Prices are zeroed first, so a batch that fails leaves zeros rather than the previous
        // option's prices.
        Observable.fromIterable(firstQuestion.values).flatMap { cObject: ControlServiceValueOptionModel ->
            val jobSegRequest = JobSegmentRequest()
            jobSegRequest.businessModel = service.serviceBusinessModel
            jobSegRequest.serviceId = service.serviceId
            // Rebuilt for each option because the list is edited below.
            val answerList: MutableList<String> = getAnswers(firstAnswerForJobSegment, index, serviceQuestions).toMutableList()
            // the priced option takes the place of the currently selected one
            val selectedOption = firstQuestion.values!!.firstOrNull { it.selected == true }
            // Example: answers ["P", "X", "Y"] with lead "P", selected "X" and option "Z": X is
            // removed at 1, the lead stays because position 0 is never removed, and Z goes in at
            // 1, giving ["P", "Z", "Y"].
            val indexToCheck: Int = if (selectedOption != null) answerList.removeFirst(selectedOption.value!!) else -1
            answerList.removeFirst(firstAnswerForJobSegment)
            if (indexToCheck != -1) {
                answerList.add(indexToCheck, cObject.value!!)
            } else {
                answerList.add(cObject.value!!)
            }
            jobSegRequest.answers = answerList
            Observable.zip(
                    Observable.just(cObject),
                    jobSegmentRepository.getSegment(jobSegRequest, TokenHelper.getToken(dataSaver)).compose(Transformers.applySchedulers()),
                    BiFunction { controlServiceValueOptionModel: ControlServiceValueOptionModel, modelToUse: JobSegmentResponse ->
                        if (service.serviceBusinessModel == 2 && skuSize.isEmpty()) {
                            callback(modelToUse.skuSize!!)
                        }
                        controlServiceValueOptionModel.itemPrice = modelToUse.price
                        controlServiceValueOptionModel
                    })
        }.toList().retryWhen { o ->
            val counter = AtomicInteger()
            o.flatMap { e ->
                if (counter.incrementAndGet() < 3) Flowable.just("") else Flowable.error<String>(e)
            }
        }.subscribe({ optionValues ->
            try {
                // Discount is ceil((1 - price / base) * 100); with base 200 and price 150 it is
                // 25, and the base option itself gets 0.
                val mostExpensive = optionValues.firstOrNull { it.id == subscriptionQuestionNoSubscriptionId }
                if (mostExpensive != null) {
                    for (i in optionValues) {
                        i.discountValue = ceil((1 - (i.itemPrice!! * 1.0) / mostExpensive.itemPrice!!) * 100).toInt()
                    }
                }
                updateItemPricesLiveData.postValue(true)
            } catch (ex: Exception) {
                // A failure while computing discounts is reported with the option list as its
                // message, and no update is posted.
                FirebaseCrashlytics.getInstance().recordException(Exception(optionValues.toString()))
            }
        }, { e ->
            Timber.d(e)
            FirebaseCrashlytics.getInstance().recordException(e as Exception)
        })
    }

    // removes the last match after the first position and returns its index, or -1
    private fun MutableList<String>.removeFirst(value: String): Int {
        // Position 0 is skipped, which keeps the lead answer from getAnswers in place; with
        // duplicates, the last match is the one removed.
        var resultIndex = -1
        for ((index, item) in this.withIndex()) {
            if (index > 0 && item == value) {
                resultIndex = index
            }
        }
        if (resultIndex != -1)
            this.removeAt(resultIndex)
        return resultIndex
    }


    /**
     * Requests the segment for the current answers, publishes its price and sku through the
     * subjects and callback, and applies any nextDefaultValue the server returns.
     */
    fun getSegments(firstAnswerForJobSegment: String,
                    index: Int,
                    serviceQuestions: List<List<ControlServiceModel>>?,
                    jobSegmentRepository: JobSegmentRepository,
                    dataSaver: DataSaver,
                    businessModel: Int,
                    serviceId: Int,
                    callback: (itemSku: String?, valueId: String?, itemTitle: String?) -> Unit) {
        val jobSegRequest = JobSegmentRequest()
        jobSegRequest.answers = getAnswers(firstAnswerForJobSegment, index, serviceQuestions)
        jobSegRequest.businessModel = businessModel
        jobSegRequest.serviceId = serviceId

        // Disposing first means only the latest request can update the subjects; this also cancels
        // the outer request when the method calls itself below.
        segmentsDisposable.dispose()
        segmentsDisposable = jobSegmentRepository.getSegment(jobSegRequest, TokenHelper.getToken(dataSaver)).compose(Transformers.applySchedulers()).subscribe({ response ->
            if (businessModel == 2) {
                // A price is emitted unless the response is for page 0, carries a default, and
                // that default is still pending; that first response is then followed by a repeat
                // request, whose response is emitted.
                if (response.nextDefaultValue == null || (index == 0 && !defaultValuePending) || index != 0)
                    segmentSubject.onNext(Pair(true, Pair(PriceConvertHelper.format(response.price), "")))

                // Example: sku "500", unit "ml" and value00 "Milk" give the callback "500", "500
                // ml" and "Milk - ", and skuSubject gets "Milk - 500 ml\n"; with an empty sku the
                // title has no dash.
                val itemSku = response.skuSize!!
                val skuSize = if (!Utils.isEmpty(itemSku)) "$itemSku ${response.skuSizeUnit!!}" else ""
                val itemTitle = "${response.value00}${if (!Utils.isEmpty(skuSize)) " - " else ""}"
                callback(itemSku, skuSize, itemTitle)
                skuSubject.onNext("$itemTitle$skuSize\n")
            } else {
                if (response.nextDefaultValue == null || (index == 0 && !defaultValuePending) || index != 0)
                    segmentSubject.onNext(Pair(false, Pair(PriceConvertHelper.format(response.priceRangeMin), PriceConvertHelper.format(response.priceRangeMax))))
            }
            if (response.nextDefaultValue != null) {
                // show default next value

                if (index == 0 && defaultValuePending) {
                    assignAnswers(serviceQuestions!![index].first(), response.nextDefaultValue!!)
                    nextDefaultValueSubject.onNext(true)
                    getSegments(firstAnswerForJobSegment, index, serviceQuestions, jobSegmentRepository, dataSaver, businessModel, serviceId, callback)
                    defaultValuePending = false
                } else {
                    assignAnswers(serviceQuestions!![index + 1].first(), response.nextDefaultValue!!)
                }
            } else defaultValuePending = false
        }, { e ->
            Timber.d(e)
            // On failure the subject gets false with two empty strings, and defaultValuePending is
            // left as it was.
            segmentSubject.onNext(Pair(false, Pair("", "")))
        })
    }

    /**
     * Applies a server default only to types 1, 4, 5 and 6; a value with no matching option
     * changes nothing.
     */
    fun assignAnswers(question: ControlServiceModel, nextDefaultValue: String) {
        when (question.typeId!!) {
            1, 4 -> {
                val index = question.values!!.indexOfFirst { it.value == nextDefaultValue }
                // selectedIndex is set to the option's controlIndex, not to its position in
                // values.
                if (index != -1) question.selectedIndex = question.values!![index].controlIndex
            }
            5, 6 -> {
                // An existing multiselect choice is kept: the default is only marked when nothing
                // is selected yet.
                if (question.values!!.any { it.selected == true }) return
                question.values!!.firstOrNull { it.value == nextDefaultValue }?.selected = true
            }
        }
    }
}
