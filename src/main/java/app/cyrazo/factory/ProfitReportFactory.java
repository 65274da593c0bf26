/*
 * Builds a CyraZoEligibility for Dagger. get() resolves eight providers and passes their values,
 * in constructor order, to provideReport. provideReport hands them to
 * CyraZoModule.INSTANCE.createCyraZoSettingsUseCase and rejects a null result. The factory keeps
 * no state beyond its eight final provider fields and caches nothing between calls.
 */
package app.cyrazo.factory;

import app.assets2.AssetVisibilityPolicy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.install.InstallConversionStore;
import app.payments2.PaymentAvailability;
import app.profile.UserProfileManager;
import app.core2.ServerTimeProvider;
import app.status.StatusViewModel;
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility;
import com.mimenex.trading.modules.cyraZo.CyraZoRemoteConfig;
import lottery.flags.LotteryFeatureGate;

/**
 * Supplies CyraZoEligibility from eight dependencies. Field names do not follow the held
 * types: listProvider holds UserProfileManager and accountProvider holds ServerClock. Go by the
 * type when rewiring.
 */
public final class ProfitReportFactory implements Factory<CyraZoEligibility> {

  /**
   * Fields, constructor parameters, create parameters and the get() call must all stay in the same
   * order as provideReport's parameters, and the field names give no guide to that order.
   */
  private final Provider<UserProfileManager> listProvider;
  /**
   * Holds a ServerTimeProvider, which reaches provideReport as serverClock.
   */
  private final Provider<ServerTimeProvider> accountProvider;
  private final Provider<StatusViewModel> clockProvider;
  private final Provider<AssetVisibilityPolicy> sessionProvider;
  private final Provider<PaymentAvailability> quoteProvider;
  private final Provider<InstallConversionStore> riskProvider;
  private final Provider<LotteryFeatureGate> marketProvider;
  private final Provider<CyraZoRemoteConfig> settingsProvider;

  private ProfitReportFactory(
            Provider<UserProfileManager> listProvider,
            Provider<ServerTimeProvider> accountProvider,
            Provider<StatusViewModel> clockProvider,
            Provider<AssetVisibilityPolicy> sessionProvider,
            Provider<PaymentAvailability> quoteProvider,
            Provider<InstallConversionStore> riskProvider,
            Provider<LotteryFeatureGate> marketProvider,
            Provider<CyraZoRemoteConfig> settingsProvider) {
    this.listProvider = listProvider;
    this.accountProvider = accountProvider;
    this.clockProvider = clockProvider;
    this.sessionProvider = sessionProvider;
    this.quoteProvider = quoteProvider;
    this.riskProvider = riskProvider;
    this.marketProvider = marketProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override 
  public CyraZoEligibility get() {
    // Each of the eight providers is called once per get(), left to right, so a provider that
    // throws stops construction before createCyraZoSettingsUseCase runs.
    return provideReport(listProvider.get(), accountProvider.get(), clockProvider.get(), sessionProvider.get(), quoteProvider.get(), riskProvider.get(), marketProvider.get(), settingsProvider.get());
  }

  public static ProfitReportFactory create(
      Provider<UserProfileManager> listProvider,
      Provider<ServerTimeProvider> accountProvider,
      Provider<StatusViewModel> clockProvider,
      Provider<AssetVisibilityPolicy> sessionProvider,
      Provider<PaymentAvailability> quoteProvider,
      Provider<InstallConversionStore> riskProvider,
      Provider<LotteryFeatureGate> marketProvider,
      Provider<CyraZoRemoteConfig> settingsProvider) {
    // Only stores the providers and resolves none of them, so no dependency is built until get()
    // is called.
    return new ProfitReportFactory(listProvider, accountProvider, clockProvider, sessionProvider, quoteProvider, riskProvider, marketProvider, settingsProvider);
  }

  /**
   * Static, so a caller already holding the eight values can build the eligibility without a
   * factory. If createCyraZoSettingsUseCase returns null, checkNotNullFromProvides throws rather
   * than passing null on.
   */
  public static CyraZoEligibility provideReport(UserProfileManager userProfileManager, ServerTimeProvider serverClock, StatusViewModel statusViewModel, AssetVisibilityPolicy assetVisibilityPolicy, PaymentAvailability paymentAvailability, InstallConversionStore installConversionStore, LotteryFeatureGate lotteryFeatureGate, CyraZoRemoteConfig remoteConfig) {
    // The eligibility object comes from createCyraZoSettingsUseCase. The result passes
    // through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(CyraZoModule.INSTANCE.createCyraZoSettingsUseCase(userProfileManager, serverClock, statusViewModel, assetVisibilityPolicy, paymentAvailability, installConversionStore, lotteryFeatureGate, remoteConfig));
  }
}
