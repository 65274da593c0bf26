package app.injection

import com.mimenex.trading.MainApplication
import com.mimenex.trading.common.notifications.fcm.FirebaseMessagingService
import com.mimenex.trading.helpers.gms.GooglePlayServicesInstallPresenter
import com.mimenex.trading.modules.splash.SplashScreenPresenter
import com.mimenex.trading.utils.images.ApplicationGlideModule
import com.mimenex.trading.views.components.TryAgainPresenter

/**
 * What the root component offers the application: attach hands it the registry of start-up
 * initializers; the launcher takes its presenter from here.
 */
interface BaseComponent {
    fun attach(application: MainApplication)

    fun getSplashPresenter(): SplashScreenPresenter

    fun getTryAgainPresenter(): TryAgainPresenter

    val googlePlayServicesInstallPresenter: GooglePlayServicesInstallPresenter

    fun injectMessagingService(firebaseMessagingService: FirebaseMessagingService)

    fun injectGlideModule(applicationGlideModule: ApplicationGlideModule)
}
