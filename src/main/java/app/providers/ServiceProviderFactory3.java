/*
 * Holds only a static method returning WhatsNewFactory's post preview mapper, rejecting a null
 * result.
 */
package app.providers;

import app.whatsnew.ui.WhatsNewPostMapper;
import dagger.internal.Preconditions;

public final class ServiceProviderFactory3 {
  public static WhatsNewPostMapper provideService() {
    return Preconditions.checkNotNull(WhatsNewFactory.INSTANCE.createPostPreviewMapper());
  }
}
