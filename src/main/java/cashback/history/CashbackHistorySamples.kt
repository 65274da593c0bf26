/*
 * Fixed sample rows, one for each status, for use in previews.
 */
package cashback.history

internal object CashbackHistorySamples {
    /**
     * Both samples share the same date and amount text, so only id and status differ.
     */
    val previewReceived: CashbackHistoryItemVO =
        CashbackHistoryItemVO(
            id = "1",
            dateText = "31 Oct, 2025",
            amountText = "40$",
            status = CashbackHistoryItemVO.CashbackStatus.RECEIVED,
        )
    /**
     * Its id differs from previewReceived, so the two stay distinct Identifiable items.
     */
    val previewExpired: CashbackHistoryItemVO =
        CashbackHistoryItemVO(
            id = "2",
            dateText = "31 Oct, 2025",
            amountText = "40$",
            status = CashbackHistoryItemVO.CashbackStatus.EXPIRED,
        )
    private val previewItems = listOf(
        previewReceived,
        previewExpired,
    )
}
