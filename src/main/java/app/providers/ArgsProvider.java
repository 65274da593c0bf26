package app.providers;

import app.whatsnew.model.WhatsNewPostsRepository;
import app.whatsnew.ui.WhatsNewPostMapper;
import app.whatsnew2.WhatsNewPostsManager;

public final class ArgsProvider implements ProviderUtils.Factory2<WhatsNewPostsRepository> {
  /**
   * Builds the repository on every call, passing arguments in factory order; no ArgsProvider
   * instance is created.
   */
  public static WhatsNewPostsRepository create(CoroutineScopes.AppScope coroutineScope,
      WhatsNewPostsManager postsManager, WhatsNewPostMapper whatsNewPostMapper) {
    return ProviderUtils.Preconditions.checkNotNull(WhatsNewFactory.INSTANCE.createWhatsNewPreviewController(coroutineScope, postsManager, whatsNewPostMapper));
  }
}
