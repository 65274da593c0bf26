package app.providers;

import app.core2.ServerTimeProvider;
import onboarding.stories.StoryPlayerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedValueFactory implements Factory<StoryPlayerFactory> {
    /**
     * Static only: the caller supplies the logo set directly.
     */
    public static StoryPlayerFactory provide(ServerTimeProvider.LogoSet logoSet) {
        return Preconditions.checkNotNullFromProvides(UseCaseModule.instance.provideLogoMapper(logoSet));
    }
}
