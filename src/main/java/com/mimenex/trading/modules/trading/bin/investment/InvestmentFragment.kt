package com.mimenex.trading.modules.trading.bin.investment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.di3.ScreenComponentProvider
import app.money.AmountTextWatcher
import app.recyclerview.delegate.DelegationListAdapter
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentInvestmentBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import selector.SelectorAdapterDelegate
import selector.SelectorItem
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The investment amount sheet: the saved amounts (tap to pick, remove your own) and a field for a
 * custom amount, confirmed with the keyboard's done key. Driven by [InvestmentPresenter].
 */
class InvestmentFragment : NucleusFragment<InvestmentPresenter>(
    R.layout.fragment_investment,
    PresenterFactory { ScreenComponentProvider.requireValue().investmentPresenter() },
) {

    private val binding: FragmentInvestmentBinding by FragmentViewBindingProperty { fragment: InvestmentFragment ->
        InvestmentBindingCallback(ViewBindingReflector(FragmentInvestmentBinding::class.java))
            .invoke(fragment) as FragmentInvestmentBinding
    }

    private val adapter by lazy {
        DelegationListAdapter(
            SelectorAdapterDelegate(InvestmentClickCallback(presenter), InvestmentRemoveCallback(presenter)),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        AmountTextWatcher(InvestmentFormatCallback(presenter)).attachTo(binding.customInvestmentEditText)
        binding.customInvestmentEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.saveCustomInvestment()
                true
            } else {
                false
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    fun showInvestments(items: List<SelectorItem<Long>>) {
        binding.customInvestmentContainer.error = null
        // The list is diffed off the main thread; the sheet may be closed before it is shown.
        adapter.submitList(items) { if (view != null) InvestmentScrollCallback(this).invoke() }
    }

    fun showError(errorMessage: String) {
        binding.customInvestmentContainer.error = errorMessage
    }

    /** The entered amount in whole units, digits only (the field shows it formatted). */
    fun getCustomInvestmentText(): String =
        binding.customInvestmentEditText.text?.filter { it.isDigit() }?.toString().orEmpty()

    fun scrollToSelectedPosition() {
        val index = presenter.getSelectedIndex()
        if (index >= 0) binding.recyclerView.scrollToPosition(index)
    }
}
