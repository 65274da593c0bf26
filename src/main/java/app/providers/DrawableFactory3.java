/*
 * Supplies a Drawable by asking a fixed AppProviders instance for its small logo, using a Context
 * fetched from a provider on each request. The AppProviders object is held directly rather than
 * through a Provider, so every get() reuses the same one.
 */
package app.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DrawableFactory3 implements Factory<Drawable> {
    private final Provider<Context> contextProvider;
    private final AppProviders itemProvider;

    private DrawableFactory3(AppProviders appProviders, Provider<Context> provider) {
        this.itemProvider = appProviders;
        this.contextProvider = provider;
    }

    public static DrawableFactory3 create(AppProviders appProviders, Provider<Context> provider) {
        return new DrawableFactory3(appProviders, provider);
    }

    public static Drawable provide(AppProviders appProviders, Context context) {
        // A null logo makes checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(appProviders.getSmallLogo(context));
    }

    @Override
    public Drawable get() {
        return provide(this.itemProvider, this.contextProvider.get());
    }
}
