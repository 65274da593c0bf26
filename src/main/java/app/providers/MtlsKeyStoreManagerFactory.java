/*
 * Supplies an MtlsKeyStoreManager from NetworkModule. It gives the manager the KeyStore as a Lazy
 * rather than a resolved value, so the key store provider is only called when the manager first
 * reads it.
 */
package app.providers;

import java.security.KeyStore;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.Lazy;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.mtls.MtlsKeyStoreManager;

public final class MtlsKeyStoreManagerFactory implements Factory<MtlsKeyStoreManager> {
  private final Provider<KeyStore> keyStoreProvider;

  private MtlsKeyStoreManagerFactory(Provider<KeyStore> keyStoreProvider) {
    this.keyStoreProvider = keyStoreProvider;
  }

  public static MtlsKeyStoreManagerFactory create(
      Provider<KeyStore> keyStoreProvider) {
    return new MtlsKeyStoreManagerFactory(keyStoreProvider);
  }

  public static MtlsKeyStoreManager provideKeyStore(Lazy<KeyStore> keyStore) {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideMtlsKeyStoreManager(keyStore));
  }

  @Override
  public MtlsKeyStoreManager get() {
    // DoubleCheck.lazy wraps the provider so the first read is computed once and reused by later
    // reads of that Lazy. A new wrapper is created on each get.
    return provideKeyStore(DoubleCheck.lazy(keyStoreProvider));
  }
}
