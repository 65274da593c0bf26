package app.cashier3

import android.net.Uri
import android.webkit.WebResourceRequest
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.providers.CashierModule
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The cashier web view's request interceptor, built as AppGraph builds it. A prefetched file in the
 * cashier cache answers its request; files not cached go to the network, and requests to the API host get no
 * substitute while prefetch is off in remote config. Clearing the cache forgets the files.
 */
@RunWith(AppHostRunner::class)
class CashierRequestInterceptorTest {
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


    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun cachedFilesAnswerTheirRequestsAndApiRequestsPassWhilePrefetchIsOff() {
        val root = component()
        val graph = root.graph
        File(root.context.cacheDir, "cashier/static/app.css").apply { parentFile!!.mkdirs(); writeText("body{}") }
        val repository = CashierModule.provideCashierWebResourcesRepository(root.context, graph.cashierRepository)
        val interceptor = CashierModule.provideCashierWebResourcesUseCase(root.endpointProvider, graph.prefetchConfig, repository)

        val css = interceptor.intercept(request("https://cdn.example.com/static/app.css"))!!
        assertEquals(200, css.statusCode)
        assertEquals("body{}", css.data.bufferedReader().readText())
        assertNull(interceptor.intercept(request("https://cdn.example.com/static/app.js")))
        assertNull(interceptor.intercept(request("https://${root.endpointProvider.host}/static/app.css")))

        repository.clear()
        assertNull(interceptor.intercept(request("https://cdn.example.com/static/app.css")))
    }
}
