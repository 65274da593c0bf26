/*
 * Builds the TabBadgesViewModel from nine inputs, mostly badge and counter sources plus the
 * dashboard tab and a coroutine scope. All nine are forwarded unchanged to
 * AppFactoryModule.INSTANCE.provideDashboardBadgeCounter. The class holds no state and offers only
 * the static create.
 */
package app.providers;

import app.badge2.ProfileStatusBadge;
import app.bonus3.BadgeCountSettingsItem;
import app.status.StatusViewModel;
import app.tabbadge.ActiveDealsCounter;
import app.tabbadge.TabBadgesViewModel;
import chart.toolbar.education.EducationBadgeRepository;
import com.mimenex.trading.modules.lottery.LotteryNotifications;
import com.mimenex.trading.modules.marathon.MarathonBadgeCounter;
import dashboard.navigation.DashboardTab;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class LotteryMarathonFactory {

  public static TabBadgesViewModel create(StatusViewModel helpCenterStatusUseCase, BadgeCountSettingsItem badgeCounter,
                                       ActiveDealsCounter activeDealsCounter, EducationBadgeRepository educationBadgeRepository,
                                       LotteryNotifications lotteryNotifications, DashboardTab dashboardTab,
                                       MarathonBadgeCounter marathonBadgeCounter, ProfileStatusBadge profileStatusBadge,
                                       CoroutineScope appScope) {
    // Arguments are passed in the same order as create's parameters, with appScope last. A null
    // result from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(AppFactoryModule.INSTANCE.provideDashboardBadgeCounter(helpCenterStatusUseCase
            , badgeCounter, activeDealsCounter, educationBadgeRepository,
            lotteryNotifications, dashboardTab, marathonBadgeCounter, profileStatusBadge, appScope));
  }
}
