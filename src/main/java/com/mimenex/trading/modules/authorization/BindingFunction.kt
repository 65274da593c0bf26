/*
 * Adapts a ViewBindingReflector into a one-argument function from an activity to its
 * ActivityAuthorizationBinding. Invoking it forwards the activity to bind on the receiver passed
 * to the constructor.
 */
package com.mimenex.trading.modules.authorization

import androidx.activity.ComponentActivity
import databinding.ActivityAuthorizationBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.binding.ViewBindingReflector

// Bound reference to ViewBindingReflector.bind
class BindingFunction(
    receiver: Any,
) : FunctionReferenceImpl(
    1,
    receiver,
    ViewBindingReflector::class.java,
    "bind",
    "bind(Landroidx/activity/ComponentActivity;)Landroidx/viewbinding/ViewBinding;",
    0,
), Function1<ComponentActivity, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(activity: ComponentActivity): ActivityAuthorizationBinding {
        // A receiver that is not a ViewBindingReflector throws ClassCastException here; the
        // binding type argument goes unchecked.
        return (this.receiver as ViewBindingReflector<ActivityAuthorizationBinding>).bind(activity)
    }
}
