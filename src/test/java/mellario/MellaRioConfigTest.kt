package mellario

import org.junit.Assert.assertEquals
import org.junit.Test

/** A config without a step steps by one in its own number type; the default value is the minimum. */
class MellaRioConfigTest {

    @Test
    fun stepDefaultsToOneOfTheConfigsType() {
        assertEquals(1, MellaRioConfig(2, 50, defaultValue = 3).step)
        assertEquals(1f, MellaRioConfig(0f, 10f).step)
        assertEquals(1L, MellaRioConfig(0L, 10L).step)
        assertEquals(2, MellaRioConfig(minValue = 2, maxValue = 99, step = 1).defaultValue)
    }
}
