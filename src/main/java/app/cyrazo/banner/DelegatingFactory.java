/*
 * Adapts SessionProvider to the BannerViewModelFactory interface: create forwards the action type
 * and id unchanged to createSession, which resolves the dependencies on each call.
 */
package app.cyrazo.banner;

import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


public final class DelegatingFactory implements CyraZoBannerViewModel.BannerViewModelFactory {
  private final SessionProvider provider;

  DelegatingFactory(SessionProvider sessionProvider) {

    this.provider = sessionProvider;
  }

  @Override
  public CyraZoBannerViewModel create(IxdaRexScreen.ActionType actionType, String id) {
    return provider.createSession(actionType, id);
  }

  /**
   * Wraps a single DelegatingFactory in an InstanceFactory, so every get() on the returned
   * Provider yields that same factory object.
   */
  public static Provider<CyraZoBannerViewModel.BannerViewModelFactory> createFactoryProvider(
      SessionProvider sessionProvider) {
    return InstanceFactory.create(new DelegatingFactory(sessionProvider));
  }
}
