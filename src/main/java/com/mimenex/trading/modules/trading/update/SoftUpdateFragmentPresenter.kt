/*
 * Presents the non-forced update screen. On attach it records a shown event with isForce false and
 * gives the view the square logo, while requestSoftUpdate starts the update through the
 * UpdateManager.
 */
package com.mimenex.trading.modules.trading.update

import app.core2.LogoSet
import app.update2.UpdateManager
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.presentation.Presenter

class SoftUpdateFragmentPresenter(
    private val softUpdateUseCase: UpdateManager,
    private val logoProvider: LogoSet,
    private val appAnalytics: AnalyticsTracker
) : Presenter<SoftUpdateFragment>() {

    fun requestSoftUpdate() {
        softUpdateUseCase.startUpdate()
    }

    override fun onViewAttached(view: SoftUpdateFragment) {
        super.onViewAttached(view)

        appAnalytics.trackUpdateScreenShown(isForce = false)

        view.setLogo(logoProvider.getSquareLogo())
    }
}
