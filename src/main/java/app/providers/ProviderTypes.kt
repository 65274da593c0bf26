/*
 * Gives types from the auth, install, tracking, restriction, legal and other packages the names
 * that this package's provider classes declare them by. A typealias creates no new type, so each
 * name and its target are one type. A value passes between code using either name without
 * conversion. Changing a target here changes the type of every declaration that uses the alias.
 * TrackTokenUpdater, in this package, takes its scope, its track-token use case and its
 * API-services initializer through these names.
 */
package app.providers

import app.auth.AuthConfigCache
import app.auth.AuthConfigLoader
import app.auth.ConfigCache
import app.auth.ConfigLoader
import app.auth.ConfigSyncManager
import app.browser.tabs.CommonPreferences
import app.browser.tabs.CustomTabsLauncher
import app.flags.FeatureFlags
import app.identity.FirebaseInstanceIdLoader
import app.install.AttributionHandler
import app.install.InstallAttributionTracker
import app.install.InstallConversionStore
import app.install.InstallPreferences
import app.locale.LocaleManager
import app.misarex.restriction.ElleLorUseCase
import app.misarex.restriction.FttRestriction
import app.misarex.restriction.MisaRexAvailability
import app.misarex.restriction.MisaRexComparator
import app.misarex.restriction.MisaRexProvider
import app.money.AliasProvider
import app.money.MarketSchedule
import app.network.CookieSyncController
import app.payments2.PaymentAvailabilityConfig
import app.reviewmode.ReviewerModeChecker
import app.startup.RequestLogStore
import app.status.StatusResources
import app.status.StatusViewModel
import app.status.TradingAccessGate
import help.article.HelpCenterLocaleManager
import kotlinx.coroutines.CoroutineScope
import lottery.flags.LotteryFeatureGate
import NorraFen.RemoteConfig
import tracking.AttributionManager
import tracking.InstallTracker
import WellaRo.RemoteConfigReader
import app.install.ErrorFactory
import app.install.InstallRequestFactory
import app.payments2.PaymentsFeatureRestriction
import app.support.zendesk.ZendeskConfig
import help.article.HelpCenterIds
import legal.consent.LegalLinkLauncher
import legal.consent.LegalLinksBuilder
import legal.consent.PolicyPathProvider
import legal.consent.PrivacyAgreementPresenter

// The names the modules of this package give the types they provide, for the classes that hold
// them.

typealias AppScope = CoroutineScope
/**
 * This is the same type as the RemoteConfig that ZendeskMessagingInitializer in app.reset takes as
 * its remoteConfigLoader.
 */
typealias RemoteConfigLoader = RemoteConfig
typealias AppLoadingLogger = RequestLogStore
typealias ReviewerModeAvailabilityUseCase = ReviewerModeChecker
typealias FeatureToggle = FeatureFlags
typealias CommonPrefs = CommonPreferences
/**
 * The target is written with its full package because the alias has the same simple name as its
 * target, so the target is not imported by that name in this file.
 */
typealias ResumedActivityProvider = app.activity.ResumedActivityProvider
typealias PaymentsRestrictionProvider = PaymentAvailabilityConfig
/**
 * TrackTokenUpdater waits for the first value of this type's changedFlow before it sends any
 * attribution.
 */
typealias ApiServicesInitializer = CookieSyncController
typealias AppsFlyerErrorHandler = InstallAttributionTracker
typealias AppsFlyerIdProvider = AliasProvider
typealias AssetScheduleHelper = MarketSchedule
typealias FttRestrictionConfig = FttRestriction
typealias HelpCenterConfig = HelpCenterLocaleManager
typealias InstallAnalyticsUseCase = AttributionHandler
typealias InstallPrefs = InstallPreferences
typealias InstanceIdLoader = FirebaseInstanceIdLoader
typealias LocaleUseCase = LocaleManager
typealias StatusMapper = StatusResources
typealias StatusesAvailabilityUseCase = TradingAccessGate
typealias TrackTokenLoader = InstallTracker
/**
 * TrackTokenUpdater drives the install attribution through this type: attributionFlow,
 * isInstallTracked, shouldRequestInstall, sendInstallRequest and trackAttribution.
 */
typealias TrackTokenUseCase = AttributionManager
typealias HelpCenterStatusUseCase = StatusViewModel
typealias ApiAuthConfigLoader = AuthConfigLoader
typealias ApiConfigLoader = ConfigLoader
typealias AuthConfigStorage = AuthConfigCache
typealias PrivateConfigStorage = ConfigCache
typealias TradingToolsAvailabilityChecker = ElleLorUseCase
typealias DefaultMisaRexProvider = MisaRexProvider
typealias TrafficTypeConfig = LotteryFeatureGate
typealias ConfigUpdater = ConfigSyncManager
typealias TradingToolsAvailabilityConfig = MisaRexAvailability
typealias WebHostProvider = RemoteConfigReader
typealias HelpCenterArticleIdProvider = HelpCenterIds
typealias PaymentsRestrictionConfig = PaymentsFeatureRestriction
typealias LegalDocumentsUseCase = PrivacyAgreementPresenter
typealias ExternalLegalDocumentsUseCase = LegalLinkLauncher
typealias AuthorizationLegalDocumentsController = LegalLinksBuilder
typealias PrivacyPolicyLandingPathProvider = PolicyPathProvider
typealias RemoteConfigGsonRepository = ZendeskConfig
typealias AppsFlyerRequestErrorMapper = ErrorFactory
typealias AttributionIdProvider = InstallRequestFactory
/**
 * This alias and the next two are internal, so they are visible only within the module and cannot
 * appear in its public declarations.
 */
internal typealias ChromeCustomTabController = CustomTabsLauncher
internal typealias InstallConversionUseCase = InstallConversionStore
internal typealias InstallTradingToolsUseCase = MisaRexComparator
