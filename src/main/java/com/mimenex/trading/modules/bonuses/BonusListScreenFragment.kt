/*
 * Builds the bonuses tab from two lists the presenter pushes. Available items go to a
 * BonusAvailableAdapter, whose callbacks call activateBonus or claimBonus. Active items go to a
 * local adapter that picks a row layout by item type. After a load the presenter chooses one of
 * four section states (content, available only, active only, empty) through a shared helper, or
 * calls showError instead.
 */
package com.mimenex.trading.modules.bonuses

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.bonus.adapter.ActiveDepositBonusViewHolder
import app.bonus.adapter.BonusViewHolder
import app.bonus.adapter.RiskFreeTradesBonusViewHolder
import app.bonus.view.ListItem
import app.bonus2.BonusAvailableAdapter
import app.bonus2.BonusListItem
import app.deposit.banner.DepositBannerVO
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentBonusListBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The bonuses tab: available bonuses (activate, or open the details), the active ones, a deposit
 * banner and the empty / error states. The presenter's view; BonusListFragment.kt next to it is
 * another class of the same name that is left out of the build. Driven by [BonusListPresenter].
 */
class BonusListFragment : NucleusFragment<BonusListPresenter>(
    R.layout.fragment_bonus_list,
    PresenterFactory { ScreenComponentProvider.requireValue().bonusListPresenter() },
) {

    private val binding: FragmentBonusListBinding by FragmentViewBindingProperty { fragment: BonusListFragment ->
        ViewBindingReflector(FragmentBonusListBinding::class.java).bind(fragment)
    }

    // Lazy, so the callbacks are wired once. Selecting a bonus activates it and the info action
    // calls claimBonus, both with the bonus id and its source type.
    private val availableAdapter by lazy {
        BonusAvailableAdapter(
            onBonusSelected = { id, sourceType -> presenter.activateBonus(id, sourceType) },
            onBonusInfoClick = { id, sourceType -> presenter.claimBonus(id, sourceType) },
        )
    }

    // Held by the fragment, so its items outlive a re-created view and are shown again once the
    // recycler gets the adapter back.
    private val activeAdapter = ActiveBonusAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.availableBonusesRecycler.adapter = availableAdapter
        binding.activeBonusesRecycler.adapter = activeAdapter
        binding.depositBanner.banner.setOnClickListener { presenter.loadDepositBanner() }
        binding.bonusErrorView.setOnRetryClickListener { presenter.loadBonuses() }
        super.onViewCreated(view, savedInstanceState)
    }

    fun bindDepositBanner(banner: DepositBannerVO) {
        // The banner's root follows banner.isVisible, and the text is written even when the banner
        // is hidden.
        binding.depositBanner.depositBannerRoot.isVisible = banner.isVisible
        binding.depositBanner.description.text = banner.text
    }

    // Shows the spinner and hides the error but leaves the sections as they were; a later show
    // call or showError ends the loading state.
    fun setLoadingState() {
        binding.bonusListProgressBar.isVisible = true
        binding.bonusErrorView.hide()
    }

    fun showAvailable(items: List<BonusListItem>) {
        availableAdapter.submitList(items)
    }

    fun showActive(items: List<ListItem>) {
        activeAdapter.setItems(items)
    }

    fun showContent() = showSections(available = true, active = true)

    fun showAvailableOnly() = showSections(available = true, active = false)

    fun showActiveOnly() = showSections(available = false, active = true)

    fun showEmpty() = showSections(available = false, active = false)

    // For example, showAvailableOnly shows bonusesLayout and the available header and list, and
    // hides the active header and list and the empty view. showEmpty hides bonusesLayout and shows
    // only emptyBonusView. The progress bar and the error view are hidden in every case.
    private fun showSections(available: Boolean, active: Boolean) {
        binding.bonusListProgressBar.isVisible = false
        binding.bonusErrorView.hide()
        binding.bonusesLayout.isVisible = available || active
        binding.bonusAvailableHeader.isVisible = available
        binding.availableBonusesRecycler.isVisible = available
        binding.bonusActiveHeader.isVisible = active
        binding.activeBonusesRecycler.isVisible = active
        binding.emptyBonusView.isVisible = !available && !active
    }

    // Hides all content, including the empty view, so only the error view with its retry button
    // remains.
    fun showError() {
        binding.bonusListProgressBar.isVisible = false
        binding.bonusesLayout.isVisible = false
        binding.emptyBonusView.isVisible = false
        binding.bonusErrorView.showError(R.string.unknown_error, R.string.try_again)
        binding.bonusErrorView.show()
    }

    fun showMessage(@StringRes textId: Int) {
        binding.bonusListProgressBar.isVisible = false
        // The toast is skipped when the fragment is detached and has no context; the progress bar
        // is hidden either way.
        context?.let { Toast.makeText(it, textId, Toast.LENGTH_SHORT).show() }
    }

    // Same as showMessage: a short toast with the given string.
    fun showAmount(@StringRes textId: Int) = showMessage(textId)

    /** The active bonuses: a deposit bonus row (type 0) or a risk-free trades row (type 1). */
    private class ActiveBonusAdapter : RecyclerView.Adapter<BonusViewHolder>() {
        // Replaced as a whole by setItems; it starts empty, so the list shows no rows before the
        // first push.
        private var items: List<ListItem> = emptyList()

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(newItems: List<ListItem>) {
            items = newItems
            // There is no diffing, so every row is rebound after each push.
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int = items[position].type

        // Only type 0 selects the deposit row; any other type, not just 1, gets the risk-free
        // trades row.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusViewHolder =
            if (viewType == 0) ActiveDepositBonusViewHolder(parent) else RiskFreeTradesBonusViewHolder(parent)

        override fun onBindViewHolder(holder: BonusViewHolder, position: Int) = holder.bind(items[position])

        override fun getItemCount(): Int = items.size
    }
}
