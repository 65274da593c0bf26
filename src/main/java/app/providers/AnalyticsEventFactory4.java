/*
 * Holds one static method that builds a HallOfFameModalPresenter by passing its five arguments, in
 * order, to HallOfFameFactory.INSTANCE.createHallOfFameSheetController.
 */
package app.providers;

import app.hallOfFame.HallOfFameRepository;
import app.hallOfFame.tracking.HallOfFameModalPresenter;
import app.hallOfFame.tracking.HallOfFameNeedShowModalUseCase;
import app.profile.ProfileFeature;
import app.sheet.SheetController;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import app.profile.UserProfileManager;

public final class AnalyticsEventFactory4 {
  public static HallOfFameModalPresenter create(CoroutineScope appScope,
      SheetController sheetController, HallOfFameNeedShowModalUseCase needShowModalUseCase,
      HallOfFameRepository hallOfFameStorage, UserProfileManager profileManager) {
    // checkNotNull throws a NullPointerException if the factory method returns null, so a caller
    // either gets a presenter or an exception, never null.
    return Preconditions.checkNotNull(HallOfFameFactory.INSTANCE.createHallOfFameSheetController(appScope, sheetController, needShowModalUseCase, hallOfFameStorage, profileManager));
  }
}
