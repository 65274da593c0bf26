/*
 * SaveValueLambda writes a value into an in-memory preferences object as a JSON string, using the
 * storage's Gson. ConvertingFlow reads it back from a one-item flow of those preferences. The
 * first two tests hand the preferences straight to the lambda and the flow, so no DataStore file
 * is read or written. The last test checks that two storages built with the same name return equal
 * dataStoreOf values.
 */
package app.flow.mapping

import android.app.Application
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsonValueRoundTripTest {

    /**
     * A data class, so the value read back is compared by its fields rather than by identity.
     */
    private data class Sample(val name: String, val count: Int)

    private class SampleStorage : BaseStorage(RuntimeEnvironment.getApplication(), "json_round_trip_test", Gson())

    private val key = stringPreferencesKey("sample")

    @Test
    fun savedValueReadsBackTypedAndUntyped() = runBlocking {
        val storage = SampleStorage()
        val preferences = mutablePreferencesOf()

        SaveValueLambda(key, storage, Sample("gold", 3)).invoke(preferences)
        /**
         * The whole object is stored as one JSON string under the single key, not as a separate
         * key per field.
         */
        assertEquals("{\"name\":\"gold\",\"count\":3}", preferences[key])

        val type = TypeToken.get(Sample::class.java).type
        val typed: Sample? = ConvertingFlow<Sample>(flowOf(preferences), key, storage, type).first()
        assertEquals(Sample("gold", 3), typed)
        // Without type arguments the untyped form is chosen; the value is the same object.
        assertEquals(Sample("gold", 3), ConvertingFlow(flowOf(preferences), key, storage, type).first())
    }

    @Test
    fun missingKeyAndNullValueReadAsNull() = runBlocking {
        val storage = SampleStorage()
        val type = TypeToken.get(Sample::class.java).type

        // A key that was never written reads as null rather than failing.
        assertNull(ConvertingFlow<Sample>(flowOf(mutablePreferencesOf()), key, storage, type).first())

        val preferences = mutablePreferencesOf()
        // Saving null with a null fourth argument must read back as null, just like a missing key.
        SaveValueLambda(key, storage, null, null).invoke(preferences)
        assertNull(ConvertingFlow<Sample>(flowOf(preferences), key, storage, type).first())
    }

    @Test
    fun storagesOfOneNameShareTheirDataStore() {
        // Two storages of the same file must not open it twice.
        assertEquals(SampleStorage().dataStoreOf, SampleStorage().dataStoreOf)
    }
}
