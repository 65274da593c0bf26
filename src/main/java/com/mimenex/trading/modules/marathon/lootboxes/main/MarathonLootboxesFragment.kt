/*
 * Shows the marathon lootboxes Compose screen inside a fragment. newInstance packs the event id,
 * stage id and score into the arguments bundle. onAttach injects the view-model factory holder
 * from the screen component, and onCreateView reads the arguments back and passes them, with that
 * holder, into the themed composable. Injection has to happen before onCreateView, because the
 * lateinit holder is read there.
 */
package com.mimenex.trading.modules.marathon.lootboxes.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import compose.provideViewModelFactoryProvider
import composeview.createComposeView
import app.di3.ScreenComponentProvider
import fragment.runOnCreate
import javax.inject.Inject
import app.marathon.lootbox3.MarathonLootboxesUiScreen
import theme.AppTheme
import viewmodel.factory.ViewModelFactoryHolder

class MarathonLootboxesFragment : Fragment() {
    private val onCreate = runOnCreate()

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    companion object {
        fun newInstance(eventId: String, stageId: String, score: Long): Fragment {
            return MarathonLootboxesFragment().apply {
                // These keys must match the strings read back in onCreateView.
                arguments = bundleOf(
                    "event_id" to eventId,
                    "stage_id" to stageId,
                    "score" to score
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScreenComponentProvider.requireValue()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            provideViewModelFactoryProvider(factoryProvider = viewModelFactoryProvider) {
                AppTheme {
                    // A missing event_id or stage_id throws IllegalStateException when this runs,
                    // but a missing score reads as 0, since getLong falls back to zero.
                    MarathonLootboxesUiScreen(
                        eventId = requireArguments().getString("event_id") ?: throw IllegalStateException("Missing arg event_id"),
                        stageId = requireArguments().getString("stage_id") ?: throw IllegalStateException("Missing arg stage_id"),
                        fallbackScore = requireArguments().getLong("score"),
                    )
                }
            }
        }
    }
}
