/*
 * Yields a WhatsNewPostsManager built by WhatsNewFactory.INSTANCE.createWhatsNewInteractor from a
 * WhatsNewUseCase, an UnseenPostsCounter and a WhatsNewReactionUpdater. The create method keeps
 * the three providers. Every get() resolves them again and passes them in that order to the static
 * provide, which rejects a null result.
 */
package app.providers;

import app.whatsnew2.UnseenPostsCounter;
import app.whatsnew2.WhatsNewPostsManager;
import app.whatsnew2.WhatsNewReactionUpdater;
import app.whatsnew2.WhatsNewUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TradeActionFactory implements Factory<WhatsNewPostsManager> {
  /**
   * orderBookProvider supplies the WhatsNewUseCase, symbolProvider the UnseenPostsCounter and
   * sessionProvider the WhatsNewReactionUpdater.
   */
  private final Provider<WhatsNewUseCase> orderBookProvider;

  private final Provider<UnseenPostsCounter> symbolProvider;

  private final Provider<WhatsNewReactionUpdater> sessionProvider;

  private TradeActionFactory(Provider<WhatsNewUseCase> orderBookProvider,
      Provider<UnseenPostsCounter> symbolProvider,
      Provider<WhatsNewReactionUpdater> sessionProvider) {
    this.orderBookProvider = orderBookProvider;
    this.symbolProvider = symbolProvider;
    this.sessionProvider = sessionProvider;
  }

  public static TradeActionFactory create(
      Provider<WhatsNewUseCase> orderBookProvider,
      Provider<UnseenPostsCounter> symbolProvider,
      Provider<WhatsNewReactionUpdater> sessionProvider) {
    return new TradeActionFactory(orderBookProvider, symbolProvider, sessionProvider);
  }

  public static WhatsNewPostsManager provide(WhatsNewUseCase whatsNewRepository,
      UnseenPostsCounter unseenPostsCounter, WhatsNewReactionUpdater whatsNewReactionUpdater) {
    // checkNotNull throws NullPointerException if createWhatsNewInteractor returns null.
    return Preconditions.checkNotNull(WhatsNewFactory.INSTANCE.createWhatsNewInteractor(whatsNewRepository, unseenPostsCounter, whatsNewReactionUpdater));
  }

  @Override
  public WhatsNewPostsManager get() {
    // Nothing is cached, so each call can yield a different manager if the providers or the
    // factory method produce new objects.
    return provide(orderBookProvider.get(), symbolProvider.get(), sessionProvider.get());
  }
}
