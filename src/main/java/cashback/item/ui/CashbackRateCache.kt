/*
 * Holds prebuilt CashbackItemUiState values, one each for the Locked, RefreshPolicy and Tomorrow
 * variants.
 */
package cashback.item.ui

import app.badge.BadgeState
import cashback.item.CashbackItemUiState
import java.util.concurrent.TimeUnit

internal object CashbackRateCache {

	val percentRate: CashbackItemUiState.Locked =
		CashbackItemUiState.Locked(
			badge = BadgeState.New,
			formattedRate = "5%",
		)

	val refreshPolicy: CashbackItemUiState.RefreshPolicy =
		CashbackItemUiState.RefreshPolicy(
			badge = BadgeState.Count.of(1),
			refreshIntervalMillis = 1000L,
		)

	val expiringValue: CashbackItemUiState.Tomorrow =
		CashbackItemUiState.Tomorrow(
			badge = BadgeState.New,
			countdown = 0L,
			expiresAtMillis = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(2)
		)
}
