/*
 * Holds only a static method that passes a HallOfFameRepository and a MisaRexAvailability to
 * HallOfFameFactory.INSTANCE and returns the resulting use case, throwing if it is null.
 */
package app.providers;

import app.hallOfFame.HallOfFameRepository;
import app.hallOfFame.tracking.HallOfFameNeedShowModalUseCase;
import availability.MisaRexAvailability;
import dagger.internal.Preconditions;

public final class ConverterFactory {
   public static HallOfFameNeedShowModalUseCase provideHallOfFameNeedShowModalUseCase(
      HallOfFameRepository repository,
      MisaRexAvailability availability
   ) {
      return Preconditions.checkNotNullFromProvides(HallOfFameFactory.INSTANCE.createHallOfFameNeedShowModalUseCase(repository, availability));
   }
}
