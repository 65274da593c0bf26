package app.providers;

import app.inject.Factory;
import app.inject.Preconditions;
import app.whatsnew.ui.WhatsNewPostMapper;

public final class ServiceProviderFactory3 implements Factory<WhatsNewPostMapper> {
  /**
   * Takes no inputs. Each call asks WhatsNewFactory.INSTANCE again.
   */
  public static WhatsNewPostMapper provideService() {
    return Preconditions.checkNotNull(WhatsNewFactory.INSTANCE.createPostPreviewMapper());
  }
}
