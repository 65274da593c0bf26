package app.providers;

import app.core2.TimeModels;
import onboarding.stories.StoryPlayerFactory;

public final class ProvidedValueFactory implements Providers.Factory2<StoryPlayerFactory> {
    /**
     * Static only: the caller supplies the logo set directly.
     */
    public static StoryPlayerFactory provide(TimeModels.LogoSet logoSet) {
        return Providers.Wrappers.of(UseCaseModule.instance.provideLogoMapper(logoSet));
    }
}
