/*
 * Forwards reactions for a post id to WhatsNewRepository: like, dislike and clearReaction pass
 * LIKE, DISLIKE or NONE to applyReaction, while setReaction suspends on sendReaction with any
 * given string.
 */
package app.whatsnew2

class WhatsNewReactionUpdater(private val whatsNewRepository: WhatsNewRepository) {
    fun like(id: String) {
        whatsNewRepository.applyReaction(id, "LIKE")
    }

    fun dislike(id: String) {
        whatsNewRepository.applyReaction(id, "DISLIKE")
    }

    suspend fun setReaction(id: String, userReaction: String) {
        whatsNewRepository.sendReaction(id, userReaction)
    }

    fun clearReaction(id: String) {
        whatsNewRepository.applyReaction(id, "NONE")
    }
}
