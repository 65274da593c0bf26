package app.injection

import com.mimenex.trading.AppHostRunner
import app.di3.MainComponentProvider
import com.mimenex.trading.MainApplication
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The hand-written root component: its builder, one component for the process, one registry of
 * start-up initializers for the component, a new presenter on every call.
 */
@RunWith(AppHostRunner::class)
class TradingComponentTest {

    @Test
    fun buildWithoutTheApplicationModuleFails() {
        try {
            TradingComponent.getRalsaLorPresenter().build()
            fail("build() without viewModelFactory(...) must fail")
        } catch (e: IllegalStateException) {
            assertTrue(e.message.orEmpty().contains("ProvidersModule"))
        }
    }

    @Test
    fun theApplicationStartsOnOneComponentThatKeepsItsRegistry() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val root = MainComponentProvider.requireValue()
        assertSame(root, MainComponentProvider.requireValue())
        assertTrue(root is TradingComponent)

        // onCreate attached the application; attaching again hands over the same registry
        val registry = app.applicationEntryPoint
        root.attach(app)
        assertSame(registry, app.applicationEntryPoint)
    }

    @Test
    fun presentersAreNewOnEveryCall() {
        val root = MainComponentProvider.requireValue()
        assertNotSame(root.getTryAgainPresenter(), root.getTryAgainPresenter())
        assertNotSame(root.getSplashPresenter(), root.getSplashPresenter())
        assertNotSame(root.googlePlayServicesInstallPresenter, root.googlePlayServicesInstallPresenter)
    }
}
