/*
 * Shows a list of marathon prizes as a tab. createFragment packs the prizes into the arguments
 * bundle, onAttach injects the view-model factory holder, and onCreateView reads the prizes back
 * and renders them in a themed Compose screen. The tab title comes from a string resource and is
 * exposed to the tab host as a flow.
 */
package com.mimenex.trading.modules.marathon.lootboxes.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import bundles.getArgument
import com.mimenex.trading.R
import composeutil.provideViewModelFactoryProvider
import composeview.createComposeView
import app.di3.ScreenComponentProvider
import fragmentext.createTabTitle
import fragmentext.initFragment
import javax.inject.Inject
import selmenia.SelmeNiaScreen
import app.text.styling.TextSource
import kotlinx.coroutines.flow.Flow
import app.tabs.TabScreen
import theme.AppTheme
import viewmodel.factory.ViewModelFactoryHolder

/**
 * Tab showing the prizes of the marathon party favors.
 */
class CaldeRiaInfoFragment : Fragment(), TabScreen {
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder
        @Inject set

    private val tabTitle = createTabTitle(R.string.marathon_party_favors_bs_title)
    /**
     * The flow is captured once at construction, and every read of title returns this same
     * instance.
     */
    private val titleFlow = tabTitle.textFlow
    private val initialized = initFragment()

    override val title: Flow<String> get() = titleFlow

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        provideViewModelFactoryProvider(viewModelFactoryProvider) {
            AppTheme {
                // The key must match the one written in createFragment; a fragment created without
                // that factory has no arguments, so requireArguments throws.
                val prizes = requireArguments().getArgument<List<TextSource>>("prizes")
                SelmeNiaScreen(prizes)
            }
        }
    }

    companion object {
        fun createFragment(prizes: List<TextSource>): Fragment {
            return CaldeRiaInfoFragment().apply {
                arguments = bundleOf("prizes" to prizes)
            }
        }
    }
}
