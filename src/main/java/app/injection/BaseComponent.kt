package app.injection

import com.mimenex.trading.MainApplication
import com.mimenex.trading.modules.splash.SplashScreenPresenter

/**
 * What the root component offers the application: attach hands it the registry of start-up
 * initializers; the launcher takes its presenter from here.
 */
interface BaseComponent {
    fun attach(application: MainApplication)

    fun getSplashPresenter(): SplashScreenPresenter
}
