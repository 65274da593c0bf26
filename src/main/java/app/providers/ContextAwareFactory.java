package app.providers;

import android.content.Context;

import app.notifications.PushConfig;

/**
 * Supplies PushConfig through createNotificationHelper on the AppProviders instance passed to
 * create.
 */
public final class ContextAwareFactory implements ProviderUtils.Factory2<PushConfig> {
  private final AppProviders module;

  private final ProviderUtils.Provider<Context> contextProvider;

  private ContextAwareFactory(AppProviders module, ProviderUtils.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextAwareFactory create(AppProviders module,
      ProviderUtils.Provider<Context> contextProvider) {
    return new ContextAwareFactory(module, contextProvider);
  }

  public static PushConfig provideContextAwareService(AppProviders module, Context context) {
    return ProviderUtils.Preconditions.checkNotNull(module.createNotificationHelper(context));
  }

  @Override
  public PushConfig get() {
    // The Context is fetched fresh on each call, and this class stores no PushConfig.
    return provideContextAwareService(module, contextProvider.get());
  }
}
