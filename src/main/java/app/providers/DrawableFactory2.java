/*
 * Yields a Drawable by asking the held AppProviders for its animated logo, using a Context fetched
 * from the provider on each get().
 */
package app.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DrawableFactory2 implements Factory<Drawable> {
  /**
   * Held directly, not through a Provider, so every Drawable comes from the same AppProviders
   * object.
   */
  private final AppProviders drawableProvider;

  private final Provider<Context> contextProvider;

  private DrawableFactory2(AppProviders drawableProvider,
      Provider<Context> contextProvider) {
    this.drawableProvider = drawableProvider;
    this.contextProvider = contextProvider;
  }

  public static DrawableFactory2 create(AppProviders drawableProvider,
      Provider<Context> contextProvider) {
    return new DrawableFactory2(drawableProvider, contextProvider);
  }

  public static Drawable provideDrawable(AppProviders module, Context context) {
    // A null from getAnimatedLogo becomes a NullPointerException here.
    return Preconditions.checkNotNull(module.getAnimatedLogo(context));
  }

  @Override
  public Drawable get() {
    return provideDrawable(drawableProvider, contextProvider.get());
  }
}
