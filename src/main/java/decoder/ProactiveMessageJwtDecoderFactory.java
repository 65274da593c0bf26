/*
 * Supplies ProactiveMessageJwtDecoder instances through Dagger's Factory: create stores a Json
 * provider, and each get pulls a Json from it and hands it to wrap.
 */
package decoder;


import app.provider2.ProactiveMessageJwtDecoder;
import kotlinx.serialization.json.Json;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProactiveMessageJwtDecoderFactory implements Factory<ProactiveMessageJwtDecoder> {
  private final Provider<Json> provider;

  private ProactiveMessageJwtDecoderFactory(Provider<Json> provider) {
    this.provider = provider;
  }

  @Override
  public ProactiveMessageJwtDecoder get() {
    // Builds a fresh decoder on every call; nothing is cached between calls.
    return wrap(provider.get());
  }

  public static ProactiveMessageJwtDecoderFactory create(Provider<Json> provider) {
    return new ProactiveMessageJwtDecoderFactory(provider);
  }

  public static ProactiveMessageJwtDecoder wrap(Json connectionManager) {
    return new ProactiveMessageJwtDecoder(connectionManager);
  }
}
