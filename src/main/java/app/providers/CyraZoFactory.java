package app.providers;

import app.cyrazo.popup.CyraZoPopupMapper;
import app.cyrazo.popup.CyraZoPopupUseCase;
import app.profile.UserProfileManager;
import com.mimenex.trading.modules.cyraZo.NeedActivateManager;
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility;

public final class CyraZoFactory
    implements Providers.Factory2<CyraZoPopupUseCase> {

  public static CyraZoPopupUseCase create(UserProfileManager userProfileManager,
                                                CyraZoEligibility cyraZoEligibility,
                                                NeedActivateManager needActivateManager,
                                                CyraZoPopupMapper cyraZoPopupMapper) {
    // Each call goes to FeatureFactory.INSTANCE afresh. This class holds no state, so the caller
    // must supply all four collaborators fully built.
    return Providers.Wrappers.checkNotNull(FeatureFactory.INSTANCE.createCyraZoPopupUseCase
    (userProfileManager, cyraZoEligibility, needActivateManager, cyraZoPopupMapper));
  }
}
