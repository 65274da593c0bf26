/*
 * Shows the deposit form for one payment method, named by the country and handler passed to
 * newInstance, as a list built from the presenter's DepositContentVO. Injection runs first in
 * onCreate and sets viewModelFactory, which the lazily built adapter needs for its banner
 * delegate, so nothing may touch the adapter before then. The presenter is created in onCreate,
 * gets the view in onViewCreated and switches it between the loading, data, error and empty
 * states. Retry reloads the deposit with the same arguments, and a tap on the deposit button goes
 * to the presenter's sendDeviceFingerprint.
 */
package com.mimenex.trading.modules.brironia.deposit

import android.os.Bundle
import app.update.mode.CyraZoBannerAdapterDelegate
import header.ui.HeaderDelegate
import zenrotix.ZenroTixAdapterDelegate
import cashier.infomessage.InfoMessageAdapterDelegate
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.amount.preset.AmountPresetAdapterDelegate
import app.cashier.inject.DepositArguments
import app.deposit.DepositContentVO
import app.di3.ErrorComponentProvider
import app.recyclerview.delegate.DelegationListAdapter
import app.ui.additionalfield.AdditionalFieldAdapterDelegate
import cashier.additionalinfo.CashierAdditionalInfoDropdownDelegate
import cashier.deposit.DepositAmountAdapterDelegate
import com.mimenex.trading.R
import databinding.FragmentCashierDepositBinding
import title.adapter.TitleAdapterDelegate
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import viewmodel.factory.ViewModelFactoryHolder

/**
 * Native cashier deposit form of one payment method: amount field, presets and extra fields in a
 * list, the payback line and the deposit button. [CashierDepositPresenter] drives it.
 */
class CashierDepositFragment : Fragment(R.layout.fragment_cashier_deposit) {

    /** Set by CashierComponent.injectDepositFragment. */
    lateinit var viewModelFactory: ViewModelFactoryHolder

    private val binding: FragmentCashierDepositBinding by FragmentViewBindingProperty(
        BindFragmentReference(ViewBindingReflector(FragmentCashierDepositBinding::class.java)).let { bind ->
            { fragment: Fragment -> bind(fragment) as FragmentCashierDepositBinding }
        }
    )

    /**
     * The arguments are read once, on first access, from the bundle that newInstance filled under
     * ARG_DEPOSIT.
     */
    val depositArguments: DepositArguments by lazy {
        DepositArgumentReader(this, ARG_DEPOSIT, null).invoke() as DepositArguments
    }

    private val component by lazy { ErrorComponentProvider.requireValue() }

    private val presenter: CashierDepositPresenter by lazy { component.getDepositPresenter() }

    private val adapter by lazy {
        DelegationListAdapter(
            DepositAmountAdapterDelegate(presenter.depositAmountCallback),
            AmountPresetAdapterDelegate { AmountPresetClickFunction(presenter).invoke(it) },
            TitleAdapterDelegate(),
            CashierAdditionalInfoDropdownDelegate(),
            AdditionalFieldAdapterDelegate(),
            InfoMessageAdapterDelegate(),
            // the mapper's headers, the increased-profit mini banner and the footer (DepositScreenMapper)
            HeaderDelegate(),
            CyraZoBannerAdapterDelegate(viewModelFactory),
            ZenroTixAdapterDelegate(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the presenter is created, so
        // viewModelFactory is set before any later step can build the adapter.
        component.injectDepositFragment(this)
        super.onCreate(savedInstanceState)
        presenter.create(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tryAgainView.setOnRetryClickListener { presenter.loadDeposit(depositArguments) }
        binding.depositButton.setOnClickListener { presenter.sendDeviceFingerprint() }
        presenter.takeView(this, savedInstanceState == null)
    }

    override fun onDestroyView() {
        presenter.dropView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * showLoading, showData and showError each set all three of the progress bar, the list and the
     * retry view, so any one of these calls fully replaces the state left by the others.
     */
    fun showLoading() {
        binding.progressBar.isVisible = true
        binding.recyclerView.isVisible = false
        binding.tryAgainView.hide()
    }

    fun showData() {
        binding.progressBar.isVisible = false
        binding.recyclerView.isVisible = true
        binding.tryAgainView.hide()
    }

    fun showError() {
        binding.progressBar.isVisible = false
        binding.recyclerView.isVisible = false
        binding.tryAgainView.show()
    }

    /** The form has nothing to fill in: only the deposit button stays. */
    fun showEmpty() {
        // Only the list is hidden; the progress bar and the retry view keep whatever state they
        // already had.
        binding.recyclerView.isVisible = false
    }

    fun showDepositContent(vo: DepositContentVO) {
        requireActivity().title = vo.paymentMethodTitle
        // The scroll runs in the commit callback of submitList, after the new list has been
        // applied, so the position refers to the new items.
        adapter.submitList(vo.adapterItems) {
            // Positions out of range are skipped: with 5 items, -1 or 5 causes no scroll, while 4
            // scrolls to the last item.
            if (vo.positionToScroll >= 0 && vo.positionToScroll < vo.adapterItems.size) {
                binding.recyclerView.scrollToPosition(vo.positionToScroll)
            }
        }
        binding.paybackView.isVisible = vo.paybackVO != null
        vo.paybackVO?.let {
            binding.paybackPercentLabel.text = it.paybackPercentText
            binding.paybackSumLabel.text = it.paybackSumText
        }
        with(binding.depositButton) {
            // With a fee text the button shows two lines, the sum and then the fee, for example
            // "100 USD" over "incl. fee 2 USD"; with an empty fee text it shows the sum alone.
            text = if (vo.depositButtonVO.includingFeeText.isEmpty()) {
                vo.depositButtonVO.depositSumText
            } else {
                "${vo.depositButtonVO.depositSumText}\n${vo.depositButtonVO.includingFeeText}"
            }
            setTextColor(vo.depositButtonVO.textColor)
            isEnabled = vo.depositButtonVO.isEnabled
            setLoadingState(vo.depositButtonVO.isLoading)
        }
    }

    fun showMessage(@StringRes message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val ARG_DEPOSIT = "deposit_arguments"

        /**
         * The arguments are stored as one Serializable DepositArguments, so depositArguments can
         * read them back from the fragment's arguments after the fragment is recreated.
         */
        fun newInstance(countryIso: String, handler: String) = CashierDepositFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_DEPOSIT, DepositArguments(countryIso, handler)) }
        }
    }
}
