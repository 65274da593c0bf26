/*
 * Hosts a Compose screen inside a fragment. When the fragment attaches, a screen component injects
 * the view-model factory holder. onCreateView then builds a Compose view whose content,
 * LotteryTicketGroupsComposables.lambdaTicketGroupsFragment, receives that holder through
 * provideViewModelFactoryProvider.
 */
package com.mimenex.trading.modules.lottery.ticketGroups

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import composeview.createComposeView
import fragmentsetup.initFragment
import app.di3.ScreenComponentProvider
import javax.inject.Inject
import app.lottery.ticketgroups.LotteryTicketGroupsComposables
import viewmodel.factory.ViewModelFactoryHolder
import compose.ext.provideViewModelFactoryProvider

class LotteryTicketGroupsFragment : Fragment() {
    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    init {
        initFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, which comes before onCreateView, so the lateinit holder is
        // set by the time the Compose content is built; reading it earlier would throw.
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        provideViewModelFactoryProvider(
            factoryProvider = viewModelFactoryProvider,
            content = LotteryTicketGroupsComposables.lambdaTicketGroupsFragment,
        )
    }

    companion object
}
