package app.providers;

import static inject.NullChecks.checkNotNull;

import inject.Factory2;
import app.providers.AppScope;
import social.deals.SocialDealAssetWatcher;
import social.deals.SocialCytaZoMapper;
import social.deals.SocialDealsPresenter;
import social.SocialDealsUseCase;

public final class SocialDealsPresenterProvider implements Factory2<SocialDealsPresenter> {
  /**
   * SocialTradingFactories builds this as the social deals coordinator. Arguments go by position:
   * scope, label mapper, asset watcher, use case.
   */
  public static SocialDealsPresenter provide(
      AppScope appScope,
      SocialCytaZoMapper socialCytaZoMapper,
      SocialDealAssetWatcher socialDealAssetWatcher,
      SocialDealsUseCase socialTradingUseCase) {
    return checkNotNull(
        SocialTradingFactories.INSTANCE.createSocialDealsCoordinator(
            appScope, socialCytaZoMapper, socialDealAssetWatcher, socialTradingUseCase));
  }
}
