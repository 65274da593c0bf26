/*
 * Shows the Heikin Ashi chart type info screen as a tab whose Compose content is one themed action
 * button, and pressing it sends a back press to the hosting activity.
 */
package com.mimenex.trading.modules.trading.charts.chartType.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.fragment.tabTitle
import app.navigation.dispatchBackPressed
import app.tabs.TabScreen
import app.tabs.TabTitle
import kotlinx.coroutines.flow.Flow
import ui.components.ActionButton
import ui.theme.AppTheme
import com.mimenex.trading.R
import fragment.state.createComposeView

class HeikinAshiInfoFragment : Fragment(), TabScreen {
    private val titleResource: TabTitle = tabTitle(title = R.string.heikin_ashi_chart_type)

    override val title: Flow<String> = titleResource.textFlow

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // AppTheme wraps the button so it draws with the app theme.
        AppTheme {
            ActionButton(
                onClick = { onConfirmClick() }
            )
        }
    }

    private fun onConfirmClick() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        requireActivity().dispatchBackPressed()
    }

    companion object
}
