/*
 * Connects the install view to a help-center launcher, and each install() call is forwarded
 * straight to launch() with no state or checks.
 */
package com.mimenex.trading.helpers.gms

import com.mimenex.trading.presentation.Presenter
import app.playservices.HelpCenterLauncher

class GooglePlayServicesInstallPresenter(
        private val googlePlayServicesInstallUseCase: HelpCenterLauncher,
) : Presenter<GooglePlayServicesInstallView>() {

    fun install() {
        googlePlayServicesInstallUseCase.launch()
    }
}
