/*
 * Each function builds and returns a new mapper or menu builder on every call, with no caching or
 * shared state. The instances are dashboard, balance, profile and settings types, whatever the
 * function names say.
 */
package app.cashier.di3

import android.content.Context
import app.balance.BalanceMenuItemMapper
import app.dashboard.DashboardUiStateMapper
import app.dashboard.more.SeldaNixMapper
import app.dashboard.whatsnew.DashboardWhatsNewMapper
import app.money.MoneyFormatter
import app.profile.menu2.ProfileMenu
import app.whatsnew2.WhatsNewMapper
import dashboard.status.DashboardStatusMapper
import settings.menu.SettingsMenuBuilder

object CouponModule {
    fun createEmptyState(): DashboardStatusMapper = DashboardStatusMapper()

    fun createMoneyState(moneyFormatter: MoneyFormatter): BalanceMenuItemMapper {
        return BalanceMenuItemMapper(moneyFormatter)
    }

    /**
     * ProfileMenu and SettingsMenuBuilder keep whatever Context the caller passes, so the caller
     * decides its lifetime.
     */
    fun createCouponStringProvider(context: Context): ProfileMenu {
        return ProfileMenu(context)
    }

    fun createCouponRepository(): SeldaNixMapper = SeldaNixMapper()

    fun createWhatsNewCouponMapper(whatsNewMapper: WhatsNewMapper): DashboardWhatsNewMapper {
        return DashboardWhatsNewMapper(whatsNewMapper)
    }

    fun createCouponPreferences(context: Context): SettingsMenuBuilder {
        return SettingsMenuBuilder(context)
    }

    fun createCouponAnalytics(): DashboardUiStateMapper = DashboardUiStateMapper()
}
