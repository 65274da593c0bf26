package app.coupons2

import app.bonus2.BonusCategory
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The "decline bonus" alert of the app (AppGraph.couponDialogFactory, shown by DeclensionBonusPresenter)
 * names what is lost for each kind of bonus - trades, money or the bonus - and always warns it can't be restored.
 */
@RunWith(AppHostRunner::class)
class CouponDialogFactoryTest {
    /**
     * The component of this test's application. MainComponentProvider is a JVM-wide object, so a component made for
     * an earlier test's application would still be there; it is replaced the way the application builds it.
     */
    private fun component(): TradingComponent {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        if ((MainComponentProvider.requireValue() as TradingComponent).context !== app) {
            MainComponentProvider.reset()
            ScreenComponentProvider.reset()
            MainComponentProvider.requireValue().attach(app)
        }
        return MainComponentProvider.requireValue() as TradingComponent
    }

    @Test
    fun eachKindOfBonusNamesWhatIsDeclined() {
        val factory = component().graph.couponDialogFactory
        val app = RuntimeEnvironment.getApplication()
        val noRestore = app.getString(R.string.trades_no_restore)

        assertEquals(DeclensionAlertVO(app.getString(R.string.decline_trades), noRestore, true),
            factory.createSourceContent(BonusCategory.DEPOSIT_RISK_FREE_TRADES))
        assertEquals(DeclensionAlertVO(app.getString(R.string.decline_money), noRestore, true),
            factory.createSourceContent(BonusCategory.TOURNAMENT_PRESENT))
        assertEquals(DeclensionAlertVO(app.getString(R.string.decline_bonus), noRestore, true),
            factory.createSourceContent(BonusCategory.WELCOME_BONUS))
    }
}
