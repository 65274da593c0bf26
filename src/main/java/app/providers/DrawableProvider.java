/*
 * Yields a Drawable by asking an AppProviders instance for its square logo. The Context is
 * resolved from the injected provider at the moment get() runs, and a null logo throws
 * NullPointerException.
 */
package app.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DrawableProvider implements Factory<Drawable> {
  /**
   * Held directly, not through a Provider, so every get() goes to this same AppProviders object.
   * Only the Context is looked up on each call.
   */
  private final AppProviders drawableSource;

  private final Provider<Context> contextProvider;

  private DrawableProvider(AppProviders drawableSource, Provider<Context> context) {
    this.drawableSource = drawableSource;
    this.contextProvider = context;
  }

  public static DrawableProvider create(AppProviders drawableSource, Provider<Context> context) {
    return new DrawableProvider(drawableSource, context);
  }

  public static Drawable loadDrawable(AppProviders drawableSource, Context context) {
    return Preconditions.checkNotNullFromProvides(drawableSource.getSquareLogo(context));
  }

  @Override
  public Drawable get() {
    return loadDrawable(drawableSource, contextProvider.get());
  }
}
