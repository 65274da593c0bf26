package app.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableFactory implements ProviderUtils.Factory2<Drawable> {
    /**
     * Held as a plain object rather than a provider, so every get() uses this same AppProviders.
     */
    private final AppProviders drawableResource;
    private final ProviderUtils.Provider<Context> contextProvider;

    private DrawableFactory(AppProviders drawableResource, ProviderUtils.Provider<Context> contextProvider) {
        this.drawableResource = drawableResource;
        this.contextProvider = contextProvider;
    }

    public static DrawableFactory create(AppProviders appProviders, ProviderUtils.Provider<Context> contextProvider) {
        return new DrawableFactory(appProviders, contextProvider);
    }

    public static Drawable provide(AppProviders appProviders, Context context) {
        return ProviderUtils.Preconditions.checkNotNull(appProviders.getFullLogo(context));
    }

    @Override
    public Drawable get() {
        // Only the Context is resolved per call. getFullLogo is invoked on every get().
        return provide(this.drawableResource, this.contextProvider.get());
    }
}
