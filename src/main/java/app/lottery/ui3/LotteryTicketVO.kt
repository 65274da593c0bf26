/*
 * Describes one lottery ticket for display: a private id, a win-label flag, a title, an optional
 * description, optional turnover progress and an optional active or inactive status. The nested
 * Progress derives a fill fraction from current and target turnover. Both classes compare and hash
 * every field, so ticket equality also depends on Progress equality.
 */
package app.lottery.ui3

class LotteryTicketVO(
    private val id: String,
    val isWinLabelVisible: Boolean,
    val title: String,
    val description: String?,
    val progress: Progress?,
    val imageState: TicketStatus?
) {
    /**
     * By default, value is currentTurnover divided by targetTurnover as a Float, so 250 and 1000
     * give 0.25. A caller may pass value explicitly, and it need not match the two turnovers.
     */
    class Progress(
        val currentTurnover: Long,
        val targetTurnover: Long,
        // Reached share of the target turnover
        val value: Float = currentTurnover.toFloat() / targetTurnover
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Progress) return false

            if (currentTurnover != other.currentTurnover) return false
            if (targetTurnover != other.targetTurnover) return false
            // Compares with compareTo instead of !=, so NaN equals NaN and 0.0 differs from -0.0,
            // in line with Float.hashCode.
            if (value.compareTo(other.value) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = currentTurnover.hashCode()
            result = 31 * result + targetTurnover.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "Progress(currentTurnover=$currentTurnover, targetTurnover=$targetTurnover, value=$value)"
        }


    }

    enum class TicketStatus {
        ACTIVE,
        INACTIVE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LotteryTicketVO) return false

        if (id != other.id) return false
        if (isWinLabelVisible != other.isWinLabelVisible) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (progress != other.progress) return false
        if (imageState != other.imageState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isWinLabelVisible.hashCode()
        result = 31 * result + title.hashCode()
        // A null nullable field adds 0, which mirrors equals, where two nulls match.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        result = 31 * result + (imageState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LotteryTicketVO(id=$id, isWinLabelVisible=$isWinLabelVisible, title=$title, description=$description, progress=$progress, imageState=$imageState)"
    }
}
