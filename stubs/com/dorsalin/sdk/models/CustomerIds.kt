// Stand-in for the Dorsalin SDK's customer ids (the SDK is not served here).
package com.dorsalin.sdk.models

class CustomerIds {
    private val ids = HashMap<String, String?>()

    fun withId(type: String, id: String?): CustomerIds = apply { ids[type] = id }
}
