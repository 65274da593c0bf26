/*
 * Builds several Dagger-generated factories by hand and checks that get() yields an instance. Each
 * dependency comes from the running app component or its graph and is wrapped in a constant
 * provider. Every test reaches the component through root, so the app host runner must already
 * have created the application.
 */
package app.providers

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import dagger.internal.InstanceFactory
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith

/** Factories build what they provide from the providers they are created with. */
@RunWith(AppHostRunner::class)
class ProviderFactoriesTest {

    /**
     * This is a getter, so the component is looked up at each access and never cached in a field.
     */
    private val root get() = MainComponentProvider.requireValue() as TradingComponent
    /**
     * InstanceFactory.create wraps a ready value as a provider that returns that same value on
     * every get, which is the form the generated create methods take.
     */
    private fun <T : Any> p(value: T) = InstanceFactory.create(value)

    @Test
    fun welcomeBonusBannerMapper() {
        val g = root.graph
        assertNotNull(app.di6.ServiceFactory.create(p(root.context), p(g.imageLoader), p(g.webResourceUrls)).get())
    }

    @Test
    fun verificationLabelProvider() {
        assertNotNull(ConfigFactory6.create(p(root.graph.verificationViewModel), p(root.context)).get())
    }

    @Test
    fun dalraDorStore() {
        val g = root.graph
        val store = DalraDorControllerFactory.create(p(root.scopeProvider.scope()), p(g.tabTypeProvider), p(root.statusViewModel),
            p(g.tabBadgesViewModel), p(g.tabManager2), p(g.misaRexProvider2), p(g.lotteryAvailabilityChecker),
            p(g.marathonAvailability), p(g.tradingSignalDisabledState), p(g.dalraDorMapper), p(g.tournamentAvailability)).get()
        // There is no assertion here: the test fails only if construction throws, and the store is
        // disposed at once so it does not outlive the test.
        store.dispose()
    }

    @Test
    fun binDealItemMapper() {
        val g = root.graph
        assertNotNull(NotificationFactory2.create(p(root.context), p(root.serverTimeProvider), p(g.androidDateFormatter),
            p(g.moneyFormatter), p(g.assetHeaderMapper), p(g.signalHeaderMapper)).get())
    }

    @Test
    fun emailTransformer() {
        // This factory takes a freshly built AppProviders instead of values from the component.
        assertNotNull(RepositoryFactory2.create(AppProviders()).get())
    }
}
