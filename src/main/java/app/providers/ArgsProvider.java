/*
 * Builds the WhatsNewPostsRepository by handing the coroutine scope, posts manager and mapper
 * straight to WhatsNewFactory; a null result from the factory throws NullPointerException instead
 * of being returned.
 */
package app.providers;

import app.whatsnew.model.WhatsNewPostsRepository;
import app.whatsnew.ui.WhatsNewPostMapper;
import app.whatsnew2.WhatsNewPostsManager;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class ArgsProvider {
  public static WhatsNewPostsRepository create(CoroutineScope coroutineScope,
      WhatsNewPostsManager postsManager, WhatsNewPostMapper whatsNewPostMapper) {
    return Preconditions.checkNotNull(WhatsNewFactory.INSTANCE.createWhatsNewPreviewController(coroutineScope, postsManager, whatsNewPostMapper));
  }
}
