/*
 * Shows a welcome-bonus banner with a live countdown until the current deposit coupon expires,
 * measured against server time. Attaching the view marks the coupon explored and starts a
 * one-thread scheduler. Every second it posts a refresh to the main thread. Each refresh reads the
 * coupon again and either shows the banner with the remaining time or hides it. A banner click
 * opens the cashier with the coupon code.
 */
package com.mimenex.trading.modules.bonuses.welcomebonus

import app.ui.banner.WelcomeBonusBannerMapper
import app.cashier.CashierLauncher
import com.mimenex.trading.data.rest.api.response.DepositCoupon
import com.mimenex.trading.presentation.AsyncPresenter
import app.coupons.CouponIdsCollector
import app.coupons.WelcomeBonusCoupons
import app.datetime.DateUtils2
import app.mvp.ScopeProvider
import TaskQueue.MainThreadDispatcher
import app.core2.ServerTimeProvider
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class WelcomeBonusPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val serverTimeProvider: ServerTimeProvider,
    private val cashierCouponsRepository: WelcomeBonusCoupons,
    private val exploredCouponsInteractor: CouponIdsCollector,
    private val welcomeBonusMapper: WelcomeBonusBannerMapper,
    private val cashierLauncher: CashierLauncher
) : AsyncPresenter<WelcomeBonusFragment>(coroutineScopeFactory) {

    /**
     * Created in onAttachView and shut down in onDestroyView, so attach must run before destroy or
     * the lateinit read fails.
     */
    private lateinit var scheduler: ScheduledExecutorService

    // Runs on the scheduler thread and hands the countdown update to the main thread.
    private val refreshTask = Runnable {
        MainThreadDispatcher.post { updateCountdown(getDepositCoupon()) }
    }

    override fun onAttachView(view: WelcomeBonusFragment) {
        super.onAttachView(view)

        getDepositCoupon()?.let {
            exploredCouponsInteractor.markCouponExplored(it.coupon.id)
        }

        scheduler = Executors.newSingleThreadScheduledExecutor()
        // An initial delay of 0 draws the banner at once, then it refreshes every second.
        scheduler.scheduleAtFixedRate(refreshTask, 0, 1, TimeUnit.SECONDS)
    }

    override fun onDestroyView() {
        scheduler.shutdownNow()
        super.onDestroyView()
    }

    private fun updateCountdown(welcomeBonus: DepositCoupon?) {
        val remainingTime = welcomeBonus.getRemainingTime()
        // A null coupon or a missing validTo gives 0, so the banner hides. One expiring 90,500 ms
        // after server time shows 90 seconds.
        if (remainingTime <= 0) {
            hideBonus()
            return
        }

        welcomeBonus?.let {
            showBonus(welcomeBonus, remainingTime)
        }
    }

    private fun showBonus(welcomeBonus: DepositCoupon, serverDelta: Long) {
        // toSeconds truncates, so 90,500 ms becomes 90 s before being split.
        val duration = DateUtils2.splitDuration(TimeUnit.MILLISECONDS.toSeconds(serverDelta))
        view?.showBanner(welcomeBonusMapper.createBanner(welcomeBonus, duration))
    }

    fun onBannerClick() {
        // The code is read before the coroutine starts and may be null.
        val couponCode = cashierCouponsRepository.currentCoupon?.coupon?.code
        launch {
            view?.setLoading(true)
            cashierLauncher.launchCashier("bonus_banner", couponCode)
            view?.setLoading(false)
        }
        hideBonus()
    }

    private fun hideBonus() {
        view?.hideBanner()
    }

    private fun getDepositCoupon(): DepositCoupon? {
        return cashierCouponsRepository.currentCoupon
    }

    // Milliseconds left until the coupon expires, measured against server time.
    private fun DepositCoupon?.getRemainingTime(): Long {
        return this?.coupon?.validTo?.time?.minus(serverTimeProvider.getServerTimeMs()) ?: 0
    }
}
