/*
 * Checks CompactCurrencyFormatter's methods for compact, signed, whole and plain forms, under a
 * fixed locale. The symbol passed to the constructor is put before the number and can be replaced
 * later.
 */
package app.core2

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** Compact money - plain under the threshold, K/M suffix after the last digit above it, signed and whole forms. */
class CompactCurrencyFormatterTest {

    private lateinit var saved: Locale

    /**
     * Pinning Locale.US fixes the decimal point and the comma grouping; the previous default is
     * restored after each test.
     */
    @Before fun usLocale() { saved = Locale.getDefault(); Locale.setDefault(Locale.US) }
    @After fun restore() { Locale.setDefault(saved) }

    @Test
    fun largeAmountsGetASuffixAfterTheDigits() {
        val formatter = CompactCurrencyFormatter("$", CompactCurrencyFormatter.FractionFormat.WithFraction(max = 2))

        // 999.5 is below the threshold, so it keeps its two decimals without a suffix.
        assertEquals("\$999.50", formatter.formatCompact(999.5))
        // 1,000 is shown as 1.00 with K after the digits.
        assertEquals("\$1.00K", formatter.formatCompact(1_000.0))
        assertEquals("\$1.50M", formatter.formatCompact(1_500_000.0))
        // A positive value gets a leading plus; zero has no sign.
        assertEquals("+\$12.00", formatter.formatSigned(12.0))
        assertEquals("\$0.00", formatter.formatSigned(0.0))

        // Later output uses the new symbol.
        formatter.setCurrencySymbol("€")
        assertEquals("€2.50K", formatter.formatCompact(2_500.0))
    }

    @Test
    fun wholeAmountsHaveNoFraction() {
        val formatter = CompactCurrencyFormatter("$", CompactCurrencyFormatter.FractionFormat.NoFraction)

        assertEquals("\$12", formatter.formatWhole(12))
        // NoFraction rounds 1,234.6 up to 1,235 and keeps the grouping comma.
        assertEquals("\$1,235", formatter.formatPlain(1_234.6))
    }
}
