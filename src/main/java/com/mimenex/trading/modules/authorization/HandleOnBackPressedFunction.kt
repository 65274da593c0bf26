/*
 * Adapts an AuthorizationActivity into a no-argument function that calls its handleOnBackPressed
 * and returns the Boolean result.
 */
package com.mimenex.trading.modules.authorization

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AuthorizationActivity.handleOnBackPressed
private class HandleOnBackPressedFunction(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    AuthorizationActivity::class.java,
    "handleOnBackPressed",
    "handleOnBackPressed()Z",
    0,
), Function0<Any?> {

    override fun invoke(): Boolean {
        // The receiver must be an AuthorizationActivity, or this cast throws ClassCastException.
        return (this.receiver as AuthorizationActivity).handleOnBackPressed()
    }
}
