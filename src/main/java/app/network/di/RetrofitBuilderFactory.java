/*
 * Turns the ConverterFactory into a retrofit2.Converter.Factory via
 * NetworkModule.provideRetrofitBuilder, fetching the ConverterFactory from its provider on each
 * get call. The result is a converter factory, the type RetrofitFactory's converterProvider field
 * holds.
 */
package app.network.di;

import converter.ConverterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RetrofitBuilderFactory implements Factory<retrofit2.Converter.Factory> {
  private final NetworkModule module;

  private final Provider<ConverterFactory> converterProvider;

  private RetrofitBuilderFactory(NetworkModule module,
      Provider<ConverterFactory> converterProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
  }

  @Override
  public retrofit2.Converter.Factory get() {
    return provideRetrofitBuilder(module, converterProvider.get());
  }

  public static RetrofitBuilderFactory create(NetworkModule module,
      Provider<ConverterFactory> converterProvider) {
    return new RetrofitBuilderFactory(module, converterProvider);
  }

  public static retrofit2.Converter.Factory provideRetrofitBuilder(NetworkModule instance, ConverterFactory converter) {
    // A null converter factory from the module throws NullPointerException here rather than later
    // in Retrofit assembly.
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(converter));
  }
}
