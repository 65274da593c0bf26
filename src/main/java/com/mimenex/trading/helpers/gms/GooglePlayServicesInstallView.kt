/*
 * A custom view that inflates its install-message layout into itself and calls the presenter's
 * install() when that message is tapped. Its presenter comes from the factory lambda passed to
 * ConnectionManager, and that lambda reads the presenter from the main component.
 */
package com.mimenex.trading.helpers.gms

import android.content.Context
import android.util.AttributeSet
import com.nucleus.view.ConnectionManager
import com.mimenex.trading.databinding.ViewGooglePlayServicesInstallBinding
import contextutil.layoutInflater
import app.di3.MainComponentProvider
import ui.binding.ViewBindingReflector

class GooglePlayServicesInstallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :

    ConnectionManager<GooglePlayServicesInstallPresenter>(
            context,
            attrs,
            defStyleAttr,
            { createPresenter() }
    ) {

    // Because attach is true, the layout's views are added as children of this view during
    // construction, before the init block wires the click.
    private val binding = ViewBindingReflector(ViewGooglePlayServicesInstallBinding::class.java)
            .inflateBinding(this.context.layoutInflater, this, true)

    init {
        binding.installGooglePlayServicesMessage.setOnClickListener {
            presenter.install()
        }
    }
}

/**
 * requireValue runs each time the superclass invokes the factory.
 */
private fun createPresenter(): GooglePlayServicesInstallPresenter {
    return MainComponentProvider.requireValue().googlePlayServicesInstallPresenter
}
