/*
 * Supplies a ShownAssetsRepository to Dagger. On each get() it resolves a Context and a Gson from
 * their providers and hands them to CyraZoDataFactory.INSTANCE.createCyraZoStorage. The static
 * create and provideGateway let callers build the factory or the repository without calling the
 * private constructor.
 */
package app.cyrazo.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.google.gson.Gson;
import com.mimenex.trading.modules.cyraZo.ShownAssetsRepository;

public final class ProfitGatewayFactory implements Factory<ShownAssetsRepository> {

  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  private ProfitGatewayFactory(
            Provider<Context> contextProvider,
            Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override 
  public ShownAssetsRepository get() {
    // Both providers are resolved on every call, so whether the same Context or Gson comes back
    // depends on how those providers are bound.
    return provideGateway(contextProvider.get(), gsonProvider.get());
  }

  public static ProfitGatewayFactory create(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new ProfitGatewayFactory(contextProvider, gsonProvider);
  }

  public static ShownAssetsRepository provideGateway(Context context, Gson gson) {
    // Unlike the other factories here, this one builds through CyraZoDataFactory.instance
    // rather than CyraZoModule.
    return Preconditions.checkNotNullFromProvides(CyraZoDataFactory.INSTANCE.createCyraZoStorage(context, gson));
  }
}
