/*
 * Tab screen that lists bonus-information paragraphs in a RecyclerView. Its tab title is a text
 * flow built from a string resource. Once the view exists, ItemFactory builds the items from the
 * fragment's context and submits them to a single-delegate adapter.
 */
package com.mimenex.trading.modules.brironia.bonus

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.fragment.createTextFlow
import app.draleza.setAdapterWithReturnTransition
import app.recyclerview.delegate.DelegationListAdapter
import app.tabs.TabScreen
import app.tabs.TextFlowHolder
import bonusinfo.ItemFactory
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentCashierBonusInfoBinding
import kotlinx.coroutines.flow.Flow
import paragraph.adapter.ParagraphAdapterDelegate
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

class CashierBonusInfoFragment : Fragment(R.layout.fragment_cashier_bonus_info), TabScreen {

    private val binding by FragmentViewBindingProperty(
        CashierBonusInfoBinder(ViewBindingReflector(FragmentCashierBonusInfoBinding::class.java))
    )
    private val bonusInfoHeader: TextFlowHolder = createTextFlow(R.string.about_bonuses)
    override val title: Flow<String> = bonusInfoHeader.textFlow

    private val adapter = DelegationListAdapter(
        ParagraphAdapterDelegate()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With PREVENT_WHEN_EMPTY, saved scroll state is not restored until the adapter holds
        // items. This matters because the list is submitted only after the adapter is attached.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.recyclerView.setAdapterWithReturnTransition(adapter)

        adapter.submitList(
            createBonusInfoItems()
        )
    }

    /**
     * requireContext throws when the fragment is detached, so call this only while the view
     * exists, as onViewCreated does.
     */
    private fun createBonusInfoItems() = ItemFactory.create(requireContext())

    companion object
}
