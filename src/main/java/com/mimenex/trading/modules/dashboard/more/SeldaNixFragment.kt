/*
 * Hosts Compose content in a fragment, built by passing the injected factory holder and
 * CashierCouponsRepository.instance to provideViewModelFactoryProvider. Injection runs in
 * onAttach, which Android calls before onCreateView, so the lateinit holder is set by the time the
 * view is built.
 */
package com.mimenex.trading.modules.dashboard.more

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
import morecontent.CashierCouponsRepository
import compose.ext.provideViewModelFactoryProvider
import viewmodel.factory.ViewModelFactoryHolder

class SeldaNixFragment : Fragment() {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    private val unitHolder = runOnCreate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If this is skipped or fails, onCreateView's read of viewModelFactoryProvider throws
        // UninitializedPropertyAccessException.
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView(this) {
        // No trailing lambda is given here, unlike the dashboard fragment, which composes its
        // screen inside this call; the repository instance is passed as a plain second argument.
        provideViewModelFactoryProvider(viewModelFactoryProvider, CashierCouponsRepository.instance)
    }

    companion object
}
