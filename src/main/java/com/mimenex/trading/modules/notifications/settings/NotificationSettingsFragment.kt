/*
 * Shows the notification settings screen as Compose content inside a fragment. onAttach injects
 * the view-model factory holder from the screen component, and onCreateView later hands that
 * holder to the composable screen. The order matters: the holder must be injected before the view
 * is created.
 */
package com.mimenex.trading.modules.notifications.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import compose.provideViewModelFactoryProvider
import app.di3.ScreenComponentProvider
import fragment.createComposeView
import app.fragment.runOnCreate
import app.notifications2.NotificationSettingsUiScreen
import viewmodel.factory.ViewModelFactoryHolder

class NotificationSettingsFragment : Fragment() {

    /**
     * Set only by the inject call in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    private val transitionsSetup = runOnCreate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach so that the field is filled before onCreateView reads it.
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // The screen is built inside this provider so that it can get its view models from the
        // injected holder.
        provideViewModelFactoryProvider(viewModelFactoryProvider) {
            NotificationSettingsUiScreen()
        }
    }

    companion object
}
