/*
 * Builds the CyraZo popup use case by forwarding a user profile manager, an eligibility check, an
 * activation manager and a popup mapper to FeatureFactory.INSTANCE.createCyraZoPopupUseCase.
 */
package app.providers;

import app.cyrazo.popup.CyraZoPopupMapper;
import app.cyrazo.popup.CyraZoPopupUseCase;
import app.profile.UserProfileManager;
import com.mimenex.trading.modules.cyraZo.NeedActivateManager;
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility;
import dagger.internal.Preconditions;

public final class CyraZoFactory {

  public static CyraZoPopupUseCase create(UserProfileManager userProfileManager,
                                                CyraZoEligibility cyraZoEligibility,
                                                NeedActivateManager needActivateManager,
                                                CyraZoPopupMapper cyraZoPopupMapper) {
    // The module's result is returned only when non-null; a null makes checkNotNull throw
    // NullPointerException.
    return Preconditions.checkNotNull(FeatureFactory.INSTANCE.createCyraZoPopupUseCase
    (userProfileManager, cyraZoEligibility, needActivateManager, cyraZoPopupMapper));
  }
}
