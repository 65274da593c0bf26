package app.providers;

import app.whatsnew2.UnseenPostsCounter;
import app.whatsnew2.WhatsNewPostsManager;
import app.whatsnew2.WhatsNewReactionUpdater;
import app.whatsnew2.WhatsNewRepository;

/**
 * Supplies a WhatsNewPostsManager from WhatsNewFactory.createWhatsNewInteractor. Each get()
 * resolves all three providers again and keeps no result.
 */
public final class TradeActionFactory implements ProviderUtils.Factory2<WhatsNewPostsManager> {
  private final ProviderUtils.Provider<WhatsNewRepository> orderBookProvider;

  private final ProviderUtils.Provider<UnseenPostsCounter> symbolProvider;

  private final ProviderUtils.Provider<WhatsNewReactionUpdater> sessionProvider;

  private TradeActionFactory(ProviderUtils.Provider<WhatsNewRepository> orderBookProvider,
      ProviderUtils.Provider<UnseenPostsCounter> symbolProvider,
      ProviderUtils.Provider<WhatsNewReactionUpdater> sessionProvider) {
    this.orderBookProvider = orderBookProvider;
    this.symbolProvider = symbolProvider;
    this.sessionProvider = sessionProvider;
  }

  public static TradeActionFactory create(
      ProviderUtils.Provider<WhatsNewRepository> orderBookProvider,
      ProviderUtils.Provider<UnseenPostsCounter> symbolProvider,
      ProviderUtils.Provider<WhatsNewReactionUpdater> sessionProvider) {
    return new TradeActionFactory(orderBookProvider, symbolProvider, sessionProvider);
  }

  public static WhatsNewPostsManager provide(WhatsNewRepository whatsNewRepository,
      UnseenPostsCounter unseenPostsCounter, WhatsNewReactionUpdater whatsNewReactionUpdater) {
    return ProviderUtils.Preconditions.checkNotNull(WhatsNewFactory.INSTANCE.createWhatsNewInteractor(whatsNewRepository, unseenPostsCounter, whatsNewReactionUpdater));
  }

  @Override
  public WhatsNewPostsManager get() {
    // orderBookProvider, symbolProvider and sessionProvider feed the repository, the unseen-posts
    // counter and the reaction updater, in that order. Their provider types fix this pairing.
    return provide(orderBookProvider.get(), symbolProvider.get(), sessionProvider.get());
  }
}
