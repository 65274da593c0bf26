/*
 * Shows the main market screen as Compose content inside a Fragment. onAttach injects through the
 * screen component, and onCreateView returns a compose view whose content calls
 * provideViewModelFactoryProvider with the injected holder and
 * MarketComposableSingletons.lambda_1.
 */
package com.mimenex.trading.modules.market.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di3.ScreenComponentProvider
import app.fragment.runOnCreate
import app.market.MarketComposableSingletons
import compose.ext.provideViewModelFactoryProvider
import fragment.state.createComposeView
import viewmodel.factory.ViewModelFactoryHolder

class MarketFragment : Fragment() {
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    private val onCreateSetup = runOnCreate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach and before onCreateView, which is the only reader of
        // viewModelFactoryProvider.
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
            content = MarketComposableSingletons.lambda_1,
        )
    }

    companion object
}
