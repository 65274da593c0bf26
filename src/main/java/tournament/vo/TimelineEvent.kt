package tournament.vo

import app.asset.ImageRequest

/**
 * Everything the tournament card shows about one tournament: banner, type, prizes, the
 * participation block and the conditions. Built by TournamentItemMapper.
 */
data class TimelineEvent(
    val id: Long,
    val title: String,
    val image: ImageRequest,
    val type: String,
    val prizes: List<PrizeVo>,
    val isActive: Boolean,
    val hasCertificate: Boolean,
    val certificateValidText: String,
    val state: TournamentParticipationStateVO,
    val conditions: TournamentConditions,
)
