/*
 * Supplies an AppForegroundState by calling createAppStartup on one AppProviders object. That
 * object is held directly, not through a Provider, so get and the static provide do the same work.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.lifecycle.AppForegroundState;
import dagger.internal.Factory;

/**
 * Factory that supplies {@link AppForegroundState} instances taken from {@link AppProviders}.
 */
public final class AccountTokenFactory implements Factory<AppForegroundState> {
  private final AppProviders tokenSourceProvider;

  private AccountTokenFactory(AppProviders tokenSourceProvider) {
    this.tokenSourceProvider = tokenSourceProvider;
  }

  public static AccountTokenFactory create(AppProviders tokenSourceProvider) {
    return new AccountTokenFactory(tokenSourceProvider);
  }

  public static AppForegroundState provide(AppProviders tokenSource) {
    // A null from createAppStartup fails here with a NullPointerException instead of reaching
    // callers.
    return checkNotNull(tokenSource.createAppStartup());
  }

  @Override
  public AppForegroundState get() {
    return provide(tokenSourceProvider);
  }
}
