/*
 * Shows a two-button alert while money is left on the account, with its text taken from the
 * presenter. The presenter is driven by hand through the fragment's lifecycle: created in
 * onCreate, attached after the modal is set up, detached with the view and destroyed with the
 * fragment. Withdraw calls openCashier and close calls onCloseClick.
 */
package com.mimenex.trading.modules.profile.deletion.money

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentMoneyLeftBinding
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Shown by the profile deletion while money is left on the real account: the balance, a button
 * that goes to withdraw it and one that closes. Driven by [MoneyLeftPresenter].
 */
class MoneyLeftFragment : Fragment(R.layout.fragment_money_left) {

    private val binding: FragmentMoneyLeftBinding by FragmentViewBindingProperty { fragment: MoneyLeftFragment ->
        ViewBindingReflector(FragmentMoneyLeftBinding::class.java).bind(fragment)
    }

    /**
     * Lazy and held by the fragment, so every view the fragment creates uses the same presenter.
     */
    private val presenter: MoneyLeftPresenter by lazy { ScreenComponentProvider.requireValue().moneyLeftPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.create(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val modal = binding.alertModalView
        modal.setTitle(getString(R.string.money_left_title))
        // The subtitle is read after create but before takeView, so getModalText must work without
        // an attached view.
        modal.setSubTitle(presenter.getModalText())
        modal.positiveButton.text = getString(R.string.money_left_withdraw)
        modal.negativeButton.text = getString(R.string.money_left_close)
        modal.positiveButton.setOnClickListener { presenter.openCashier() }
        modal.negativeButton.setOnClickListener { presenter.onCloseClick() }
        // Attached last; the flag is true only when the fragment is not being restored from saved
        // state.
        presenter.takeView(this, savedInstanceState == null)
    }

    override fun onDestroyView() {
        // Dropped before super, so the presenter lets go of the views before they are destroyed.
        presenter.dropView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }
}
