/*
 * Implements the UpgradeStatusCallback that the presenter drives. showUpgradeStatus fills the
 * banner from a value object and hides the whole root when no upgrade is needed. setLoadingState
 * disables and dims the upgrade button while the presenter's action is in progress. A tap on the
 * button goes to presenter.showUpgradePopup.
 */
package com.mimenex.trading.modules.trading.lanterel.upgradestatus

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.upgrade.UpgradeStatusCallback
import app.upgrade.UpgradeStatusVO
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentUpgradeStatusBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The "upgrade status" banner on the trading screen: the next status and its icon, and a button
 * that opens the cashier (loading while it starts). Driven by [UpgradeStatusPresenter].
 */
class UpgradeStatusFragment : NucleusFragment<UpgradeStatusPresenter>(
    R.layout.fragment_upgrade_status,
    PresenterFactory { ScreenComponentProvider.requireValue().upgradeStatusPresenter() },
), UpgradeStatusCallback {

    private val binding: FragmentUpgradeStatusBinding by FragmentViewBindingProperty { fragment: UpgradeStatusFragment ->
        UpgradeStatusBindFunction(ViewBindingReflector(FragmentUpgradeStatusBinding::class.java))
            .invoke(fragment) as FragmentUpgradeStatusBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.upgradeButton.setOnClickListener { presenter.showUpgradePopup() }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showUpgradeStatus(upgradeStatusVO: UpgradeStatusVO) {
        // When isNeedUpgrade is false the root is hidden, but the message and icon below are still
        // set, so they are current if a later state shows the banner again.
        binding.upgradeStatusRoot.isVisible = upgradeStatusVO.isNeedUpgrade
        binding.upgradeStatusMessage.text = upgradeStatusVO.message
        binding.statusIcon.setImageDrawable(upgradeStatusVO.icon)
    }

    override fun setLoadingState(isInLoadingState: Boolean) {
        binding.upgradeButton.isEnabled = !isInLoadingState
        // While loading, the button is disabled and drawn at LOADING_ALPHA, which is 0.5.
        // Otherwise it is enabled at full opacity 1.
        binding.upgradeButton.alpha = if (isInLoadingState) LOADING_ALPHA else 1f
    }

    private companion object {
        const val LOADING_ALPHA = 0.5f
    }
}
