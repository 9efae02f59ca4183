/*
 * Collects the string keys under which screens pass values to each other, such as ids, titles,
 * positions and flags, along with keys for notification data. A sender and a receiver only agree
 * on a key if both refer to the same constant here, so changing a value changes both sides only
 * when neither side uses a literal string. Most values simply repeat the constant's name in upper
 * case; the notification payload keys are the exception.
 */
package com.pelravel.data.constants

object IntentKeys {
    const val PRO_USER_ID = "PRO_USER_ID"
    const val SERVICE_ID = "SERVICE_ID"
    const val IS_BOOK_NOW = "IS_BOOK_NOW"
    const val TITLE = "TITLE"
    const val CATEGORY_ID = "CATEGORY_ID"
    const val FULL_NAME = "FULL_NAME"
    const val ARRAY = "ARRAY"
    const val FROM_ACTIVITY = "FROM_ACTIVITY"
    const val OPEN_TAB = "OPEN_TAB"
    const val TAB_COUNT = "TAB_COUNT"
    const val COMING_FROM_SUCCESS = "COMING_FROM_SUCCESS"
    const val COMING_FROM_COB = "COMING_FROM_COB"
    const val IMAGE_URL = "IMAGE_URL"
    const val MESSAGE = "MESSAGE"
    const val URL = "URL"
    const val RATING = "RATING"
    const val REVIEWS_LIST = "REVIEWS_LIST"
    const val COMING_FROM_PROFILE_FRAGMENT = "COMING_FROM_PROFILE_FRAGMENT"
    const val BUSINESS_NAME = "BUSINESS_NAME"
    const val SERVICE_NAME = "SERVICE_NAME"
    const val PHOTO_URL = "PHOTO_URL"
    const val POSITION = "POSITION"
    const val BUSINESS_MODEL = "BUSINESS_MODEL"
    const val POSITIVE_BUTTON = "POSITIVE_BUTTON"
    const val NEGATIVE_BUTTON = "NEGATIVE_BUTTON"
    const val SUBTITLE = "SUBTITLE"
    const val CARD_ID = "CARD_ID"
    const val JOB_CONTACT_ID = "JOB_CONTACT_ID"
    const val CARD_POSITION = "CARD_POSITION"
    const val INDEX = "INDEX"
    const val JOB_DATE = "JOB_DATE"
    const val PROFILE_ID = "PROFILE_ID"
    /**
     * Several notification keys use short lower-case values such as action, job_id and alert,
     * unlike the upper-case style elsewhere, while NOTIFICATION_CODE, NOTIFICATION_TRACK_ID and
     * NOTIFICATION_TIMESTAMP keep the upper-case style.
     */
    const val NOTIFICATION_ACTION = "action"
    const val NOTIFICATION_ACTION_MESSAGE = "message"
    const val NOTIFICATION_ACTION_QUOTE_RECEIVED = "quoteReceived"
    const val NOTIFICATION_JOB_ID = "job_id"
    const val NOTIFICATION_TITLE = "title"
    /**
     * The value is alert, not message. Because string keys are case-sensitive, it stays distinct
     * from both NOTIFICATION_ACTION_MESSAGE ("message") and MESSAGE ("MESSAGE").
     */
    const val NOTIFICATION_MESSAGE = "alert"
    const val NOTIFICATION_CODE = "NOTIFICATION_CODE"
    const val NOTIFICATION_TRACK_ID = "NOTIFICATION_TRACK_ID"
    const val NOTIFICATION_JOB_QUOTE_ID = "job_quotes_id"
    const val NOTIFICATION_MEDIA_URL = "media_url"
    const val NOTIFICATION_TIMESTAMP = "NOTIFICATION_TIMESTAMP"
    const val PRICE = "PRICE"
    const val EVENT_CODE = "EVENT_CODE"
    const val USER_ID = "USER_ID"
    const val ARMUT_HA = "ARMUT_HA"
    const val JOB_ID = "JOB_ID"
    const val JOB_QUOTE_ID = "JOB_QUOTE_ID"
    const val UNAVAILABLE_REASON_SELECTED = "UNAVAILABLE_REASON_SELECTED"
    const val PHONE_NUMBER = "PHONE_NUMBER"
    const val SHOULD_MAKE_DEAL = "SHOULD_MAKE_DEAL"
    const val OLD_JOBS_SOURCE = "OLD_JOBS_SOURCE"
    const val OLD_JOB_STATUS_ID = "OLD_JOB_STATUS_ID"
    const val OLD_JOB_QUOTES_ID = "OLD_JOB_QUOTES_ID"
    const val OLD_JOB_QUOTES = "OLD_JOB_QUOTES"
    const val GET_PHONE_NUMBER_FROM_QUOTE = "GET_PHONE_NUMBER_FROM_QUOTE"
    /**
     * Unlike most entries, this name marks a dialog tag rather than a data key.
     */
    const val UPLOAD_DIALOG_TAG = "uploadDialog"
    const val HV_POPUP_SHOWN = "HV_POPUP_SHOWN"
    const val SHOULD_FINISH = "SHOULD_FINISH"
    const val PROFILE_PICS = "PROFILE_PICS"
    const val SEARCH_ITEM = "SEARCH_ITEM"
    const val EMAIL = "EMAIL"
}
