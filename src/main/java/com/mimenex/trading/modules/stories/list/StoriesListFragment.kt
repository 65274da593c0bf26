/*
 * Hosts the stories list as a tab screen whose content is a Compose view. Dependencies are
 * injected in onAttach, which runs before onCreateView, so the lateinit factory holder is set when
 * the composable is built and given to it for resolving view models. The tab title is a flow taken
 * from a title built on a string resource.
 */
package com.mimenex.trading.modules.stories.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di3.ScreenComponentProvider
import app.tabs.TabScreen
import tabs.TabTitle
import titles.tabTitle
import fragments.createComposeView
import com.mimenex.trading.R
import javax.inject.Inject
import app.stories.compose.StoriesListUiScreen
import compose.ext.provideViewModelFactoryProvider
import kotlinx.coroutines.flow.Flow
import viewmodel.factory.ViewModelFactoryHolder

class StoriesListFragment() : Fragment(), TabScreen {

    private val titleHolder: TabTitle = tabTitle(R.string.stories_main_title)
    override val title: Flow<String> = titleHolder.textFlow

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must run here, before onCreateView reads viewModelFactoryProvider; otherwise that
        // lateinit access throws.
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The stories list is composed under the injected view model factories.
        return createComposeView {
            provideViewModelFactoryProvider(viewModelFactoryProvider) {
                StoriesListUiScreen()
            }
        }
    }

    companion object
}
