/*
 * Declares the root dependency graph contract. Three inject methods receive objects created
 * outside the graph, three getters return builders for narrower component graphs, and the
 * remaining getters return presenters for app-wide screens. How each returned object is created
 * and scoped is decided by whatever implements this interface.
 */
package app.injection

import com.mimenex.trading.MainApplication
import com.mimenex.trading.common.notifications.fcm.FirebaseMessagingService
import com.mimenex.trading.helpers.gms.GooglePlayServicesInstallPresenter
import com.mimenex.trading.modules.legaldocuments.LegalDocumentsPresenter
import com.mimenex.trading.modules.maintenance.MaintenancePresenter
import com.mimenex.trading.modules.splash.SplashScreenPresenter
import com.mimenex.trading.modules.trading.update.SoftUpdateFragmentPresenter
import com.mimenex.trading.utils.images.ApplicationGlideModule
import com.mimenex.trading.views.components.TryAgainPresenter

interface AppComponent {
    fun injectApplication(application: MainApplication)
    fun injectGlideModule(applicationGlideModule: ApplicationGlideModule)
    fun injectMessagingService(firebaseMessagingService: FirebaseMessagingService)

    /**
     * Each builder getter returns a Builder whose build() yields a separate component, so callers
     * reach the screen, feature and cashier graphs through this root.
     */
    fun getLayoutBuilder(): ScreenComponent.Builder

    fun getFeatureBuilder(): FeatureComponent.Builder

    fun getCashierBuilder(): CashierComponent.Builder

    fun getGooglePlayServicesInstallPresenter(): GooglePlayServicesInstallPresenter

    fun getSplashPresenter(): SplashScreenPresenter

    fun getMaintenancePresenter(): MaintenancePresenter

    fun getSoftUpdatePresenter(): SoftUpdateFragmentPresenter

    fun getTryAgainPresenter(): TryAgainPresenter

    fun getLegalDocumentsPresenter(): LegalDocumentsPresenter
}
