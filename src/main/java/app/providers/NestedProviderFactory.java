package app.providers;

import app.auth.flow.ScreenOrientationFactory;
import app.calendar.toggle.ChipHeightResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NestedProviderFactory implements Factory<ScreenOrientationFactory> {
    /**
     * Returns the ScreenOrientationFactory itself rather than a factory instance.
     */
    public static ScreenOrientationFactory create(ChipHeightResolver chipHeightResolver) {
        return Preconditions.checkNotNullFromProvides(
            UseCaseModule.instance.provideAuthorizationScreenOrientation(chipHeightResolver));
    }
}
