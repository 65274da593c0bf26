package app.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The AppProviders instance is held directly and reused on every call, while the Context comes
 * from a provider.
 */
public final class DrawableFactory3 implements ProviderUtils.Factory2<Drawable> {
    private final ProviderUtils.Provider<Context> contextProvider;
    private final AppProviders itemProvider;

    private DrawableFactory3(AppProviders appProviders, ProviderUtils.Provider<Context> provider) {
        this.itemProvider = appProviders;
        this.contextProvider = provider;
    }

    public static DrawableFactory3 create(AppProviders appProviders, ProviderUtils.Provider<Context> provider) {
        return new DrawableFactory3(appProviders, provider);
    }

    public static Drawable provide(AppProviders appProviders, Context context) {
        // The result of getSmallLogo passes through checkNotNull before it is returned.
        return ProviderUtils.Preconditions.checkNotNull(appProviders.getSmallLogo(context));
    }

    @Override
    public Drawable get() {
        return provide(this.itemProvider, this.contextProvider.get());
    }
}
