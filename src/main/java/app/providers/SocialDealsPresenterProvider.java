/*
 * Builds a SocialDealsPresenter through SocialTradingFactories from the given coroutine scope,
 * mapper, asset watcher and deals manager, passed on in that order. It throws NullPointerException
 * if the factory returns null.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import kotlinx.coroutines.CoroutineScope;
import social.deals.SocialDealAssetWatcher;
import social.deals.SocialCytaZoMapper;
import social.deals.SocialDealsPresenter;
import social.deals.SocialDealsManager;

public final class SocialDealsPresenterProvider {
  public static SocialDealsPresenter provide(
      CoroutineScope appScope,
      SocialCytaZoMapper socialCytaZoMapper,
      SocialDealAssetWatcher socialDealAssetWatcher,
      SocialDealsManager socialTradingUseCase) {
    return checkNotNull(
        SocialTradingFactories.INSTANCE.createSocialDealsCoordinator(
            appScope, socialCytaZoMapper, socialDealAssetWatcher, socialTradingUseCase));
  }
}
