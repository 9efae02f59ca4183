// Stand-in for Huawei HMS Push Kit (not served here): a push message with its data map and sender.
package com.huawei.hms.push

class RemoteMessage @JvmOverloads constructor(
    data: Map<String, String>,
    val from: String? = null
) {
    val dataOfMap: Map<String, String> = data.toMap()
}
