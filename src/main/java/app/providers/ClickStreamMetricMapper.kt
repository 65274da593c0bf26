/*
 * Builds the app's analytics trackers and helpers, each function constructing one object from the
 * dependencies passed in. The object holds no state, so each create call returns a fresh instance,
 * and sharing one across the app is up to the caller. getManifestUtils alone hands back an
 * existing instance. Most trackers receive the same UserEventCatcher, and several also take a
 * Context to read the brand name. createAppAnalytics composes objects built by other functions
 * here, so those must exist first, and createAppAnalyticsWrapper in turn needs its result.
 */
package app.providers

import android.content.Context
import RenbeTo.AccountManager
import app.contextutil.ManifestUtils
import app.contextutil.getBrandName
import app.currency.CurrencyManager
import app.locale.LocaleManager
import app.profile.UserProfileManager
import app.core2.ServerTimeProvider
import app.providers.HelpCenterStatusUseCase
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.common.analitycs.UserEventCatcher
import com.mimenex.trading.common.analitycs.AuthScreenEvents
import com.mimenex.trading.common.analitycs.BrandEventsTracker
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import com.mimenex.trading.common.analitycs.DrawingToolsAnalytics
import com.mimenex.trading.common.analitycs.EconomicCalendarEvents
import com.mimenex.trading.common.analitycs.ErrorAnalytics
import com.mimenex.trading.common.analitycs.HallOfFameEventTracker
import com.mimenex.trading.common.analitycs.IncreaseProfitAnalytics
import com.mimenex.trading.common.analitycs.LimitCalnoDorEvents
import com.mimenex.trading.common.analitycs.LoadingFailedAnalytics
import com.mimenex.trading.common.analitycs.LotteryEvents
import com.mimenex.trading.common.analitycs.MainScreenEvents
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.common.analitycs.PreferencesAnalyticsTracker
import com.mimenex.trading.common.analitycs.PushPermissionAnalytics
import com.mimenex.trading.common.analitycs.RateAppAnalytics
import com.mimenex.trading.common.analitycs.ReferralEvents
import com.mimenex.trading.common.analitycs.ResetTask
import com.mimenex.trading.common.analitycs.StoryAnalytics
import com.mimenex.trading.common.analitycs.ToastAnalytics
import com.mimenex.trading.common.analitycs.TradingAssetEvents
import com.mimenex.trading.common.analitycs.TradingSignalReporter
import com.mimenex.trading.common.analitycs.TransactionAnalytics
import com.mimenex.trading.common.analitycs.UserAnalyticsTracker
import com.mimenex.trading.common.analitycs.UserStatusProvider

object ClickStreamMetricMapper {
    /**
     * ManifestUtils is referenced as a value rather than constructed, so every call yields the
     * same shared instance. That instance is what createManifestAnalytics expects as its
     * manifestUtils argument.
     */
    fun getManifestUtils(): ManifestUtils {
        return ManifestUtils
    }

    /**
     * Builds a new ResetTask with no arguments on each call, so two calls give two separate
     * instances.
     */
    fun createDefaultEventCatcher(): ResetTask {
        return ResetTask()
    }

    /**
     * Returns an EconomicCalendarEvents built only from the shared catcher. The function name does
     * not describe the returned type, so callers should go by the return type.
     */
    fun createSessionTracker(userEventCatcher: UserEventCatcher): EconomicCalendarEvents {
        return EconomicCalendarEvents(
            userEventCatcher = userEventCatcher,
        )
    }

    fun createScreenTracker(userEventCatcher: UserEventCatcher): LoadingFailedAnalytics {
        return LoadingFailedAnalytics(
            userEventCatcher = userEventCatcher,
        )
    }

    fun createServerTimeTracker(userEventCatcher: UserEventCatcher): ReferralEvents {
        return ReferralEvents(
            userEventCatcher = userEventCatcher,
        )
    }

    /**
     * Both the brand name and appId are evaluated here, once, when the object is built, and are
     * passed as plain values. A later change to the Context or the manifest is not seen by an
     * already built instance unless it is rebuilt.
     */
    fun createManifestAnalytics(
        context: Context,
        manifestUtils: ManifestUtils,
        userEventCatcher: UserEventCatcher,
    ): LotteryEvents {
        return LotteryEvents(
            brandName = context.getBrandName(),
            appId = manifestUtils.readManifest(context),
            userEventCatcher = userEventCatcher,
        )
    }

    /**
     * The status use case passed here is also taken by createTransactionEventMapper,
     * createSessionStatusTracker and createCurrencyProfileAnalytics. Passing the same instance to
     * all of them lets them see one status source.
     */
    fun createStatusAnalytics(
        userEventCatcher: UserEventCatcher,
        statusUseCase: HelpCenterStatusUseCase,
    ): HallOfFameEventTracker {
        return HallOfFameEventTracker(
            userEventCatcher = userEventCatcher,
            statusUseCase = statusUseCase,
        )
    }

    /**
     * The brand name comes from the Context extension getBrandName and is read at construction
     * time.
     */
    fun createDeviceAnalytics(
        context: Context,
        userEventCatcher: UserEventCatcher,
    ): LimitCalnoDorEvents {
        return LimitCalnoDorEvents(
            brandName = context.getBrandName(),
            userEventCatcher = userEventCatcher,
        )
    }

    fun createPurchaseTracker(userEventCatcher: UserEventCatcher): AuthScreenEvents {
        return AuthScreenEvents(
            userEventCatcher = userEventCatcher,
        )
    }

    fun createLocaleAnalytics(
        context: Context,
        localeUseCase: LocaleManager,
        userEventCatcher: UserEventCatcher,
    ): StoryAnalytics {
        return StoryAnalytics(
            brandName = context.getBrandName(),
            localeUseCase = localeUseCase,
            userEventCatcher = userEventCatcher,
        )
    }

    /**
     * Unlike most builders here, this one takes no UserEventCatcher, only server time and status.
     * Its result is meant to be fed into createAppAnalytics as transactionEventParamsMapper.
     */
    fun createTransactionEventMapper(
        serverTimeProvider: ServerTimeProvider,
        statusUseCase: HelpCenterStatusUseCase,
    ): TransactionAnalytics {
        return TransactionAnalytics(
            serverTimeProvider = serverTimeProvider,
            statusUseCase = statusUseCase,
        )
    }

    /**
     * Needs the AccountManager alongside the catcher, so an account manager must be available
     * before this tracker can be built.
     */
    fun createAccountTypeTracker(
        userEventCatcher: UserEventCatcher,
        accountTypeManager: AccountManager,
    ): TradingSignalReporter {
        return TradingSignalReporter(
            userEventCatcher = userEventCatcher,
            accountTypeManager = accountTypeManager,
        )
    }

    fun createDepositTracker(userEventCatcher: UserEventCatcher): DrawingToolsAnalytics {
        // The catcher is passed under the parameter name eventTracker, because that is how
        // DrawingToolsAnalytics names it.
        return DrawingToolsAnalytics(
            eventTracker = userEventCatcher,
        )
    }

    fun createOrderTracker(userEventCatcher: UserEventCatcher): RateAppAnalytics {
        return RateAppAnalytics(
            userEventCatcher = userEventCatcher,
        )
    }

    fun createBrandEventsTracker(
        context: Context,
        userEventCatcher: UserEventCatcher,
    ): BrandEventsTracker {
        return BrandEventsTracker(
            brandName = context.getBrandName(),
            userEventCatcher = userEventCatcher,
        )
    }

    /**
     * Takes the whole Context rather than a brand name. The result is later passed to
     * createAppAnalytics as pushPermissionAnalyticsProvider.
     */
    fun createPushPermissionAnalytics(context: Context): PushPermissionAnalytics {
        return PushPermissionAnalytics(context)
    }

    /**
     * Builds with no arguments. The result is one of the inputs createAppAnalytics requires.
     */
    fun createAnalyticsPrefs(): PreferencesAnalyticsTracker {
        return PreferencesAnalyticsTracker()
    }

    fun createAnalyticsFactory(userEventCatcher: UserEventCatcher): TradingAssetEvents {
        return TradingAssetEvents(
            userEventCatcher = userEventCatcher,
        )
    }

    /**
     * Assembles the main AnalyticsTracker from parts made elsewhere. The prefs come from
     * createAnalyticsPrefs, the transaction mapper from createTransactionEventMapper and the push
     * provider from createPushPermissionAnalytics. ErrorAnalytics is not built by this object, so
     * the caller must supply it.
     */
    fun createAppAnalytics(
        context: Context,
        analyticsPrefs: PreferencesAnalyticsTracker,
        userEventCatcher: UserEventCatcher,
        localeUseCase: LocaleManager,
        transactionEventParamsMapper: TransactionAnalytics,
        appLoadingFailEventMapper: ErrorAnalytics,
        pushPermissionAnalyticsProvider: PushPermissionAnalytics,
    ): AnalyticsTracker {
        return AnalyticsTracker(
            context = context,
            userEventCatcher = userEventCatcher,
            analyticsPrefs = analyticsPrefs,
            localeUseCase = localeUseCase,
            transactionEventParamsMapper = transactionEventParamsMapper,
            appLoadingFailEventMapper = appLoadingFailEventMapper,
            pushPermissionAnalyticsProvider = pushPermissionAnalyticsProvider,
        )
    }

    /**
     * Wraps an already built AnalyticsTracker, so it can only be called after createAppAnalytics
     * has produced one.
     */
    fun createAppAnalyticsWrapper(appAnalytics: AnalyticsTracker): UserAnalyticsTracker {
        return UserAnalyticsTracker(
            appAnalytics = appAnalytics,
        )
    }

    fun createSessionStatusTracker(statusUseCase: HelpCenterStatusUseCase): UserStatusProvider {
        return UserStatusProvider(
            statusUseCase = statusUseCase,
        )
    }

    fun createLoginTracker(userEventCatcher: UserEventCatcher): IncreaseProfitAnalytics {
        return IncreaseProfitAnalytics(
            userEventCatcher = userEventCatcher,
        )
    }

    /**
     * Takes four dependencies: currency, profile and status sources plus the catcher. All of them
     * must already exist, which makes this the widest builder after createAppAnalytics.
     */
    fun createCurrencyProfileAnalytics(
        currencyRepository: CurrencyManager,
        userEventCatcher: UserEventCatcher,
        profileRepository: UserProfileManager,
        statusUseCase: HelpCenterStatusUseCase,
    ): PaymentAnalytics {
        return PaymentAnalytics(
            currencyRepository = currencyRepository,
            userEventCatcher = userEventCatcher,
            profileRepository = profileRepository,
            statusUseCase = statusUseCase,
        )
    }

    fun createRegistrationTracker(userEventCatcher: UserEventCatcher): ToastAnalytics {
        return ToastAnalytics(
            userEventCatcher = userEventCatcher,
        )
    }

    fun createTradeTracker(userEventCatcher: UserEventCatcher): ChartAnalyticsReporter {
        return ChartAnalyticsReporter(
            userEventCatcher = userEventCatcher,
        )
    }

    /**
     * Like the other single-argument builders, it just binds the shared catcher into a new
     * MainScreenEvents.
     */
    fun createBalanceTracker(userEventCatcher: UserEventCatcher): MainScreenEvents {
        return MainScreenEvents(
            userEventCatcher = userEventCatcher,
        )
    }
}
