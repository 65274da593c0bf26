/*
 * Exposes only a static method that builds a MarathonBadgeCounter from an already resolved
 * MarathonRepository and MarathonAvailability via MarathonUseCaseFactory. Having no providers, it
 * resolves nothing itself, and a null result throws.
 */
package app.di5;

import com.mimenex.trading.modules.marathon.MarathonAvailability;
import com.mimenex.trading.modules.marathon.MarathonBadgeCounter;
import com.mimenex.trading.modules.marathon.MarathonRepository;
import dagger.internal.Preconditions;

public final class MarathonResultFactory {
    public static MarathonBadgeCounter provideResult(MarathonRepository marathonStateHolder, MarathonAvailability marathonAvailability) {
        return Preconditions.checkNotNullFromProvides(MarathonUseCaseFactory.INSTANCE.provideMarathonAccessUseCase(marathonStateHolder, marathonAvailability));
    }
}
