/*
 * Builds an ExpirationScreenMapper from an Android Context. create stores the Context provider,
 * and each get() pulls a Context from it and passes it to the module's
 * provideExpirationScreenMapper.
 */
package app.di6;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dravaVex.ExpirationScreenMapper;

public final class ContextProviderFactory implements Factory<ExpirationScreenMapper> {
  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only from create.
   */
  private ContextProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExpirationScreenMapper get() {
    return proxyProvide(contextProvider.get());
  }

  public static ContextProviderFactory create(Provider<Context> contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }

  /**
   * Callers that already hold a Context can use this without a provider; a null result from the
   * module ends in a NullPointerException.
   */
  public static ExpirationScreenMapper proxyProvide(Context context) {
    return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideExpirationScreenMapper(context));
  }
}
