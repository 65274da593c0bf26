/*
 * Sprint items plus the index to select first, not range-checked here.
 */
package app.marathon.ui

data class SprintListVO(
    val sprintVOs: List<SprintVo>,
    val initiallySelectedIndex: Int,
)
