/*
 * Shows the chart type screen as a tab: it gets its dependencies from the screen component when
 * attached, then builds a Compose view that passes the injected view-model factory holder down to
 * the chart type composables.
 */
package com.mimenex.trading.modules.trading.charts.chartType

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di3.ScreenComponentProvider
import app.fragment.tabTitle
import app.tabs.TabScreen
import app.tabs.TabTitle
import kotlinx.coroutines.flow.Flow
import compose.ext.provideViewModelFactoryProvider
import com.mimenex.trading.R
import chart.type.ui.ChartTypeComposables
import fragment.state.createComposeView
import javax.inject.Inject
import viewmodel.factory.ViewModelFactoryHolder

class ChartTypeFragment : Fragment(), TabScreen {
    /**
     * Set by inject in onAttach; because it is lateinit, reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    private val titleResource: TabTitle = tabTitle(title = R.string.chart_view)

    /**
     * The tab host reads the title as a flow through TabScreen, taken from the chart view string
     * resource.
     */
    override val title: Flow<String> = titleResource.textFlow

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection must happen here, before onCreateView, because the view builder below reads
        // viewModelFactoryProvider.
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // provideViewModelFactoryProvider gets the injected factory holder so the composables inside can obtain their
        // view models.
        provideViewModelFactoryProvider(factoryProvider = viewModelFactoryProvider) {
            ChartTypeComposables.chartTypeFragment()
        }
    }

    companion object
}
