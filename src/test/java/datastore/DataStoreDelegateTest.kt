/*
 * Declares a Context extension property through DataStoreDelegate with a file name, a null
 * argument, a lambda returning an empty list and the test's own scope. The test writes a string
 * preference, checks that two reads of the property give the same instance, and reads the value
 * back through that store.
 */
package datastore

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The delegate gives one preferences DataStore a file, which keeps what is written. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataStoreDelegateTest {

    /**
     * SupervisorJob keeps one failing child from cancelling the whole scope; the scope is
     * cancelled at the end of the test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val Context.settings by DataStoreDelegate("test_settings", null, { emptyList() }, scope)

    @Test
    fun valuesWrittenAreReadBackFromTheSameStore() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val key = stringPreferencesKey("chart_type")
        context.settings.edit { it[key] = "candles" }

        // assertSame on two reads shows the delegate keeps one store rather than creating a new
        // one per access.
        assertSame(context.settings, context.settings)
        assertEquals("candles", context.settings.data.first()[key])
        scope.cancel()
    }
}
