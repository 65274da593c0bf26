/*
 * Assembles a LogoSet from five drawables for Dagger by calling createAppLogos on an AppProviders
 * instance. The AppProviders is kept as a plain reference and used directly, while each drawable
 * provider is resolved on every get. The static provideDrawables makes the call and checks the
 * result for null, so get and any direct caller share one path.
 */
package app.providers;

import android.graphics.drawable.Drawable;
import app.core2.LogoSet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DrawablesFactory implements Factory<LogoSet> {
    /**
     * This is held as an instance, not a Provider, so the same AppProviders object serves every
     * get call.
     */
    private final AppProviders resourcesProvider;

    private final Provider<Drawable> drawable1Provider;

    private final Provider<Drawable> drawable2Provider;

    private final Provider<Drawable> drawable3Provider;

    private final Provider<Drawable> drawable4Provider;

    private final Provider<Drawable> drawable5Provider;

    private DrawablesFactory(AppProviders resourceProvider, Provider<Drawable> drawable1Provider, Provider<Drawable> drawable2Provider, Provider<Drawable> drawable3Provider, Provider<Drawable> drawable4Provider, Provider<Drawable> drawable5Provider) {
        this.resourcesProvider = resourceProvider;
        this.drawable1Provider = drawable1Provider;
        this.drawable2Provider = drawable2Provider;
        this.drawable3Provider = drawable3Provider;
        this.drawable4Provider = drawable4Provider;
        this.drawable5Provider = drawable5Provider;
    }

    public static DrawablesFactory create(AppProviders resourceProvider, Provider<Drawable> drawable1Provider, Provider<Drawable> drawable2Provider, Provider<Drawable> drawable3Provider, Provider<Drawable> drawable4Provider, Provider<Drawable> drawable5Provider) {
        return new DrawablesFactory(resourceProvider, drawable1Provider, drawable2Provider, drawable3Provider, drawable4Provider, drawable5Provider);
    }

    /**
     * All five drawables share one type, so the compiler cannot catch swapped arguments.
     * drawable1Provider must feed logo1, and so on through logo5, or logos land in the wrong slot.
     */
    public static LogoSet provideDrawables(AppProviders resources,
                                           Drawable logo1,
                                           Drawable logo2,
                                           Drawable logo3,
                                           Drawable logo4,
                                           Drawable logo5) {
        return Preconditions.checkNotNull(
                resources.createAppLogos(logo1, logo2, logo3, logo4, logo5));
    }

    @Override
    public LogoSet get() {
        return provideDrawables(resourcesProvider, drawable1Provider.get(), drawable2Provider.get(), drawable3Provider.get(), drawable4Provider.get(), drawable5Provider.get());
    }
}
