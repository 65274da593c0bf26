package additionalfields

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Payment form fields: the server's input masks become the bracketed notation of the mask input. */
class MaskConverterTest {

    private val converter = MaskConverter()

    @Test
    fun digitAndLetterRunsAreBracketedAndSeparatorsQuoted() {
        assertEquals("[00]{.}[00]{/}[0000]", converter.convert("00.00/0000"))
        assertEquals("[AA] [000000]", converter.convert("aa 000000"))
        assertEquals("+7 ([000]) [000]-[00]-[00]", converter.convert("+7 (000) 000-00-00"))
    }

    @Test
    fun escapedAndAlreadyBracketedCharactersAreNotOpened() {
        // an escaped 0 is a literal; zeros inside brackets become nines (optional digits)
        assertEquals("0-[00]", converter.convert("\\0-00"))
        assertEquals("[999]", converter.convert("[000]"))
        // results are cached per mask
        assertSame(converter.convert("00.00"), converter.convert("00.00"))
    }
}
