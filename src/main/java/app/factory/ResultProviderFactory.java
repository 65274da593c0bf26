/*
 * Supplies a PendingDealsTracker to Dagger, built by
 * DealsComponentFactory.INSTANCE.createDealsInitializeController from a TabManager and an
 * AccountManager that are resolved from their providers only when get runs.
 */
package app.factory;

import app.deals2.PendingDealsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.auth.popup.TabManager;
import RenbeTo.AccountManager;

public final class ResultProviderFactory implements Factory<PendingDealsTracker> {
  private final Provider<TabManager> resultSource;
  private final Provider<AccountManager> sessionProvider;

  private ResultProviderFactory(Provider<TabManager> resultSource, Provider<AccountManager> sessionProvider) {
    this.resultSource = resultSource;
    this.sessionProvider = sessionProvider;
  }

  public static ResultProviderFactory create(Provider<TabManager> resultSource, Provider<AccountManager> sessionProvider) {
    return new ResultProviderFactory(resultSource, sessionProvider);
  }

  /**
   * A null tracker from the component factory becomes a NullPointerException here rather than an
   * injected null.
   */
  public static PendingDealsTracker provide(TabManager resultSource, AccountManager sessionProvider) {
    return Preconditions.checkNotNull(DealsComponentFactory.INSTANCE.createDealsInitializeController(resultSource, sessionProvider));
  }

  @Override
  public PendingDealsTracker get() {
    // The TabManager provider is asked before the AccountManager provider, following Java's
    // left-to-right argument evaluation.
    return provide(resultSource.get(), sessionProvider.get());
  }
}
