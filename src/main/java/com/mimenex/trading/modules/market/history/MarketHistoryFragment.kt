/*
 * Shows the market history screen as Compose content inside a Fragment. onAttach has the screen
 * component inject this fragment, and onCreateView then builds a compose view that passes the
 * injected factory holder and the history content to provideViewModelFactoryProvider.
 */
package com.mimenex.trading.modules.market.history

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
import app.market.history.MarketHistoryComposableSingletons
import viewmodel.factory.ViewModelFactoryHolder

class MarketHistoryFragment : Fragment() {
    /**
     * Lateinit and read only in onCreateView; reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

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
            content = MarketHistoryComposableSingletons.contentLambda,
        )
    }

    companion object
}
