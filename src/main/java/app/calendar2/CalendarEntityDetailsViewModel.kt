/*
 * Runs the details screen for one calendar news item as an Orbit container whose state is a
 * Result2 wrapping the loaded details, whether asset selection is enabled, and the active asset
 * ids. Creating the store starts collecting trading state and active asset ids, then loads the
 * details for the given id and type. The observers change only a success state, so the load reads
 * the current values itself when it builds that state. The remaining public methods open the
 * add-to-calendar sheet or an asset, or post a side effect that asks for a system calendar insert.
 */
package app.calendar2

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.assets.AssetsController
import app.assets.AssetSelectMode
import app.calendar.AssetRepository
import app.calendar.CalendarNewsType
import com.mimenex.trading.data.types.calendar.CalendarEntityDetails
import com.mimenex.trading.data.types.calendar.CalendarEvent
import app.flow.reduce.createStore
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import app.navigation.TABTYPE
import DorlaTor.ExpirationOptionSource
import DorlaTor.OptionType
import app.sheet.SheetController
import app.store.Result2
import app.tabs.TabNavigationController
import app.trading.account.CfdTradingState
import app.trading.account.TradingStateFactory
import kotlinx.coroutines.flow.first
import app.lanterel.orientation.LanterelScreenOrientationController
import calendar.presentation.CalendarEntityDetailsState
import calendar.presentation.CalendarRequest
import calendar.presentation.CalendarStateMapper
import com.mimenex.trading.common.analitycs.EconomicCalendarEvents
import com.mimenex.trading.modules.calendar.vellaLia.VellaLiaScreen
import com.mimenex.trading.modules.calendar.systemCalendar.SystemCalendarScreen
import compose.ext.assistedViewModel
import system.calendar.state.SystemCalendarInfoStatus
import systemcalendar.SystemCalendarScreenTypeUseCase
import viewmodel.factory.AssistedFactory

class CalendarEntityDetailsViewModel(
    private val id: String,
    private val type: CalendarNewsType,
    private val uiStateMapper: CalendarStateMapper,
    private val tradingStateUseCase: TradingStateFactory,
    private val calendarEntityDetailsUseCase: EntityDetailsProvider,
    private val calendarAssetsUseCase: AssetRepository,
    private val systemCalendarScreenTypeUseCase: SystemCalendarScreenTypeUseCase,
    private val userAssetInteractor: AssetsController,
    private val currentOptionTypeUseCase: ExpirationOptionSource,
    private val tabNavigationController: TabNavigationController,
    private val sheetController: SheetController,
    private val screenOrientationController: LanterelScreenOrientationController,
    private val calendarAnalytics: EconomicCalendarEvents
) : ViewModel(), ContainerHost<Result2<CalendarEntityDetailsState>, CalendarRequest> {
    // Starts all observers as soon as the store is created
    override val container: Container<Result2<CalendarEntityDetailsState>, CalendarRequest> = createStore(this) {
        // Each observer gets its own intent because collect stays suspended while its flow keeps
        // emitting, so a shared intent would never reach the load.
        observeTradingState()
        observeCalendarAssets()
        loadCalendarEntityDetails()
    }

    /**
     * Returns the container itself, so callers observe both the state and side effects such as the
     * system calendar request.
     */
    fun getUiState() = container
    fun getUiStateMapper() = uiStateMapper

    fun lockScreenOrientation() {
        screenOrientationController.lockOrientation()
    }

    fun unlockScreenOrientation() {
        screenOrientationController.clearForcedOrientation()
    }

    fun loadSystemCalendarInfo() {
        intent {
            val status = systemCalendarScreenTypeUseCase.loadCalendarInfoStatus()
            // The fetched status is not stored here, so whether later opens still reach this path
            // depends on getCalendarInfoStatus.
            sheetController.replaceScreen(SystemCalendarScreen(status))
        }
    }

    fun openSystemCalendarInfo() {
        calendarAnalytics.trackAddToCalendarClick()
        // A null status means it has not been loaded yet, so it is fetched inside an intent before
        // the sheet opens. Either known status opens the sheet at once with that same status.
        when (systemCalendarScreenTypeUseCase.getCalendarInfoStatus()) {
            null -> loadSystemCalendarInfo()
            SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_NOT_VIEWED -> sheetController.replaceScreen(SystemCalendarScreen(SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_NOT_VIEWED))
            SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_VIEWED -> sheetController.replaceScreen(SystemCalendarScreen(SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_VIEWED))
        }
    }

    fun openLanteRel(ric: String) {
        calendarAnalytics.trackAssetOpen("sidebar", ric)

        // The asset is selected first and the meta group refreshed before the tab switch, so the
        // trading tab opens with the selection already made.
        userAssetInteractor.selectAssetWithMode(
            ric = ric,
            withCorrections = true,
            assetSelectMode = AssetSelectMode.AddMode,
        )

        userAssetInteractor.updateAssetsMetaGroup()

        tabNavigationController.selectTab(TABTYPE.LANTEREL)
    }

    fun openLanteRelOnLanteRelSafe(ric: String) {
        // With BLITZ the asset goes to VellaLiaScreen on the sheet, and there is no selection and
        // no tab switch. Any other option type goes through openLanteRel.
        if (currentOptionTypeUseCase.getCurrentOptionType() == OptionType.BLITZ) {
            sheetController.showScreen(VellaLiaScreen(ric))
        } else {
            openLanteRel(ric)
        }
    }

    // After the system calendar sheet is confirmed: a loaded event goes to the calendar app as an
    // insert request; posts and unloaded details send nothing.
    fun onCalendarEventSaved() {
        intent {
            // The safe cast also drops a non-event, so a post yields no side effect. When data is
            // null the intent returns without posting.
            val event = state.data?.calendarEntityDetails as? CalendarEvent ?: return@intent
            postSideEffect(CalendarRequest.AddToSystemCalendarRequest(event.title, event.date))
        }
    }

    fun retryLoading() {
        // Reruns the same load. The state turns to loading but keeps the last data, so a retry
        // after a success can still show the old details.
        loadCalendarEntityDetails()
    }

    private fun observeCalendarAssets() {
        intent {
            calendarAssetsUseCase.activeAssetIdsFlow.collect { activeAssetIds ->
                reduce { state.map { it.copy(availableAssetIds = activeAssetIds) } }
            }
        }
    }

    private fun observeTradingState() {
        intent {
            // Asset selection is enabled for any trading state except CfdTradingState. For
            // example, a switch to a CFD state turns it off on the next emission.
            tradingStateUseCase.observeTradingState().collect { tradingState ->
                reduce { state.map { it.copy(isAssetSelectionEnabled = tradingState !is CfdTradingState) } }
            }
        }
    }

    private fun loadCalendarEntityDetails()  {
        intent {
            // Passes state.data along so that earlier details survive the loading phase.
            reduce { Result2.Loading(state.data) }

            val data = calendarEntityDetailsUseCase.getDetails(id, type)
            // The mapped result replaces the whole state, including any loading value set above.
            mapDetails(data).let { details -> reduce { details } }
        }
    }

    // The loaded details with the current trading state and active asset ids; later changes come
    // through the two observers.
    private suspend fun mapDetails(data: CalendarEntityDetails): Result2<CalendarEntityDetailsState> =
        Result2.Success(
            CalendarEntityDetailsState(
                calendarEntityDetails = data,
                isAssetSelectionEnabled = tradingStateUseCase.getCurrentTradingState() !is CfdTradingState,
                availableAssetIds = calendarAssetsUseCase.activeAssetIdsFlow.first(),
            )
        )

    // Changes the data of a success state only; loading and failure states stay as they are.
    private inline fun <T> Result2<T>.map(transform: (T) -> T): Result2<T> =
        if (this is Result2.Success) Result2.Success(transform(data)) else this

    companion object {
        /**
         * Only id and type come from the caller. assistedViewModel hands them to Factory.create.
         */
        @Composable
        fun provide(id: String, type: CalendarNewsType): CalendarEntityDetailsViewModel =
            assistedViewModel<Factory, CalendarEntityDetailsViewModel>(id, type) { factory ->
                factory.create(id, type)
            }
    }

    interface Factory : AssistedFactory {
        fun create(id: String, type: CalendarNewsType): CalendarEntityDetailsViewModel
    }
}
