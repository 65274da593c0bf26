package app.di6;

import android.content.Context;
import app.asset.ImageLoader;
import app.core2.ServerTimeProvider;
import app.ui.banner.WelcomeBonusBannerMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.core2.WebResourceUrls;

public final class ServiceFactory implements Factory<WelcomeBonusBannerMapper> {
  /**
   * Static entry point that forwards the three arguments to the module. The result passes through
   * checkNotNull.
   */
  public static WelcomeBonusBannerMapper provideService(Context context, ImageLoader imageLoader, WebResourceUrls webResourceUrls) {
    return Preconditions.checkNotNull(AssetTabItem.INSTANCE.provideWelcomeBonusBannerMapper(context, imageLoader, webResourceUrls));
  }

  @Override
  public WelcomeBonusBannerMapper get() {
    // Every argument here is passed as null.
    return provideService(null, null, null);
  }
}
