/*
 * Supplies the full-logo Drawable. create binds one AppProviders object and a Context provider,
 * and each get fetches a Context and asks that same AppProviders for getFullLogo with it.
 */
package app.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DrawableFactory implements Factory<Drawable> {
    /**
     * Held directly rather than through a Provider, so every get calls the same object.
     */
    private final AppProviders drawableResource;
    private final Provider<Context> contextProvider;

    private DrawableFactory(AppProviders drawableResource, Provider<Context> contextProvider) {
        this.drawableResource = drawableResource;
        this.contextProvider = contextProvider;
    }

    public static DrawableFactory create(AppProviders appProviders, Provider<Context> contextProvider) {
        return new DrawableFactory(appProviders, contextProvider);
    }

    public static Drawable provide(AppProviders appProviders, Context context) {
        // A null logo from getFullLogo fails here with a NullPointerException.
        return Preconditions.checkNotNull(appProviders.getFullLogo(context));
    }

    @Override
    public Drawable get() {
        return provide(this.drawableResource, this.contextProvider.get());
    }
}
