/*
 * Shows a title and a description explaining why the cashier is blocked; the presenter sets both
 * through setBlockedInfo. The presenter is taken lazily from the error component and follows the
 * fragment's lifecycle: it is created in onCreate, given the view in onViewCreated, released in
 * onDestroyView and destroyed in onDestroy.
 */
package com.mimenex.trading.modules.brironia.blocked

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.di3.ErrorComponentProvider
import cashier.blocking.CashierBlockedVO
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentCashierBlockedBinding
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Tells the user the cashier cannot be used from here; [CashierBlockedPresenter] fills in why.
 */
class CashierBlockedFragment : Fragment(R.layout.fragment_cashier_blocked) {

    private val binding by FragmentViewBindingProperty(
        CashierBlockedBinder(ViewBindingReflector(FragmentCashierBlockedBinding::class.java))
    )

    private val presenter: CashierBlockedPresenter by lazy {
        ErrorComponentProvider.requireValue().getBlockedPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.create(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is true only when there is no saved state, so the presenter can tell a first
        // opening from a recreation.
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

    fun setBlockedInfo(info: CashierBlockedVO) {
        binding.title.text = info.title
        binding.description.text = info.description
    }

    companion object {
        fun newInstance() = CashierBlockedFragment()
    }
}
