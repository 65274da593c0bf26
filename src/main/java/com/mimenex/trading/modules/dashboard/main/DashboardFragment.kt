/*
 * Hosts the dashboard screen as Compose content inside a fragment. The factory holder is injected
 * in onAttach, which Android runs before onCreateView, so the lateinit field is already set when
 * the compose view passes it to provideViewModelFactoryProvider, with DashboardUiScreen composed
 * inside.
 */
package com.mimenex.trading.modules.dashboard.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import composeview.createComposeView
import dashboard.main.ui.DashboardUiScreen
import app.di3.ScreenComponentProvider
import fragments.runOnCreate
import javax.inject.Inject
import compose.ext.provideViewModelFactoryProvider
import viewmodel.factory.ViewModelFactoryHolder

class DashboardFragment : Fragment() {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    private val unitHolder = runOnCreate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must finish before onCreateView reads viewModelFactoryProvider, because reading a
        // lateinit property that was never set throws UninitializedPropertyAccessException.
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView(this) {
        // DashboardUiScreen is given as the trailing lambda, so it is composed inside this call
        // rather than beside it.
        provideViewModelFactoryProvider(viewModelFactoryProvider) {
            DashboardUiScreen()
        }
    }

    companion object
}
