/*
 * Hosts profile menu Compose content in a fragment, built by passing the injected factory holder
 * and ProfileMenuComposables.previewLambda to provideViewModelFactoryProvider. Injection runs in
 * onAttach, which Android calls before onCreateView, so the lateinit holder is set when the view
 * is created.
 */
package com.mimenex.trading.modules.dashboard.profileMenu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import composeview.createComposeView
import app.di3.ScreenComponentProvider
import fragments.runOnCreate
import javax.inject.Inject
import app.profilemenu.ProfileMenuComposables
import compose.ext.provideViewModelFactoryProvider
import viewmodel.factory.ViewModelFactoryHolder

class ProfileMenuFragment : Fragment() {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    private val unitHolder = runOnCreate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this injection, onCreateView's read of viewModelFactoryProvider throws
        // UninitializedPropertyAccessException.
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView(this) {
        // previewLambda is passed as a plain second argument, not as a trailing lambda like the
        // one the dashboard fragment composes its screen in.
        provideViewModelFactoryProvider(viewModelFactoryProvider, ProfileMenuComposables.previewLambda)
    }

    companion object
}
