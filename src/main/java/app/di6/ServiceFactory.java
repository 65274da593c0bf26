/*
 * Creates a WelcomeBonusBannerMapper from an Android Context, an ImageLoader and WebResourceUrls
 * by calling AssetTabItem.INSTANCE.provideWelcomeBonusBannerMapper. create stores the three
 * providers. get resolves them in that order and passes them to provideService, which throws
 * NullPointerException if the module returns null.
 */
package app.di6;

import android.content.Context;
import app.asset.ImageLoader;
import app.core2.ServerTimeProvider;
import app.ui.banner.WelcomeBonusBannerMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.core2.WebResourceUrls;

public final class ServiceFactory implements Factory<WelcomeBonusBannerMapper> {
  private final Provider<Context> contextProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<WebResourceUrls> webResourceUrlsProvider;

  /**
   * Private constructor, which leaves create as the only way to obtain a factory. The providers
   * are kept as given and are not resolved here.
   */
  private ServiceFactory(Provider<Context> contextProvider, Provider<ImageLoader> imageLoaderProvider, Provider<WebResourceUrls> webResourceUrlsProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.webResourceUrlsProvider = webResourceUrlsProvider;
  }

  public static ServiceFactory create(Provider<Context> contextProvider, Provider<ImageLoader> imageLoaderProvider, Provider<WebResourceUrls> webResourceUrlsProvider) {
    return new ServiceFactory(contextProvider, imageLoaderProvider, webResourceUrlsProvider);
  }

  /**
   * Static, so the mapper can be built directly from values already in hand. The three arguments
   * pass through unchanged in the same order.
   */
  public static WelcomeBonusBannerMapper provideService(Context context, ImageLoader imageLoader, WebResourceUrls webResourceUrls) {
    return Preconditions.checkNotNull(AssetTabItem.INSTANCE.provideWelcomeBonusBannerMapper(context, imageLoader, webResourceUrls));
  }

  @Override
  public WelcomeBonusBannerMapper get() {
    // Each call asks all three providers again, so instance sharing follows their scoping.
    return provideService(contextProvider.get(), imageLoaderProvider.get(), webResourceUrlsProvider.get());
  }
}
