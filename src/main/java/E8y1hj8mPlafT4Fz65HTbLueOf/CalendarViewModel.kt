package E8y1hj8mPlafT4Fz65HTbLueOf

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import compose.ext.assistedViewModel
import viewmodel.factory.AssistedFactory
import calendar.CalendarPage
import calendar.CalendarPageKind
import calendar.CalendarState
import app.calendar.CalendarNewsType
import calendarnews.UnseenCalendarUseCase
import app.lanterel.orientation.LanterelScreenOrientationController
import store.CoroutineJob
import store.ScopeOwner
import viewmodelstore.createStore

class CalendarViewModel(
    initialPageType: CalendarNewsType,
    unseenCalendarUseCase: UnseenCalendarUseCase,
    private val calendarPagesProvider: CalendarTypesRepository,
    private val screenOrientationController: LanterelScreenOrientationController,
) : ViewModel(),
    ScopeOwner<CalendarState, CalendarPageKind> {

    override val pagesState: CoroutineJob<CalendarState, CalendarPageKind> = createStore(
        initialState = createInitialState(),
        initialHandler = {
            unseenCalendarUseCase.markCalendarSeen()
            observePages()
            applyInitialPage(initialPageType)
        }
    )

    // Falls back to the first page when no page has the given type.
    private fun List<CalendarPage>.indexOfPage(
        type: CalendarNewsType,
    ): Int {
        val index = indexOfFirst { it.type == type }.coerceAtLeast(0)
        return index
    }

    private fun createInitialState(): CalendarState {
        // Pages are read synchronously so the first state already has a list, and the initial page
        // can be resolved without waiting for the flow.
        return CalendarState(
            pages = calendarPagesProvider.getTypes(),
        )
    }

    private fun observePages() {
        launch {
            calendarPagesProvider.getTypesFlow().collect { pages ->
                reduce {
                    // Each emission replaces the whole list; other fields of the state are kept.
                    state.copy(
                        pages = pages,
                    )
                }
            }
        }
    }

    private fun applyInitialPage(page: CalendarNewsType) {
        launch {
            // Resolves against whatever pages the state holds when this runs.
            val pageIndex = state.pages.indexOfPage(
                type = page,
            )
            // Selection is by position, not by type.
            dispatch(
                CalendarPageKind.SelectPage(
                    selectedPage = pageIndex,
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
            initialParams = arrayOf(initialPageType),
            providedKey = CalendarViewModel::class.java.canonicalName,
        ) { factory: Factory ->
            factory.create(initialPageType)
        }
    }

    interface Factory : AssistedFactory {

        fun create(initialPageType: CalendarNewsType): CalendarViewModel
    }

    /**
     * Clears the forced orientation set by lockOrientation.
     */
    fun unlockOrientation() {
        screenOrientationController.clearForcedOrientation()
    }
}
