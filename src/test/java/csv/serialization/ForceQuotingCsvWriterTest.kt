package csv.serialization

import org.junit.Assert.assertEquals
import org.junit.Test

/** The CSV writer quotes values (doubling inner quotes) only when quoting is forced. */
class ForceQuotingCsvWriterTest {

    private fun write(forceQuoting: Boolean, value: String) =
        StringBuilder().also { ForceQuotingCsvWriter(it, forceQuoting).writeValue(value) }.toString()

    @Test
    fun valuesAreQuotedOnlyWhenForced() {
        assertEquals("\"say \"\"hi\"\"\"", write(true, "say \"hi\""))
        assertEquals("plain", write(false, "plain"))
    }
}
