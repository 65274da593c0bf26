/*
 * Provides a Compose pager state whose page count comes from a lambda held in snapshot state. It
 * also defines a Saver that stores the page, the offset and the count as a list.
 */
package pager.state

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

internal class PageState(
    currentPage: Int,
    currentPageOffsetFraction: Float,
    updatedPageCount: () -> Int,
) : PagerState(
    currentPage = currentPage,
    currentPageOffsetFraction = currentPageOffsetFraction,
) {
    var pageCountState = mutableStateOf(updatedPageCount)
        private set
    /**
     * Each read invokes the lambda, so the count follows whatever the lambda returns at that
     * moment.
     */
    override val pageCount: Int get() = pageCountState.value.invoke()

    companion object {
        // The offset is clamped to [-0.5, 0.5] on save, so a saved offset of 0.8 restores as 0.5.
        // The restored lambda returns the saved count unchanged, so a pager saved with 7 pages
        // always reports 7.
        val Saver: Saver<PageState, *> = listSaver(
            save = { pagerState ->
                listOf(
                    pagerState.currentPage,
                    pagerState.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
                    pagerState.pageCount,
                )
            },
            restore = {
                PageState(
                    currentPage = it[0] as Int,
                    currentPageOffsetFraction = it[1] as Float,
                    updatedPageCount = { it[2] as Int },
                )
            },
        )
    }

}
