// Stand-in for the Zendesk SDK's callback types (com.zendesk.service, not served here).
package com.zendesk.service

abstract class ZendeskCallback<T> {
    abstract fun onSuccess(result: T)
    abstract fun onError(error: ErrorResponse)
}

/** Why a Zendesk request failed. */
open class ErrorResponse(val reason: String)
