/*
 * Shows the real balance and a paged transaction history, and passes every button tap, retry and
 * date-picker choice to the presenter. The paging adapter's load states are collected in the view
 * lifecycle scope and go through a LoadStateCollector to setLoadState, which toggles the progress
 * bar and the error view. The presenter drives the rest by calling the show, submit and scroll
 * methods. Scroll events go to a DateScrollListener, and scrollToDateIfLoaded moves the list only
 * when the date's rows are already paged in.
 */
package com.mimenex.trading.modules.balance

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.databinding.FragmentBalanceBinding
import com.nucleus.view.NucleusFragment
import datepicker.DatePickerHelper
import datepicker.Identifiable
import datepicker.TransactionHistoryAdapter
import kotlinx.coroutines.launch
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import java.time.LocalDate

/**
 * The balance screen: the real balance with deposit / withdrawal buttons and the transaction
 * history, paged, with a month picker. Driven by [BalanceScreenPresenter].
 */
class BalanceScreenFragment : NucleusFragment<BalanceScreenPresenter>(
    R.layout.fragment_balance,
    PresenterFactory { ScreenComponentProvider.requireValue().balanceScreenPresenter() },
) {

    private val binding: FragmentBalanceBinding by FragmentViewBindingProperty { fragment: BalanceScreenFragment ->
        BalanceScreenBindingFunction(ViewBindingReflector(FragmentBalanceBinding::class.java))
            .invoke(fragment) as FragmentBalanceBinding
    }

    // Built lazily on the fragment rather than on the binding, so one adapter and its paged data
    // are reused when the view is re-created.
    internal val transactionsAdapter by lazy { TransactionHistoryAdapter(TransactionClickFunction(this)) }

    // Obtained from the presenter on the first showRealBalance call, then reused for every later
    // balance update.
    private val balanceText by lazy { presenter.createBalanceText() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.transactionsRecycler.adapter = transactionsAdapter
        binding.transactionsRecycler.addOnScrollListener(DateScrollListener(this))
        binding.balanceHeader.deposit.setOnClickListener { presenter.openDeposit() }
        binding.balanceHeader.withdrawal.setOnClickListener { presenter.onPayoutClick() }
        binding.transactionsHeader.transactionsDate.setOnClickListener { presenter.onDatePickerClick() }
        binding.transactionListErrorView.setOnRetryClickListener { presenter.onPullToRefresh() }
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // starts again with the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            transactionsAdapter.loadStateFlow.collect(LoadStateCollector(this@BalanceScreenFragment))
        }
        super.onViewCreated(view, savedInstanceState)
        // Asks the presenter to show the date with no date given, and only after the base class's
        // onViewCreated has run.
        presenter.showDate(null)
    }

    fun onTransactionClick(transaction: Transaction) {
        presenter.onTransactionClick(transaction)
    }

    // registerForActivityResult may only be called before the fragment is started, so this must be
    // invoked early. The callback ignores the result and refreshes the balance whatever the
    // outcome.
    fun createActivityLauncher(): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { presenter.refreshBalance() }

    fun showRealBalance(balance: Long, animate: Boolean) {
        val amountView = binding.balanceHeader.amount.majorTextView
        // With animate the balance goes through the animated setter; otherwise the number is
        // written at once.
        if (animate) balanceText.setBalance(amountView, balance) else balanceText.setBalanceImmediately(amountView, balance)
    }

    fun submitTransactions(transactions: PagingData<Identifiable>) {
        // submitData suspends for as long as this paging generation is active, so it gets its own
        // coroutine in the view lifecycle scope; a newer submit replaces the previous data.
        viewLifecycleOwner.lifecycleScope.launch { transactionsAdapter.submitData(transactions) }
    }

    fun setLoadState(states: CombinedLoadStates) {
        // A late load state can arrive after the view is gone, and the binding must not be touched
        // then. For example, refresh Loading shows the progress and hides the error, Error hides
        // the progress and shows the error with a retry, and NotLoading hides both.
        if (view == null) return
        val refresh = states.refresh
        binding.transactionsProgressBar.progressbarRoot.isVisible = refresh is LoadState.Loading
        if (refresh is LoadState.Error) {
            binding.transactionListErrorView.showError(R.string.unknown_error, R.string.try_again)
            binding.transactionListErrorView.show()
        } else {
            binding.transactionListErrorView.hide()
        }
    }

    fun hideProgress() {
        if (view == null) return
        binding.transactionsProgressBar.progressbarRoot.isVisible = false
    }

    // stopLoading and stopRefreshing are aliases that only hide the progress bar.
    fun stopLoading() = hideProgress()

    fun stopRefreshing() = hideProgress()

    fun showDepositProgress(isLoading: Boolean) {
        if (view == null) return
        binding.balanceHeader.deposit.setLoadingState(isLoading)
    }

    fun showSelectedDate(date: String) {
        binding.transactionsHeader.transactionsDate.text = date
    }

    fun openDatePicker(currentDate: LocalDate) {
        // The helper gets the platform launch date and a callback that holds the presenter. The
        // selected date is set before showDialog, so the dialog opens on currentDate.
        DatePickerHelper(requireContext(), presenter.getPlatformLaunchDate(), RefreshTransactionsFunction(presenter)).apply {
            setSelectedDate(currentDate)
            showDialog()
        }
    }

    /** Scrolls to the first transaction of [date] or before; false when it is not loaded yet. */
    fun scrollToDateIfLoaded(date: LocalDate): Boolean {
        val position = transactionsAdapter.findPositionForDate(date) ?: return false
        binding.transactionsRecycler.scrollToPosition(position)
        return true
    }
}
