/*
 * Backs a calendar screen with an Orbit container whose state holds the list of calendar pages and
 * whose side effects tell the UI which page to select. On creation it marks the calendar seen,
 * starts copying page updates into state, then posts the index of the requested start page. The
 * start state is filled from the repository's synchronous list, so the page lookup has pages to
 * search even before the flow emits. Orientation calls go straight to the orientation controller.
 */
package E8y1hj8mPlafT4Fz65HTbLueOf

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import compose.ext.assistedViewModel
import viewmodel.factory.AssistedFactory
import calendar.CalendarPage
import calendar.CalendarPageKind
import calendar.CalendarState
import app.calendar.CalendarNewsType
import app.calendar.UnseenCalendarUseCase
import app.lanterel.orientation.LanterelScreenOrientationController
import appicon.store.createStore
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost

class CalendarViewModel(
    initialPageType: CalendarNewsType,
    unseenCalendarUseCase: UnseenCalendarUseCase,
    private val calendarPagesProvider: CalendarTypesRepository,
    private val screenOrientationController: LanterelScreenOrientationController,
) : ViewModel(),
    ContainerHost<CalendarState, CalendarPageKind> {

    override val container: Container<CalendarState, CalendarPageKind> = createStore(
        initialState = createInitialState(),
        onCreate = {
            unseenCalendarUseCase.markCalendarSeen()
            observePages()
            applyInitialPage(initialPageType)
        }
    )

    // Falls back to the first page when no page has the given type.
    private fun List<CalendarPage>.indexOfPage(
        type: CalendarNewsType,
    ): Int {
        // indexOfFirst yields -1 when nothing matches, which coerceAtLeast turns into 0; a match
        // at index 2 stays 2.
        return indexOfFirst { it.type == type }.coerceAtLeast(0)
    }

    private fun createInitialState(): CalendarState {
        return CalendarState(
            pages = calendarPagesProvider.getTypes(),
        )
    }

    private fun observePages() {
        intent {
            // collect suspends for as long as the flow runs, so this intent stays active and each
            // emission replaces the whole page list.
            calendarPagesProvider.getTypesFlow().collect { pages ->
                reduce {
                    state.copy(
                        pages = pages,
                    )
                }
            }
        }
    }

    private fun applyInitialPage(page: CalendarNewsType) {
        intent {
            // Reads the pages held at this moment, which may be the start list or a later
            // emission.
            val pageIndex = state.pages.indexOfPage(
                type = page,
            )
            postSideEffect(
                CalendarPageKind.SelectPage(
                    index = pageIndex,
                ),
            )
        }
    }

    fun lockOrientation() {
        screenOrientationController.lockOrientation()
    }

    companion object {

        @Composable
        fun provide(initialPageType: CalendarNewsType): CalendarViewModel = assistedViewModel(
            factoryClass = Factory::class.java,
            viewModelClass = CalendarViewModel::class.java,
            key = CalendarViewModel::class.java.canonicalName,
        ) { factory: Factory ->
            factory.create(initialPageType)
        }
    }

    interface Factory : AssistedFactory {

        fun create(initialPageType: CalendarNewsType): CalendarViewModel
    }

    /**
     * Undoes lockOrientation by clearing the forced orientation on the same controller.
     */
    fun unlockOrientation() {
        screenOrientationController.clearForcedOrientation()
    }
}
