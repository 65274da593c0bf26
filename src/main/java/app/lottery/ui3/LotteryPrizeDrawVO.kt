/*
 * Carries three media URLs (landscape image, portrait image and video) as a value object. Two
 * instances are equal only when all three strings match, and the hash mixes them in that same
 * order.
 */
package app.lottery.ui3

class LotteryPrizeDrawVO(
    val landscapeImageUrl: String,
    val portraitImageUrl: String,
    val videoUrl: String
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LotteryPrizeDrawVO) return false

        if (landscapeImageUrl != other.landscapeImageUrl) return false
        if (portraitImageUrl != other.portraitImageUrl) return false
        if (videoUrl != other.videoUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each URL hash in turn as result = 31 * result + next, staying consistent with
        // equals.
        var result = landscapeImageUrl.hashCode()
        result = 31 * result + portraitImageUrl.hashCode()
        result = 31 * result + videoUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "LotteryPrizeDrawVO(landscapeImageUrl=$landscapeImageUrl, portraitImageUrl=$portraitImageUrl, videoUrl=$videoUrl)"
    }
}
