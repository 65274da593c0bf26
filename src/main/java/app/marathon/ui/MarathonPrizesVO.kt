/*
 * Pairs a sprint name with the prizes listed for that sprint.
 */
package app.marathon.ui

data class MarathonPrizesVO(
    val sprintName: String,
    val prizes: List<MarathonPrize>,
)
