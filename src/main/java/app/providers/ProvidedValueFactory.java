/*
 * Builds a StoryPlayerFactory from a LogoSet through UseCaseModule.INSTANCE.provideLogoMapper,
 * failing with a NullPointerException if the module returns null.
 */
package app.providers;

import app.core2.ServerTimeProvider;
import onboarding.stories.StoryPlayerFactory;
import dagger.internal.Preconditions;
import app.core2.LogoSet;

public final class ProvidedValueFactory {
    public static StoryPlayerFactory provide(LogoSet logoSet) {
        return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideLogoMapper(logoSet));
    }
}
