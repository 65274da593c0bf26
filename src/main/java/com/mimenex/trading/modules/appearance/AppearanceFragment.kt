/*
 * Shows the appearance screen as a tab whose content is built in Compose. onAttach injects the
 * view-model factory holder, and the later onCreateView uses that holder to wrap
 * AppearanceComposables.previewContent() in a Compose view. The tab title is not fixed in this
 * class: it is read from the flow of a title state built from a string resource.
 */
package com.mimenex.trading.modules.appearance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.appearance.AppearanceComposables
import app.di3.ScreenComponentProvider
import app.fragment.createTitleState
import app.fragment.initFragment
import kotlinx.coroutines.flow.Flow
import app.tabs.TabScreen
import compose.ext.provideViewModelFactoryProvider
import com.mimenex.trading.R
import fragment.state.createComposeView
import javax.inject.Inject
import viewmodel.factory.ViewModelFactoryHolder

class AppearanceFragment : Fragment(), TabScreen {

    /**
     * This is lateinit and only filled by the injection in onAttach, so reading it any earlier
     * throws.
     */
    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    // Shared fragment setup; runs before the title state is created
    private val fragmentSetup = initFragment()

    private val titleState = createTitleState(R.string.appearance)

    /**
     * The title follows titleState's text flow, so it can change after the fragment is created.
     */
    override val title: Flow<String?> = titleState.textFlow

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lifecycle calls onAttach before onCreateView, so the holder is already set when the
        // view is built.
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            viewModelFactoryProvider.provideViewModelFactoryProvider { AppearanceComposables.previewContent() }
        }
    }

    companion object
}
