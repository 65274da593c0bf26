/*
 * Builds the payment data layer by handing each constructor its collaborators. One PaymentsLoader,
 * made from ApiServices, is meant to back the country store, the payment groups cache and the
 * payments cache. The country store plus the user profile form CashierCountrySync. That sync, the
 * feature flags and the remote-config-based availability config then form
 * BriroNiaAvailabilityChecker. Nothing is cached, so the caller builds the loader first and reuses
 * it.
 */
package app.cashier.di

import android.content.Context
import app.money.AliasProvider
import cashier.blocking.DepositBlockChecker
import app.cashier.country.CashierCountrySync
import app.cashier.country.PaymentCountryStore
import com.google.gson.Gson
import app.auth.ConfigRepositories
import app.identity.AdvertisingIdLoader
import app.identity.FirebaseInstanceIdLoader
import app.flags.FeatureFlags
import brironia.availability.BriroNiaAvailabilityChecker
import brironia.availability.BriroNiaAvailabilityConfig
import network.ApiServices
import app.network.CookieSynchronizer
import app.network.InMemoryCookieJar
import app.payments.AttributionRepository
import app.payments.PaymentGroupsCache
import app.payments.PaymentsCache
import app.payments.PaymentsLoader
import app.profile.UserProfileManager
import NorraFen.RemoteConfig

object PaymentsDataModule {


    /**
     * Needs the AttributionRepository from createAnalyticsIdsProvider, so that repository must
     * exist before the cookie synchronizer.
     */
    fun createCookieJar(
        inMemoryCookieJar: InMemoryCookieJar,
        paymentsCookieProvider: AttributionRepository
    ): CookieSynchronizer {
        return CookieSynchronizer(inMemoryCookieJar, paymentsCookieProvider)
    }

    /**
     * Shares the PaymentsLoader from createPaymentsLoader. Its result feeds
     * createCountryCashierSelectionUseCase.
     */
    fun createBriroNiaCountryRepository(paymentsLoader: PaymentsLoader): PaymentCountryStore {
        return PaymentCountryStore(
            paymentsLoader
        )
    }

    fun createPaymentMethodsRepository(paymentsLoader: PaymentsLoader): PaymentGroupsCache {
        return PaymentGroupsCache(paymentsLoader)
    }

    /**
     * Root of the loader chain: createBriroNiaCountryRepository, createPaymentMethodsRepository
     * and createPaymentsCache all take this result.
     */
    fun createPaymentsLoader(apiServiceProvider: ApiServices): PaymentsLoader {
        return PaymentsLoader(apiServiceProvider)
    }

    /**
     * Requires createBriroNiaAvailabilityConfig and createCountryCashierSelectionUseCase to have
     * run first. CashierModule.createCashierViewModel consumes the result.
     */
    fun createBriroNiaAvailabilityUseCase(
        featureToggle: FeatureFlags,
        briroNiaAvailabilityConfig: BriroNiaAvailabilityConfig,
        countryCashierSelectionUseCase: CashierCountrySync,
    ): BriroNiaAvailabilityChecker {
        return BriroNiaAvailabilityChecker(
            featureToggle,
            briroNiaAvailabilityConfig,
            countryCashierSelectionUseCase
        )
    }

    fun createCashierConfigRepository(configRepository: ConfigRepositories): DepositBlockChecker {
        return DepositBlockChecker(configRepository)
    }

    /**
     * Pairs Gson with the remote config loader.
     */
    fun createBriroNiaAvailabilityConfig(
        gson: Gson,
        remoteConfigLoader: RemoteConfig,
    ): BriroNiaAvailabilityConfig {
        return BriroNiaAvailabilityConfig(gson, remoteConfigLoader)
    }

    fun createPaymentsCache(paymentsLoader: PaymentsLoader): PaymentsCache {
        return PaymentsCache(paymentsLoader)
    }

    /**
     * The PaymentCountryStore should be the one from createBriroNiaCountryRepository.
     */
    fun createCountryCashierSelectionUseCase(
        profileRepository: UserProfileManager,
        briroNiaCountryRepository: PaymentCountryStore,
    ): CashierCountrySync {
        return CashierCountrySync(
            profileRepository, briroNiaCountryRepository
        )
    }

    /**
     * All five sources are forwarded in declaration order.
     */
    fun createAnalyticsIdsProvider(
        context: Context,
        apiServiceProvider: ApiServices,
        advertisingIdLoader: AdvertisingIdLoader,
        appsFlyerDeviceIdProvider: AliasProvider,
        googleAppInstanceIdLoader: FirebaseInstanceIdLoader
    ): AttributionRepository {
        return AttributionRepository(
            context,
            apiServiceProvider,
            advertisingIdLoader,
            appsFlyerDeviceIdProvider,
            googleAppInstanceIdLoader
        )
    }

}
