package com.mimenex.trading.modules.cashier

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.cashier.CashierOpeningArguments
import app.di3.ScreenComponentProvider
import app.tabs.BackPressConsumer
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ActivityCashierBinding
import navigation.addBackPressedCallback
import ui.binding.ViewBindingReflector

/**
 * The web cashier: one container holding the [CashierFragment] opened with the "arguments" extra
 * that CashierLauncher puts in the intent. Back goes back in the cashier's pages first and closes
 * the activity from the first one. Driven by [CashierActivityPresenter].
 */
class CashierActivity : AppCompatActivity() {

    private val presenter: CashierActivityPresenter by lazy {
        ScreenComponentProvider.requireValue().cashierActivityPresenter()
    }

    private lateinit var binding: ActivityCashierBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cashier)
        binding = ActivityBindingRef(ViewBindingReflector(ActivityCashierBinding::class.java))
            .invoke(this) as ActivityCashierBinding
        val backPressHandler = BackPressHandlerRef(this)
        addBackPressedCallback(this, BackPressConsumer { backPressHandler() })
        presenter.create(savedInstanceState)
        presenter.takeView(this, isFirstCreation = savedInstanceState == null)
        presenter.handleIntent(intent)
    }

    override fun onDestroy() {
        presenter.dropView()
        presenter.destroy()
        super.onDestroy()
    }

    /** Opens the cashier page for [arguments]; a recreated activity keeps the fragment it restored. */
    fun setArguments(arguments: CashierOpeningArguments) {
        if (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) != null) return
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, CashierFragment.newInstance(arguments))
            .commit()
    }

    /** True when the cashier went back a page; false lets back close the activity. */
    fun handleOnBackPressed(): Boolean {
        val fragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as? CashierFragment
        if (fragment?.goBack() == true) return true
        presenter.onBackPressed()
        return false
    }

    /** A payout with no purses to pay to: the deposit is opened instead. */
    fun startPayout() = presenter.startPayout()
}
