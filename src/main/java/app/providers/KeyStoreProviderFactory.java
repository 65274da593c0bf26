package app.providers;

import injection.Factory2;
import injection.NullChecks;
import java.security.KeyStore;

public final class KeyStoreProviderFactory implements Factory2<KeyStore> {

  public KeyStoreProviderFactory() {
  }

  /**
   * Always returns the single holder instance. The holder class is initialized only on the first
   * call, and the JVM makes that initialization thread-safe.
   */
  public static KeyStoreProviderFactory create() {
    return SingletonHolder.instance;
  }

  public static KeyStore provideKeyStore() {
    return NullChecks.requireProvided(NetworkModule.INSTANCE.provideKeyStore());
  }

  @Override
  public KeyStore get() {
    return provideKeyStore();
  }

  private static final class SingletonHolder {

    static final KeyStoreProviderFactory instance = new KeyStoreProviderFactory();
  }
}
