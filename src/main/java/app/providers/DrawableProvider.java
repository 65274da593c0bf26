package app.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Supplies the square logo drawable; the AppProviders instance is fixed while the Context comes
 * from a provider.
 */
public final class DrawableProvider implements Providers.Factory2<Drawable> {
  private final AppProviders drawableSource;

  private final Providers.Provider<Context> contextProvider;

  private DrawableProvider(AppProviders drawableSource, Providers.Provider<Context> context) {
    this.drawableSource = drawableSource;
    this.contextProvider = context;
  }

  public static DrawableProvider create(AppProviders drawableSource, Providers.Provider<Context> context) {
    return new DrawableProvider(drawableSource, context);
  }

  public static Drawable loadDrawable(AppProviders drawableSource, Context context) {
    return Providers.Wrappers.wrap(drawableSource.getSquareLogo(context));
  }

  @Override
  public Drawable get() {
    // Context is fetched on each call, so the logo is loaded with whatever context the provider
    // returns then.
    return loadDrawable(drawableSource, contextProvider.get());
  }
}
