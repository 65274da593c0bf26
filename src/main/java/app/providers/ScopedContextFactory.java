/*
 * Supplies a TwoFactorAuthItemProvider to the dependency graph from an Android Context and a
 * TwoFactorAuthStatusStore, both resolved through providers. get fetches both on each call and
 * hands them to combine, which calls TwoFactorAuthModule.newTwoFactorAuthStatusStore and rejects a
 * null result.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import app.auth.twofactor2.TwoFactorAuthStatusStore;
import profile.twofactor.TwoFactorAuthItemProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScopedContextFactory
    implements Factory<TwoFactorAuthItemProvider> {

  /**
   * Read lazily: the constructor stores only the provider handles, and nothing is fetched from
   * either provider until get runs.
   */
  private final Provider<Context> contextProvider;
  private final Provider<TwoFactorAuthStatusStore> secondSource;

  private ScopedContextFactory(Provider<Context> contextProvider,
      Provider<TwoFactorAuthStatusStore> secondSource) {
    this.contextProvider = contextProvider;
    this.secondSource = secondSource;
  }

  /** Creates a {@link ScopedContextFactory} instance. */
  public static ScopedContextFactory create(
      Provider<Context> contextProvider,
      Provider<TwoFactorAuthStatusStore> secondSource) {
    return new ScopedContextFactory(contextProvider, secondSource);
  }

  /** Builds the provided value from its dependencies. */
  public static TwoFactorAuthItemProvider combine(
      Context contextProvider, TwoFactorAuthStatusStore secondSource) {
    return
        checkNotNull(
            TwoFactorAuthModule.INSTANCE.newTwoFactorAuthStatusStore(contextProvider, secondSource));
  }

  @Override
  public TwoFactorAuthItemProvider get() {
    return combine(contextProvider.get(), secondSource.get());
  }
}
