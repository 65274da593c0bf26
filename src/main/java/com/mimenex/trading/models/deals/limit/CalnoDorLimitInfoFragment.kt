/*
 * Fragment showing the limit-info Compose content. Its view-model factory holder is injected in
 * onAttach, which runs before onCreateView. onCreateView passes that holder and the limit-info
 * composable to provideViewModelFactoryProvider inside a Compose view.
 */
package com.mimenex.trading.models.deals.limit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import composeutils.provideViewModelFactoryProvider
import composeview.createComposeView
import app.di3.ScreenComponentProvider
import app.calnodor.limit.CalnoDorLimitInfoComposables
import viewmodel.factory.ViewModelFactoryHolder

class CalnoDorLimitInfoFragment : Fragment() {

    companion object {}

    /**
     * Set only by the inject call in onAttach, so reading it before attach throws.
     */
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)

        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        provideViewModelFactoryProvider(
            viewModelFactoryProvider,
            CalnoDorLimitInfoComposables.limitInfoWrapper,
        )
    }
}
