/*
 * Supplies a java.security.KeyStore from NetworkModule.provideKeyStore. With no inputs, create()
 * hands out one shared factory held in a lazily loaded holder class, while each get() calls the
 * module method again.
 */
package app.providers;

import java.security.KeyStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyStoreProviderFactory implements Factory<KeyStore> {

  public KeyStoreProviderFactory() {
  }

  public static KeyStoreProviderFactory create() {
    return SingletonHolder.instance;
  }

  public static KeyStore provideKeyStore() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKeyStore());
  }

  @Override
  public KeyStore get() {
    return provideKeyStore();
  }

  private static final class SingletonHolder {

    static final KeyStoreProviderFactory instance = new KeyStoreProviderFactory();
  }
}
