/*
 * Dagger factory that yields a CyraZoPopupController by asking
 * FeatureFactory.createCyraZoPopupViewModel for one, fed with a CoroutineScope and a
 * CyraZoPopupUseCase. get resolves both providers on every call and delegates to newInstance,
 * which can also be called directly with ready values, bypassing the providers.
 */
package app.providers;

import app.cyrazo.popup.CyraZoPopupController;
import app.cyrazo.popup.CyraZoPopupUseCase;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ComputedValueFactory implements Factory<CyraZoPopupController> {
  private final Provider<CoroutineScope> androidMainScopeProvider;

  private final Provider<CyraZoPopupUseCase> cyraZoPopupUseCaseProvider;

  private ComputedValueFactory(Provider<CoroutineScope> androidMainScopeProvider,
      Provider<CyraZoPopupUseCase> cyraZoPopupUseCaseProvider) {
    this.androidMainScopeProvider = androidMainScopeProvider;
    this.cyraZoPopupUseCaseProvider = cyraZoPopupUseCaseProvider;
  }

  @Override
  public CyraZoPopupController get() {
    return newInstance(androidMainScopeProvider.get(), cyraZoPopupUseCaseProvider.get());
  }

  public static ComputedValueFactory create(Provider<CoroutineScope> androidMainScopeProvider,
      Provider<CyraZoPopupUseCase> cyraZoPopupUseCaseProvider) {
    return new ComputedValueFactory(androidMainScopeProvider, cyraZoPopupUseCaseProvider);
  }

  public static CyraZoPopupController newInstance(
      CoroutineScope androidMainScope,
      CyraZoPopupUseCase cyraZoPopupUseCase) {
    // Any null returned by the feature factory is turned into a NullPointerException here, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(FeatureFactory.INSTANCE.createCyraZoPopupViewModel(androidMainScope, cyraZoPopupUseCase));
  }
}
