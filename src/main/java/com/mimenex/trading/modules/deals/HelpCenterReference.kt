package com.mimenex.trading.modules.deals

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument reference; obj must be a TradesPresenter, or invoke throws ClassCastException.
 */
internal class HelpCenterReference(obj: Any) :
    FunctionReferenceImpl(0, obj, TradesPresenter::class.java, "openHelpCenter", "openHelpCenter()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as TradesPresenter).openHelpCenter()
    }
}
