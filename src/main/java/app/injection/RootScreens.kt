package app.injection

import app.auth.popup.PageContentFetcher
import app.providers.SupportProvidersModule
import com.mimenex.trading.modules.legaldocuments.LegalDocumentsPresenter
import com.mimenex.trading.modules.maintenance.MaintenancePresenter
import com.mimenex.trading.modules.trading.update.SoftUpdateFragmentPresenter

/*
 * The root component's presenters that AppComponent declares beside the start's (maintenance, the
 * soft update and the legal documents), kept out of TradingComponent so the start compiles without their screens.
 * A new presenter on every call, over the root component's bindings.
 */

/** The maintenance screen's presenter; it shares the splash's core loading (the ArticleHost). */
fun TournamentCertificateSource.getMaintenancePresenter(): MaintenancePresenter {
    val root = this as TradingComponent
    return MaintenancePresenter(
        root.scopeProvider,
        root.updateFlowPresenter,
        root.maintenanceStateUseCase,
        root.splashPresenter,
    )
}

/** The client agreement / privacy policy screen's presenter. */
fun TournamentCertificateSource.getLegalDocumentsPresenter(): LegalDocumentsPresenter {
    val root = this as TradingComponent
    return LegalDocumentsPresenter(
        root.scopeProvider,
        SupportProvidersModule.provideLegalDocumentsUseCase(
            root.context,
            root.appProviders.createPageCache(root.context, PageContentFetcher(root.apiServices, root.localeManager)),
            root.customTabsLauncher,
            root.reviewerModeChecker,
        ),
    )
}

/** The soft update screen's presenter; it starts the update that the shared update manager found. */
fun TournamentCertificateSource.getSoftUpdatePresenter(): SoftUpdateFragmentPresenter {
    val root = this as TradingComponent
    return SoftUpdateFragmentPresenter(root.graph.updateManager, root.logoSet, root.analyticsTracker)
}
