/*
 * Dagger factory producing a TwoFactorAuthItem. get fetches a TwoFactorAuthStatusStore from its
 * single provider and passes it to mapValue, which calls
 * TwoFactorAuthModule.newTwoFactorAuthStatusWatcher. Nothing is stored between calls but the
 * provider, so each get call runs the module method again.
 */
package app.providers;

import app.auth.twofactor2.TwoFactorAuthItem;
import app.auth.twofactor2.TwoFactorAuthStatusStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MappedValueProvider implements Factory<TwoFactorAuthItem> {
  private final Provider<TwoFactorAuthStatusStore> twoFactorAuthStatusStoreProvider;

  private MappedValueProvider(Provider<TwoFactorAuthStatusStore> twoFactorAuthStatusStoreProvider) {
    this.twoFactorAuthStatusStoreProvider = twoFactorAuthStatusStoreProvider;
  }

  @Override
  public TwoFactorAuthItem get() {
    return mapValue(twoFactorAuthStatusStoreProvider.get());
  }

  public static MappedValueProvider create(
      Provider<TwoFactorAuthStatusStore> twoFactorAuthStatusStoreProvider) {
    return new MappedValueProvider(twoFactorAuthStatusStoreProvider);
  }

  /**
   * Fails fast with NullPointerException when the module method returns null.
   */
  public static TwoFactorAuthItem mapValue(TwoFactorAuthStatusStore twoFactorAuthStatusStore) {
    return Preconditions.checkNotNullFromProvides(TwoFactorAuthModule.INSTANCE.newTwoFactorAuthStatusWatcher(twoFactorAuthStatusStore));
  }
}
