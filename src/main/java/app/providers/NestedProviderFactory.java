package app.providers;

import app.auth.flow.ScreenOrientationFactory;
import app.calendar.toggle.ChipHeightResolver;

public final class NestedProviderFactory implements Providers.Factory2<ScreenOrientationFactory> {
    /**
     * Returns the ScreenOrientationFactory itself rather than a factory instance.
     */
    public static ScreenOrientationFactory create(ChipHeightResolver chipHeightResolver) {
        return Providers.Wrappers.wrap(
            UseCaseModule.instance.provideAuthorizationScreenOrientation(chipHeightResolver));
    }
}
