/*
 * Produces LanterelToolbarMapper values by passing the ImageUrlBuilder from its provider to
 * ScreenFactory.createStoriesImageUrlProvider. The passing happens in the static wrap, which
 * generated code may also call directly.
 */
package app.di6;

import app.ui.event.LanterelToolbarMapper;
import stories.navigation.ImageUrlBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WrappingFactory implements Factory<LanterelToolbarMapper> {
    private final Provider<ImageUrlBuilder> provider;

    private WrappingFactory(Provider<ImageUrlBuilder> provider) {
        this.provider = provider;
    }

    public static WrappingFactory create(Provider<ImageUrlBuilder> provider) {
        return new WrappingFactory(provider);
    }

    public static LanterelToolbarMapper wrap(ImageUrlBuilder imageUrlBuilder) {
        return Preconditions.checkNotNullFromProvides(ScreenFactory.INSTANCE.createStoriesImageUrlProvider(imageUrlBuilder));
    }

    @Override
    public LanterelToolbarMapper get() {
        // Resolves the builder on each call. If createStoriesImageUrlProvider returns null, wrap
        // throws a NullPointerException.
        return wrap(this.provider.get());
    }
}
