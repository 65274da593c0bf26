/*
 * Dagger factory that yields a ChartSettingsStore built from an Android Context and a Gson
 * instance; it keeps one provider per dependency, and get() resolves both, context first, then
 * passes them to ProviderFactories.Companion.provideDepositRepository.
 */
package app.providers;

import android.content.Context;

import app.chart.settings.ChartSettingsStore;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class ServiceFactory3 implements Factory<ChartSettingsStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private ServiceFactory3(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ServiceFactory3 create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new ServiceFactory3(contextProvider, gsonProvider);
  }

  public static ChartSettingsStore provideService(Context context, Gson gson) {
    // Context and Gson are forwarded as given; a null store from the factory method fails here
    // with an exception instead of being injected.
    return Preconditions.checkNotNull(ProviderFactories.Companion.provideDepositRepository(context, gson));
  }

  @Override
  public ChartSettingsStore get() {
    return provideService(contextProvider.get(), gsonProvider.get());
  }
}
