/*
 * Builds a four-element class descriptor and drives StructuredDecoder with a readIfAbsent callback
 * that records every index it is asked about and rejects index 2.
 */
package decoding

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import org.junit.Assert.assertEquals
import org.junit.Test

/** Elements not yet decoded are handed out once each, and only when readIfAbsent accepts them. */
class StructuredDecoderTest {

    private val descriptor = buildClassSerialDescriptor("Row") {
        element("a", Int.serializer().descriptor)
        element("b", Int.serializer().descriptor)
        element("c", Int.serializer().descriptor)
        element("d", Int.serializer().descriptor)
    }

    @Test
    fun handsOutTheAcceptedElementsThatWereNotDecoded() {
        val asked = mutableListOf<Int>()
        val decoder = StructuredDecoder(descriptor) { _, index -> asked += index; index != 2 }

        // Index 0 is discarded so it is never offered; 1 is accepted, 2 is asked but rejected, 3
        // is accepted, then DECODE_DONE, and asked shows 0 never reached the callback.
        decoder.discardElement(0)
        assertEquals(1, decoder.decodeElementIndex())
        assertEquals(3, decoder.decodeElementIndex())
        assertEquals(CompositeDecoder.DECODE_DONE, decoder.decodeElementIndex())
        assertEquals(listOf(1, 2, 3), asked)
    }
}
