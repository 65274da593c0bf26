package app.di6;

import android.content.Context;
import app.asset.IconImageRequests;
import app.core2.TimeModels;
import app.ui.banner.WelcomeBonusBannerMapper;

public final class ServiceFactory implements ProviderUtils.Factory2<WelcomeBonusBannerMapper> {
  /**
   * Static entry point that forwards the three arguments to the module. The result passes through
   * checkNotNull.
   */
  public static WelcomeBonusBannerMapper provideService(Context context, IconImageRequests.ImageLoader imageLoader, TimeModels.WebResourceUrls webResourceUrls) {
    return ProviderUtils.Preconditions.checkNotNull(AppDependencies.instance.provideWelcomeBonusBannerMapper(context, imageLoader, webResourceUrls));
  }

  @Override
  public WelcomeBonusBannerMapper get() {
    // Every argument here is passed as null.
    return provideService(null, null, null);
  }
}
