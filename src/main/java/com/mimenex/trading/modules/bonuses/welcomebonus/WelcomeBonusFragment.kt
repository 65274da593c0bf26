/*
 * Shows or hides a welcome bonus banner in a fragment whose presenter comes from the screen
 * component, through the factory passed to the Nucleus base class. The presenter calls showBanner,
 * hideBanner and setLoading. Each of them returns at once when the fragment has no view, since the
 * binding can only be reached while a view exists. The deposit button forwards its clicks to the
 * presenter's onBannerClick, and a transitions helper is run on the fragment in onCreate.
 */
package com.mimenex.trading.modules.bonuses.welcomebonus

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.ui.banner.BannerModel
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentWelcomeBonusBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The welcome bonus banner: the bonus, a countdown until the coupon expires and a deposit button
 * that opens the cashier with the coupon. Driven by [WelcomeBonusPresenter].
 */
class WelcomeBonusFragment : NucleusFragment<WelcomeBonusPresenter>(
    R.layout.fragment_welcome_bonus,
    PresenterFactory { ScreenComponentProvider.requireValue().welcomeBonusPresenter() },
) {

    private val binding: FragmentWelcomeBonusBinding by FragmentViewBindingProperty { fragment: WelcomeBonusFragment ->
        WelcomeBonusFragmentBinder(ViewBindingReflector(FragmentWelcomeBonusBinding::class.java))
            .invoke(fragment) as FragmentWelcomeBonusBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WelcomeBonusFragmentTransitions(this).invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.bonusDepositButton.setOnClickListener { presenter.onBannerClick() }
        super.onViewCreated(view, savedInstanceState)
    }

    fun showBanner(banner: BannerModel) {
        if (view == null) return
        binding.welcomeBonusRoot.isVisible = true
        binding.bonusSale.text = banner.sale
        binding.bonusSaleTitle.text = banner.saleTitle
        // Minutes and seconds arrive as ready texts in the model, and this method runs no
        // countdown of its own, so each change of the shown time needs a new showBanner call.
        binding.promotionMinutesValue.text = banner.minutesCount
        binding.promotionSecondsValue.text = banner.secondsCount
        banner.getBannerImageRequestValue().into(binding.bonusImage)
    }

    fun hideBanner() {
        if (view == null) return
        binding.welcomeBonusRoot.isVisible = false
    }

    fun setLoading(isLoading: Boolean) {
        if (view == null) return
        binding.bonusDepositButton.setLoadingState(isLoading)
    }
}
