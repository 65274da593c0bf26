package app.providers;

import java.security.KeyStore;
import app.mtls.HostConfigs;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.Lazy;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MtlsKeyStoreManagerFactory implements Factory<HostConfigs.MtlsKeyStoreManager> {
  private final Provider<KeyStore> keyStoreProvider;

  private MtlsKeyStoreManagerFactory(Provider<KeyStore> keyStoreProvider) {
    this.keyStoreProvider = keyStoreProvider;
  }

  public static MtlsKeyStoreManagerFactory create(
      Provider<KeyStore> keyStoreProvider) {
    return new MtlsKeyStoreManagerFactory(keyStoreProvider);
  }

  /**
   * Takes a supplier of the KeyStore rather than a KeyStore itself.
   */
  public static HostConfigs.MtlsKeyStoreManager provideKeyStore(Lazy<KeyStore> keyStore) {
    return Preconditions.checkNotNull(DispatcherSource.INSTANCE.provideMtlsKeyStoreManager(keyStore));
  }

  /**
   * Hands over the provider adapted by asSupplier, so this method never calls keyStoreProvider.get
   * itself.
   */
  @Override
  public HostConfigs.MtlsKeyStoreManager get() {
    return provideKeyStore(DoubleCheck.lazy(keyStoreProvider));
  }
}
