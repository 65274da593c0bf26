/*
 * Shows the list of available bonuses. The binding extension builds an adapter. Its two click
 * callbacks forward a bonus id and category to the presenter. Each emitted bonus list is submitted
 * to that adapter, and the list also toggles an empty-state container. The toolbar's next button
 * and both up buttons open ChooseBonusFragment with the same presenter, and an adapter observer
 * scrolls to a single inserted row.
 */
package com.mimenex.trading.modules.bonuses

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.bonus2.BonusCategory
import ui.binding.ViewBindingReflector

class BonusListFragment : Fragment(R.layout.f_bonus_list) {

    private val toolbar by baseToolbar()
    private val presenter by mviPresenter<BonusListPresenter>()
    private val binding: FBonusListBinding by viewBinding(ViewBindingReflector::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bind()
        toolbar.apply {
            title = "title1"
            nextButtonVisible = true
            setNextButtonColorFilter(R.color.green.color)
            onNextClicked = {
                childFragmentManager.launch(ChooseBonusFragment(presenter))
            }
        }
    }

    private fun FBonusListBinding.bind() {
        val adapter = AvailableBonusesAdapter(
            ApplyBonusClickReference(presenter),
            BonusInfoClickReference(presenter)
        )
        availableBonusesRecycler.adapter = adapter
        // The observer is registered before the first submitList, so the initial load also counts
        // as an insertion. A first list of one bonus scrolls to position 0, while a first list of
        // five does not scroll.
        adapter.registerAdapterDataObserver(ItemInsertObserver())
        // The list is submitted even when it is empty, so an empty emission clears the existing
        // rows while the empty-state container appears.
        useCase.bonusList.watch { bonuses ->
            if (bonuses.isEmpty()) {
                noBonusesContainer.show()
            } else {
                noBonusesContainer.hide()
            }
            adapter.submitList(bonuses)
        }
        upButton.onClick {
            childFragmentManager.launch(ChooseBonusFragment(presenter))
        }
        noBonusesUpButton.onClick {
            childFragmentManager.launch(ChooseBonusFragment(presenter))
        }
    }

    // Scrolls to a single newly inserted item.
    private inner class ItemInsertObserver : RecyclerView.AdapterDataObserver() {

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // Bulk inserts are ignored, and inserting one bonus at position 3 scrolls to 3.
            if (itemCount == 1) {
                binding.availableBonusesRecycler.scrollToPosition(positionStart)
            }
        }
    }

    /**
     * Keeps the click as a plain (String, BonusCategory) -> Unit that forwards to the presenter.
     */
    private class ApplyBonusClickReference(
        private val presenter: BonusListPresenter
    ) : (String, BonusCategory) -> Unit {

        override fun invoke(bonusId: String, sourceType: BonusCategory) {
            presenter.onApplyBonusClick(bonusId, sourceType)
        }
    }

    /**
     * This has the same forwarding shape as ApplyBonusClickReference, but it routes to the info
     * handler.
     */
    private class BonusInfoClickReference(
        private val presenter: BonusListPresenter
    ) : (String, BonusCategory) -> Unit {

        override fun invoke(bonusId: String, sourceType: BonusCategory) {
            presenter.onBonusInfoClick(bonusId, sourceType)
        }
    }
}
