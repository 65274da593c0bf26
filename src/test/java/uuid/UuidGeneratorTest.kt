/*
 * Checks that four comb generators give version-4 UUIDs of the RFC 4122 variant, with two calls
 * giving different values, that the shared UuidGenerator entry also gives version 4, and that the
 * time generator leads with the current milliseconds.
 */
package uuid

import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import uuid.generator.IntervalUuidGenerator
import uuid.generator.ReorderedTimeUuidGenerator
import uuid.generator.TimeMidUuidGenerator
import uuid.generator.TimeUuidGenerator

/** The comb generators give distinct RFC 4122 version-4 UUIDs, time-prefixed where they say so. */
class UuidGeneratorTest {

    @Test
    fun everyGeneratorStampsVersionAndVariant() {
        listOf(TimeUuidGenerator(), IntervalUuidGenerator(), ReorderedTimeUuidGenerator(), TimeMidUuidGenerator()).forEach { generator ->
            val uuid = generator.generate()
            assertEquals(4, uuid.version())
            assertEquals(2, uuid.variant())
            assertNotEquals(uuid, generator.generate())
        }
        assertEquals(4, UuidGenerator.generate().version())
    }

    @Test
    fun timeUuidStartsWithTheCurrentMilliseconds() {
        val before = System.currentTimeMillis()
        val uuid: UUID = TimeUuidGenerator().generate()
        // The unsigned shift keeps the top 48 bits, where the milliseconds sit, and the clock
        // readings taken before and after generation must bracket them.
        val millis = uuid.mostSignificantBits ushr 16
        assertTrue(millis in before..System.currentTimeMillis())
    }
}
