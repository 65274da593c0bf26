/*
 * Shows the market info screen as Compose content inside a Fragment. Injection happens in
 * onAttach, which the Fragment lifecycle runs before onCreateView, so the factory holder is
 * expected to be set by the time the compose view passes it, with the preview content, to
 * provideViewModelFactoryProvider.
 */
package com.mimenex.trading.modules.market.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di3.ScreenComponentProvider
import app.fragment.runOnCreate
import compose.ext.provideViewModelFactoryProvider
import fragment.state.createComposeView
import marketinfo2.MarketInfoComposables
import viewmodel.factory.ViewModelFactoryHolder

class MarketInfoFragment : Fragment() {
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    /**
     * A property initializer, so runOnCreate() is called once, when the fragment is constructed.
     */
    private val onCreateSetup = runOnCreate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScreenComponentProvider.requireValue()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        provideViewModelFactoryProvider(
            factoryProvider = viewModelFactoryProvider,
            content = MarketInfoComposables.previewContent,
        )
    }

    companion object
}
