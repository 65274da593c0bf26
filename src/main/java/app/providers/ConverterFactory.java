package app.providers;

import app.hallOfFame.HallOfFameRepository;
import app.hallOfFame.tracking.HallOfFameNeedShowModalUseCase;
import availability.MisaRexAvailability;

/**
 * Holds no providers. The static method takes resolved arguments and leaves building to
 * HallOfFameFactory.instance.
 */
public final class ConverterFactory implements dO3sh1eCQPa.z9Dv4niie8ki<HallOfFameNeedShowModalUseCase> {
   public static HallOfFameNeedShowModalUseCase provideHallOfFameNeedShowModalUseCase(
      HallOfFameRepository repository,
      MisaRexAvailability availability
   ) {
      return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(HallOfFameFactory.instance.createHallOfFameNeedShowModalUseCase(repository, availability));
   }
}
