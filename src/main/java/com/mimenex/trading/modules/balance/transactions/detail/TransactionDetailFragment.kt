/*
 * Renders one transaction passed in the fragment arguments. The presenter receives that
 * transaction on clicks and answers with a TransactionDetailVO, which showDetails spreads over the
 * header, the status card and the sum rows. The status list is shown or folded by setExpanded.
 * Every optional text or sum is shown or hidden by whether its value is null.
 */
package com.mimenex.trading.modules.balance.transactions.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.pendingtime.TransactionDetailSum
import app.pendingtime.TransactionDetailVO
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.databinding.FragmentTransactionDetailBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import transactiondetail.status.TransactionDetailStatusAdapter
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Details of one transaction: type, current status (the full status history folds out), the sums
 * and the copy-id / contact-support actions. Driven by [TransactionDetailPresenter].
 */
class TransactionDetailFragment : NucleusFragment<TransactionDetailPresenter>(
    R.layout.fragment_transaction_detail,
    PresenterFactory { ScreenComponentProvider.requireValue().transactionDetailPresenter() },
) {

    private val binding: FragmentTransactionDetailBinding by FragmentViewBindingProperty { fragment: TransactionDetailFragment ->
        FragmentBindingFunction(ViewBindingReflector(FragmentTransactionDetailBinding::class.java))
            .invoke(fragment) as FragmentTransactionDetailBinding
    }

    // Read lazily from ARG_TRANSACTION on first use, so the fragment must be created through
    // newInstance before any click or getTransaction call.
    private val transaction: Transaction by lazy { TransactionArgumentReader(this, ARG_TRANSACTION, null).invoke() }

    // Built on first access in onViewCreated, with an action object that holds the presenter.
    private val statusAdapter by lazy { TransactionDetailStatusAdapter(PaymentLimitsHelpCenterAction(presenter)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cardLayout.statusesRecycler.adapter = statusAdapter
        binding.cardLayout.copyId.setOnClickListener { presenter.copyTransactionId() }
        binding.cardLayout.contactSupport.setOnClickListener { presenter.contactSupport(transaction) }
        binding.cardLayout.currentStatusView.setOnClickListener { presenter.toggleDetails(transaction) }
        super.onViewCreated(view, savedInstanceState)
    }

    // JvmName exposes this getter to Java callers as transactionArgument().
    @JvmName("transactionArgument")
    fun getTransaction(): Transaction = transaction

    fun showToast(@StringRes textId: Int) {
        Toast.makeText(requireContext(), textId, Toast.LENGTH_SHORT).show()
    }

    fun setExpanded(expanded: Boolean) {
        binding.cardLayout.statusesGroup.isVisible = expanded
        // Expanded turns the arrow to 180 degrees and collapsed sets it back to 0, so repeated
        // calls with the same value change nothing.
        binding.cardLayout.showStatusesIcon.rotation = if (expanded) 180f else 0f
    }

    fun showDetails(vo: TransactionDetailVO) {
        binding.headerLayout.icon.setImageDrawable(vo.typeIcon)
        binding.headerLayout.type.setContentText(vo.name)
        // When nameInfo is null the description is hidden and its old text is left in place; only
        // a non-null value replaces it. The status description below follows the same rule.
        binding.headerLayout.type.setDescriptionVisibility(vo.nameInfo != null)
        vo.nameInfo?.let { binding.headerLayout.type.setDescriptionText(it) }

        val status = vo.currentTransactionStatus
        binding.cardLayout.currentStatusIcon.setImageDrawable(status.icon)
        binding.cardLayout.currentStatus.setContentText(status.name)
        binding.cardLayout.currentStatus.setDescriptionVisibility(status.description != null)
        status.description?.let { binding.cardLayout.currentStatus.setDescriptionText(it) }
        statusAdapter.submitList(vo.transactionStatuses)
        binding.cardLayout.contactButtonGroup.isVisible = vo.isSupportButtonVisible

        // Each optional sum hides its whole group when null, while the total is always written.
        // For example, with couponBonus null and amount present, only the amount row and the total
        // are visible.
        with(binding.sumLayout) {
            showSum(amountGroup, amountLabel, amountValue, vo.amount)
            showSum(couponBonusGroup, couponBonusLabel, couponBonusValue, vo.couponBonus)
            showSum(riskFreeTradesGroup, riskFreeTradesLabel, riskFreeTradesValue, vo.riskFreeTrades)
            totalValue.text = vo.total
        }
    }

    private fun showSum(group: Group, label: TextView, value: TextView, sum: TransactionDetailSum?) {
        // When sum is null, the label and value keep their old text but stay hidden along with the
        // group.
        group.isVisible = sum != null
        if (sum != null) {
            label.text = sum.label
            value.text = sum.value
        }
    }

    companion object {
        private const val ARG_TRANSACTION = "transaction"

        fun newInstance(transaction: Transaction) = TransactionDetailFragment().apply {
            arguments = bundleOf(ARG_TRANSACTION to transaction)
        }
    }
}
