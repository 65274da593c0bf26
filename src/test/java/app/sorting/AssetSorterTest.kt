/*
 * Builds DRT sorting items that differ only in availability, favourite flag, payout and start
 * time, and checks how AssetSorter.sort orders a list of tradable assets and a list of assets that
 * open later.
 */
package app.sorting

import app.trading.assets.Asset
import app.trading.assets.DrtAsset
import com.mimenex.trading.data.types.asset.UserStatusRoPaymentRates
import com.mimenex.trading.data.types.status.Status
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The order of the DRT asset list. Tradable assets: favourites first, then the larger payout
 * range, then by name. Assets that open later: the earliest start first, those without a start time last.
 */
class AssetSorterTest {

    /**
     * Every item shares this status named "free", the same key its payment-rate map uses for the
     * payout.
     */
    private val status = Status("free", "free", Status.Criteria(null, 0, null), null)

    private fun item(name: String, available: Boolean, favorite: Boolean, payout: Int, start: LocalDateTime? = null) =
        DrtAssetSortingItem(
            DrtAsset(
                id = name.hashCode(), name = name, ric = name.uppercase(), isActive = true, type = 0,
                icon = Asset.Icon(null), schedule = emptyMap(), balanceTypeSet = setOf("real"), status = status,
                enabledTradingTypes = setOf("drt"),
                userStatusesPaymentRates = mapOf("free" to UserStatusRoPaymentRates(true, payout)),
            ),
            isAvailable = available, isFavorite = favorite, tradingStartTime = start, tradingStartTimeString = null,
        )

    private fun List<DrtAssetSortingItem>.names() = map { it.asset.name }

    @Test
    fun favouritesThenPayoutThenNameAndLaterOpeningsByStartTime() {
        val sorter = AssetSorter()
        val tradable = listOf(
            item("Zeta", true, false, 90), item("Beta", true, false, 90),
            item("Low", true, false, 10), item("Fav", true, true, 5),
        )
        // Fav leads despite the lowest payout of 5; Beta and Zeta tie at 90 and go by name; Low,
        // at 10, comes last.
        assertEquals(listOf("Fav", "Beta", "Zeta", "Low"), sorter.sort(tradable).names())

        val later = listOf(
            item("Undated", false, false, 99),
            item("Noon", false, false, 50, LocalDateTime.of(2026, 1, 5, 12, 0)),
            item("Nine", false, false, 10, LocalDateTime.of(2026, 1, 5, 9, 0)),
        )
        // Nine (9:00) comes before Noon (12:00); Undated is last even though its payout of 99 is
        // the highest.
        assertEquals(listOf("Nine", "Noon", "Undated"), sorter.sort(later).names())
    }
}
