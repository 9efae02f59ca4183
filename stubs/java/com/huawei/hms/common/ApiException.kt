// Stand-in for Huawei HMS Base (com.huawei.hms.common, not served here): the exception an HMS task
// fails with, carrying its status code.
package com.huawei.hms.common

open class ApiException(val statusCode: Int, message: String? = null) :
    Exception(message ?: "HMS status $statusCode")
