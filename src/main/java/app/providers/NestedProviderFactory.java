/*
 * Holds one static helper that obtains a ScreenOrientationFactory from UseCaseModule for a given
 * ChipHeightResolver, throwing if the module returns null.
 */
package app.providers;

import app.auth.flow.ScreenOrientationFactory;
import app.calendar.toggle.ChipHeightResolver;
import dagger.internal.Preconditions;

public final class NestedProviderFactory {
    public static ScreenOrientationFactory create(ChipHeightResolver chipHeightResolver) {
        return Preconditions.checkNotNullFromProvides(
            UseCaseModule.INSTANCE.provideAuthorizationScreenOrientation(chipHeightResolver));
    }
}
