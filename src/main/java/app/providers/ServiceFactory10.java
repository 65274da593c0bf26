package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import stories.navigation.ImageUrlBuilder;
import app.ui.event.LanterelToolbarMapper;

/**
 * Dagger factory for UiStateMapper. It keeps only the ImageUrlBuilder provider and no built
 * instance, so every get() goes through the stories module again.
 */
public final class ServiceFactory10 implements Factory<LanterelToolbarMapper> {
    private final Provider<ImageUrlBuilder> provider;

    private ServiceFactory10(Provider<ImageUrlBuilder> provider) {
        this.provider = provider;
    }

    public static ServiceFactory10 create(Provider<ImageUrlBuilder> provider) {
        return new ServiceFactory10(provider);
    }

    /**
     * Static entry point that can be used without a factory instance. The module's result goes
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static LanterelToolbarMapper provideService(ImageUrlBuilder imageUrlBuilder) {
        return Preconditions.checkNotNullFromProvides(StoriesProviders.INSTANCE.createStoryImageUrlProcessor(imageUrlBuilder));
    }

    @Override
    public LanterelToolbarMapper get() {
        return provideService(provider.get());
    }
}
