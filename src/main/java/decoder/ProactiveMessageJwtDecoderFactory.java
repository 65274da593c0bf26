package decoder;


import connection.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProactiveMessageJwtDecoderFactory implements Factory<ProactiveMessageJwtDecoder> {
  private final Provider<ConnectionManager> provider;

  /**
   * Instances are only made through create.
   */
  private ProactiveMessageJwtDecoderFactory(Provider<ConnectionManager> provider) {
    this.provider = provider;
  }

  @Override
  public ProactiveMessageJwtDecoder get() {
    // The provider is queried on every call, so each call builds a new decoder and none is cached
    // here.
    return wrap(provider.get());
  }

  public static ProactiveMessageJwtDecoderFactory create(Provider<ConnectionManager> provider) {
    return new ProactiveMessageJwtDecoderFactory(provider);
  }

  public static ProactiveMessageJwtDecoder wrap(ConnectionManager connectionManager) {
    return new ProactiveMessageJwtDecoder(connectionManager);
  }
}
