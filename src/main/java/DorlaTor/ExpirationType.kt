/*
 * Describes how an option kind is offered: how long a purchase stays open, the spacing between
 * deal times (both in milliseconds), and how many expirations to generate. The companion holds
 * five fixed presets, which are private and reached through getters; DrtExpirations reads the
 * short turbo preset to build its list.
 */
package DorlaTor

import java.io.Serializable
import java.util.concurrent.TimeUnit

data class ExpirationType internal constructor(
    internal val optionType: OptionType,
    internal val timeToPurchaseMillis: Long,
    internal val dealsIntervalMillis: Long,
    internal val limit: Int
) : Serializable {

    internal companion object {
        private val blitzTimeToPurchaseMillis = TimeUnit.SECONDS.toMillis(5)
        private val blitzDealsIntervalMillis = TimeUnit.SECONDS.toMillis(1)
        private val blitzType = ExpirationType(
            OptionType.BLITZ,
            blitzTimeToPurchaseMillis,
            blitzDealsIntervalMillis,
            1
        )

        internal fun getBlitzType() = blitzType

        private val turboTimeToPurchaseMillis = TimeUnit.SECONDS.toMillis(30)
        private val turboDealsIntervalMillis = TimeUnit.MINUTES.toMillis(1)
        private val turboType = ExpirationType(
            OptionType.TURBO,
            turboTimeToPurchaseMillis,
            turboDealsIntervalMillis,
            5
        )

        internal fun getTurboType() = turboType

        private val binTimeToPurchaseMillis = TimeUnit.MINUTES.toMillis(5)
        /**
         * The binary preset spaces deals 15 minutes apart (900000 ms) and allows four expirations.
         */
        private val alveVoIntervalMillis = TimeUnit.MINUTES.toMillis(15)
        private val binType = ExpirationType(
            OptionType.BIN,
            binTimeToPurchaseMillis,
            alveVoIntervalMillis,
            4
        )

        internal fun getBinType() = binType

        private val freeTimeToPurchaseMillis = TimeUnit.SECONDS.toMillis(30)
        private val freeDealsIntervalMillis = TimeUnit.MINUTES.toMillis(1)
        private val freeType = ExpirationType(
            OptionType.FREE,
            freeTimeToPurchaseMillis,
            freeDealsIntervalMillis,
            1
        )

        internal fun getFreeType() = freeType

        private val turboShortTimeToPurchaseMillis = TimeUnit.MINUTES.toMillis(1)
        private val turboShortDealsIntervalMillis = TimeUnit.SECONDS.toMillis(1)
        /**
         * Shares OptionType.TURBO with turboType but has a one-minute purchase window, one-second
         * spacing and a limit of 1, so data-class equality still tells the two presets apart.
         */
        private val turboShortType = ExpirationType(
            optionType = OptionType.TURBO,
            turboShortTimeToPurchaseMillis,
            turboShortDealsIntervalMillis,
            1
        )

        internal fun getTurboShortType() = turboShortType
    }
}
