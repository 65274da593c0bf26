/*
 * Hosts the marathon leaderboard screen as a Compose view inside a fragment: onAttach injects the
 * view-model factory holder, and onCreateView later hands that holder to the composition so the
 * screen can build its view models.
 */
package com.mimenex.trading.modules.marathon.leaderboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import composeutil.provideViewModelFactoryProvider
import composeview.createComposeView
import app.di3.ScreenComponentProvider
import fragmentext.initFragment
import javax.inject.Inject
import marathon.leaderboard.ui.MarathonLeaderboardUiScreen
import viewmodel.factory.ViewModelFactoryHolder

class MarathonLeaderboardFragment : Fragment() {
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder
        @Inject set

    private val initialized = initFragment()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run here, before onCreateView, because reading the lateinit holder before
        // it is set would throw.
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        provideViewModelFactoryProvider(this@MarathonLeaderboardFragment.viewModelFactoryProvider) {
            MarathonLeaderboardUiScreen()
        }
    }

    companion object
}
