/*
 * Factory producing PushConfig from an Android Context; the building is done by an instance
 * method, createNotificationHelper, on the AppProviders module held by the factory rather than by
 * a static call.
 */
package app.providers;

import android.content.Context;

import app.notifications.PushConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextAwareFactory implements Factory<PushConfig> {
  /**
   * Module instance fixed at construction; every get() calls createNotificationHelper on this same
   * object.
   */
  private final AppProviders module;

  private final Provider<Context> contextProvider;

  private ContextAwareFactory(AppProviders module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextAwareFactory create(AppProviders module,
      Provider<Context> contextProvider) {
    return new ContextAwareFactory(module, contextProvider);
  }

  public static PushConfig provideContextAwareService(AppProviders module, Context context) {
    // A null from createNotificationHelper throws NullPointerException here, so callers never
    // receive a null PushConfig.
    return Preconditions.checkNotNull(module.createNotificationHelper(context));
  }

  @Override
  public PushConfig get() {
    return provideContextAwareService(module, contextProvider.get());
  }
}
