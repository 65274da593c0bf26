/*
 * Shows the settings screen as a Compose view. onAttach injects the view model factory holder from
 * ScreenComponentProvider, and onCreateView wraps the settings preview content in that holder's
 * view model factory provider.
 */
package com.mimenex.trading.modules.dashboard.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di3.ScreenComponentProvider
import app.fragment.runOnCreate
import app.settings.SettingsComposables
import compose.ext.provideViewModelFactoryProvider
import androidx.fragment.app.Fragment
import composeview.createComposeView
import viewmodel.factory.ViewModelFactoryHolder
import javax.inject.Inject

class SettingsFragment : Fragment() {

    private val analyticsSetup = runOnCreate()

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    /**
     * Injection happens here, before onCreateView reads viewModelFactoryProvider; reading the
     * lateinit field before injection would throw UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            viewModelFactoryProvider.provideViewModelFactoryProvider {
                SettingsComposables.settingsPreviewLambda()
            }
        }
    }

    companion object
}
