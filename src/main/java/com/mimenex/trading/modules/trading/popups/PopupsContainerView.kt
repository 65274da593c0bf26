/*
 * A custom view that shows a list of popups and passes user gestures on to its presenter. It
 * inflates its layout into itself and sets up the RecyclerView with an adapter, an item animator,
 * spacing and a swipe handler. Taps and swipes reach the presenter only as item positions. The
 * presenter then decides what to show or dismiss and sends back a full list through
 * setPopupDataItems.
 */
package com.mimenex.trading.modules.trading.popups

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import ui.binding.ViewBindingReflector
import com.nucleus.view.PresenterView
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentPopupsBinding
import contextutil.layoutInflater
import app.di3.ScreenComponentProvider
import app.trading.popup.PopupAdapter
import popuplist.PopupItemDecoration
import app.trading.popup.ScaleItemAnimator
import app.trading.popup.SwipeDismissCallback
import app.popup.Popup
import app.draleza.setAdapterWithReturnTransition
import app.draleza.scrollToTop

class PopupsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PresenterView<PopupsContainerPresenter>(context,
    attrs,
    defStyle,
    { createPresenter() }
) {

    // Passing true attaches the inflated layout to this view, so no separate addView is needed.
    private val binding =
        ViewBindingReflector(FragmentPopupsBinding::class.java).inflate(context.layoutInflater, this, true)

    // Clicks come back as adapter positions, not Popup objects.
    private val popupAdapter = PopupAdapter(::onPopupClick)

    // Property initializers and init blocks run in declaration order, so this block must stay
    // below binding and popupAdapter, or it would touch them before they are set.
    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setAdapterWithReturnTransition(popupAdapter)
        binding.recyclerView.itemAnimator = ScaleItemAnimator()
        binding.recyclerView.addItemDecoration(
            PopupItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.popups_inter_padding),
                resources.getDimensionPixelOffset(R.dimen.popups_margin_start)
            )
        )
        // The callback gets the swipe width as a pixel float from the dimension resource and
        // reports the swiped position to onItemSwiped.
        ItemTouchHelper(
            SwipeDismissCallback(
                resources.getDimension(R.dimen.swipe_width),
                ::onItemSwiped
            )
        ).attachToRecyclerView(binding.recyclerView)
    }

    private fun onItemSwiped(position: Int) {
        presenter.onItemDismissed(position)
    }

    private fun onPopupClick(position: Int) {
        presenter.onItemShown(position)
    }

    // The presenter sends the whole list each time, not single changes.
    fun setPopupDataItems(items: List<Popup>) {
        // the list shows its top, where a new popup comes first
        popupAdapter.submitList(items) { binding.recyclerView.scrollToTop() }
    }

    companion object {
        // Resolves the presenter from the application's DI component.
        private fun createPresenter(): PopupsContainerPresenter {
            // Called through the factory lambda given to PresenterView when this view is
            // constructed.
            return ScreenComponentProvider.requireValue().popupsContainerPresenter()
        }
    }
}
