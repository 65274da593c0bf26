/*
 * Turns cent amounts into display text through four CompactCurrencyFormatter instances: two whose
 * symbol changes and two with a fixed symbol. A collector started in init pushes each non-null
 * currency's unit into the changing pair, so their output follows the current currency. On
 * tournament accounts, formatForAccount and formatDisplay use the fixed-symbol pair. formatAmount
 * switches to a scaled, suffixed form for large sums.
 */
package app.money

import kotlinx.coroutines.flow.onEach
import CoroutineContexts.flowOnDispatcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.CoroutineScope
import RenbeTo.AccountManager
import app.core2.CompactCurrencyFormatter
import app.currency.CurrencyManager
import kotlinx.coroutines.flow.filterNotNull
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToLong
import coroutines.CoroutineScopeOwner

class MoneyFormatter(
    override val scope: CoroutineScope,
    currencyRepository: CurrencyManager,
    private val accountTypeManager: AccountManager
) : CoroutineScopeOwner {
    companion object {
        private val suffixes = charArrayOf('K', 'M', 'G', 'T', 'P', 'E')
    }

    private val plainFormatter = CompactCurrencyFormatter("")
    private val noFractionFormatter = CompactCurrencyFormatter("", CompactCurrencyFormatter.Options.FractionFormat.NoFraction)
    private val symbolFormatter = CompactCurrencyFormatter("\u20ae")
    private val symbolNoFractionFormatter = CompactCurrencyFormatter("\u20ae", CompactCurrencyFormatter.Options.FractionFormat.NoFraction)


    // Scales the amount down by powers of 1000 and puts the matching suffix right after the last digit.
    private fun formatCompact(value: Double): String {
        // Each step of three decimal digits selects the next suffix, so value must be at least
        // 1000 for prefixIndex to reach 1. Example: 2,400,000.0 gives log10 of about 6.38, index
        // 2, suffix 'M' and normalized 2.
        val prefixIndex = (log10(value) / 3).toInt()
        val prefix = suffixes[prefixIndex - 1]
        val normalized = (value * 10 / 1000.0.pow(prefixIndex.toDouble()) / 10).roundToLong()
        val shortVal = noFractionFormatter.formatWhole(normalized)

        return buildString {
            append(shortVal)
            var index = lastIndex
            // Skips trailing non-digit characters. It stops at index 0 even if no digit was found,
            // in which case the suffix goes in at position 1.
            while (index != 0 && this[index].toString().toIntOrNull() == null) {
                index--
            }
            insert(index + 1, prefix)
        }
    }


    /**
     * Every value here is in cents, so 1234 becomes 12.34.
     */
    private fun toAmount(value: Long) = value / 100.0

    /**
     * Only the two formatters built with an empty symbol are updated here; the two symbol
     * formatters keep their fixed symbol.
     */
    private fun setSymbol(currencySymbol: String) {
        plainFormatter.setCurrencySymbol(currencySymbol)
        noFractionFormatter.setCurrencySymbol(currencySymbol)
    }

    fun formatForAccount(value: Long) =
        if (accountTypeManager.isTournament()) {
            formatWithSymbolNoFraction(value)
        } else {
            formatNoFraction(value)
        }

    fun formatPlain(value: Long) = plainFormatter.formatPlain(toAmount(value))

    /** The app's default money text: the amount in the account currency, e.g. 1234 -> "$12.34". */
    fun format(value: Long) = formatPlain(value)

    fun formatWithSymbol(value: Long) = symbolFormatter.formatPlain(toAmount(value))

    fun formatNoFraction(value: Long) = noFractionFormatter.formatPlain(toAmount(value))

    fun formatSigned(value: Long) = plainFormatter.formatSigned(toAmount(value))

    fun formatAmount(value: Long): String {
        // Zero passes; a negative value throws IllegalArgumentException.
        require(value >= 0) { "Money value must be positive" }
        // 10,000,000 cents is 100,000.00. At or above it, formatCompact gets an amount of at least
        // 100000, so its suffix index is at least 1 ('K').
        return if (value < 10_000_000) {
            formatNoFraction(value)
        } else {
            formatCompact(toAmount(value))
        }
    }

    /**
     * toLong throws NumberFormatException when the text is not a whole number.
     */
    fun formatParsed(value: String) = formatWithSymbol(value.toLong())

    fun formatDisplay(value: Long) =
        if (accountTypeManager.isTournament()) {
            formatWithSymbol(value)
        } else {
            formatPlain(value)
        }

    /**
     * Runs after the formatter fields above are initialised. Until the flow emits, the changing
     * pair keeps its empty symbol.
     */
    init {
        currencyRepository.currencyFlow.filterNotNull()
            .flowOnDispatcher()
            .onEach {
                setSymbol(it.unit)
            }.launchIn(coroutineScope())
    }

    /** A cashback or history amount, given in cents like every value here. */
    fun fromCents(value: Long) = formatPlain(value)

    /** A balance as the account shows it: with the tournament symbol on a tournament account. */
    fun formatBalance(value: Long): String = formatDisplay(value)

    fun formatWithSymbolNoFraction(value: Long) =
        symbolNoFractionFormatter.formatPlain(toAmount(value))

    fun coroutineScope(): CoroutineScope {
        return scope
    }
}
