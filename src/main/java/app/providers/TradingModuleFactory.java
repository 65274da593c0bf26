/*
 * Assembles the ProfileMenuItemsProvider by handing fifteen injected collaborators to
 * AppFactoryModule.provideProfileMenuManager, from the Context and feature flags through
 * availability gates and Telegram launchers to a two-factor item provider. create captures one
 * Provider per dependency. get resolves each of them on every call and forwards the values to
 * provideModule, whose null check turns a null result into an exception. Field and parameter names
 * do not describe the types they carry, so read each slot by its declared type. The fifteen
 * arguments appear in the same order in the constructor, create, get and provideModule, and all
 * four must stay aligned.
 */
package app.providers;

import android.content.Context;
import app.flags.FeatureFlags;
import app.payments2.PaymentAvailability;
import app.verification.VerificationStatusChecker;
import app.whatsnew2.ReviewerModeChecker;
import app.appearance.AppearanceAvailabilityGate;
import app.education.EducationPromptGate;
import app.profile.menu.ProfileMenuItemsProvider;
import app.support.telegram.TelegramChannelLauncher;
import app.support.telegram.TelegramChatLauncher;
import support.chat.TradingGate;
import availability.MisaRexAvailability;
import com.mimenex.trading.modules.marathon.MarathonAvailability;
import help.article.HelpCenterLocaleManager;
import profile.twofactor.TwoFactorAuthItemProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TradingModuleFactory implements Factory<ProfileMenuItemsProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlags> cacheProvider;

  private final Provider<PaymentAvailability> settingsProvider;

  private final Provider<VerificationStatusChecker> networkProvider;

  private final Provider<TradingGate> storageProvider;

  /**
   * Holds the app.whatsnew2 ReviewerModeChecker brought in by the import. The app.auth2 type with
   * the same simple name goes in timerProvider.
   */
  private final Provider<ReviewerModeChecker> sessionProvider;

  private final Provider<HelpCenterLocaleManager> executorProvider;

  private final Provider<EducationPromptGate> accountProvider;

  private final Provider<TelegramChatLauncher> eventProvider;

  private final Provider<TelegramChannelLauncher> tradeProvider;

  private final Provider<MisaRexAvailability> quoteProvider;

  /**
   * This type is written fully qualified because the simple name ReviewerModeChecker already
   * refers to the imported app.whatsnew2 type. The two are separate types from separate packages.
   */
  private final Provider<app.auth2.ReviewerModeChecker> timerProvider;

  private final Provider<TwoFactorAuthItemProvider> userProvider;

  private final Provider<AppearanceAvailabilityGate> prefsProvider;

  private final Provider<MarathonAvailability> marathonProvider;

  /**
   * The constructor is private, so instances come only from create, which passes its arguments in
   * the same order. Nothing is resolved at construction.
   */
  private TradingModuleFactory(
      Provider<Context> contextProvider,
      Provider<FeatureFlags> cacheProvider,
      Provider<PaymentAvailability> settingsProvider,
      Provider<VerificationStatusChecker> networkProvider,
      Provider<TradingGate> storageProvider,
      Provider<ReviewerModeChecker> sessionProvider,
      Provider<HelpCenterLocaleManager> executorProvider,
      Provider<EducationPromptGate> accountProvider,
      Provider<TelegramChatLauncher> eventProvider,
      Provider<TelegramChannelLauncher> tradeProvider,
      Provider<MisaRexAvailability> quoteProvider,
      Provider<app.auth2.ReviewerModeChecker> timerProvider,
      Provider<TwoFactorAuthItemProvider> userProvider,
      Provider<AppearanceAvailabilityGate> prefsProvider,
      Provider<MarathonAvailability> marathonProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
    this.sessionProvider = sessionProvider;
    this.executorProvider = executorProvider;
    this.accountProvider = accountProvider;
    this.eventProvider = eventProvider;
    this.tradeProvider = tradeProvider;
    this.quoteProvider = quoteProvider;
    this.timerProvider = timerProvider;
    this.userProvider = userProvider;
    this.prefsProvider = prefsProvider;
    this.marathonProvider = marathonProvider;
  }

  @Override
  public ProfileMenuItemsProvider get() {
    // Resolves all fifteen providers afresh on every call, left to right in Java argument order. A
    // provider that throws stops the later ones from being called, and the built menu provider is
    // not cached here.
    return provideModule(contextProvider.get(), cacheProvider.get(), settingsProvider.get(), networkProvider.get(), storageProvider.get(), sessionProvider.get(), executorProvider.get(), accountProvider.get(), eventProvider.get(), tradeProvider.get(), quoteProvider.get(), timerProvider.get(), userProvider.get(), prefsProvider.get(), marathonProvider.get());
  }

  /**
   * Gives callers a factory without exposing the private constructor. Each provider is stored
   * exactly as passed.
   */
  public static TradingModuleFactory create(
      Provider<Context> contextProvider,
      Provider<FeatureFlags> cacheProvider,
      Provider<PaymentAvailability> settingsProvider,
      Provider<VerificationStatusChecker> networkProvider,
      Provider<TradingGate> storageProvider,
      Provider<ReviewerModeChecker> sessionProvider,
      Provider<HelpCenterLocaleManager> executorProvider,
      Provider<EducationPromptGate> accountProvider,
      Provider<TelegramChatLauncher> eventProvider,
      Provider<TelegramChannelLauncher> tradeProvider,
      Provider<MisaRexAvailability> quoteProvider,
      Provider<app.auth2.ReviewerModeChecker> timerProvider,
      Provider<TwoFactorAuthItemProvider> userProvider,
      Provider<AppearanceAvailabilityGate> prefsProvider,
      Provider<MarathonAvailability> marathonProvider) {
    return new TradingModuleFactory(contextProvider, cacheProvider, settingsProvider, networkProvider, storageProvider, sessionProvider, executorProvider, accountProvider, eventProvider, tradeProvider, quoteProvider, timerProvider, userProvider, prefsProvider, marathonProvider);
  }

  /**
   * Can be called without a factory instance when all fifteen values are already at hand, as get
   * does after resolving its providers.
   */
  public static ProfileMenuItemsProvider provideModule(Context context, FeatureFlags cache,
      PaymentAvailability settings, VerificationStatusChecker network, TradingGate storage,
      ReviewerModeChecker session, HelpCenterLocaleManager executor, EducationPromptGate account,
      TelegramChatLauncher event, TelegramChannelLauncher trade, MisaRexAvailability quote,
      app.auth2.ReviewerModeChecker timer, TwoFactorAuthItemProvider user,
      AppearanceAvailabilityGate prefs, MarathonAvailability marathon) {
    // checkNotNull makes a null from provideProfileMenuManager throw a NullPointerException
    // instead of reaching the caller.
    return Preconditions.checkNotNull(AppFactoryModule.INSTANCE.provideProfileMenuManager(context, cache, settings, network, storage, session, executor, account, event, trade, quote, timer, user, prefs, marathon));
  }
}
