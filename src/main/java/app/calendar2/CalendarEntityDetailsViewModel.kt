package app.calendar2

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.assets.AssetsController
import app.assets.SelectMode
import app.calendar.AssetRepository
import app.calendar.CalendarNewsType
import app.flow.reduce.StateCollector
import app.flow.reduce.createStore
import app.flow.store.CoroutineJob
import app.flow.store.StoreOwner
import app.navigation.TABTYPE
import DorlaTor.ExpirationOptionSource
import DorlaTor.OptionType
import app.sheet.SheetController
import app.store.Result2
import app.tabs.TabNavigationController
import app.trading.account.TradingStates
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

/**
 * Details screen for one calendar entity, identified by id and type. It keeps the loaded details
 * together with the live trading state and the active asset ids.
 */
class CalendarEntityDetailsViewModel(
    private val id: String,
    private val type: CalendarNewsType,
    private val uiStateMapper: CalendarStateMapper,
    private val tradingStateUseCase: TradingStates,
    private val calendarEntityDetailsUseCase: EntityDetailsProvider,
    private val calendarAssetsUseCase: AssetRepository,
    private val systemCalendarScreenTypeUseCase: SystemCalendarScreenTypeUseCase,
    private val userAssetInteractor: AssetsController,
    private val currentOptionTypeUseCase: ExpirationOptionSource,
    private val tabNavigationController: TabNavigationController,
    private val sheetController: SheetController,
    private val screenOrientationController: LanterelScreenOrientationController,
    private val calendarAnalytics: EconomicCalendarEvents
) : ViewModel(), StoreOwner<Result2<CalendarEntityDetailsState>, CalendarRequest> {
    // Starts all observers as soon as the store is created
    private val uiState: CoroutineJob<Result2<CalendarEntityDetailsState>, CalendarRequest> = createStore(this) {
        // All three jobs start when the store is created. The two observers keep collecting while
        // the details request runs.
        observeTradingState()
        observeCalendarAssets()
        loadCalendarEntityDetails()
    }

    override fun getUiState() = uiState
    fun getUiStateMapper() = uiStateMapper

    fun lockScreenOrientation() {
        screenOrientationController.lockOrientation()
    }

    fun unlockScreenOrientation() {
        screenOrientationController.clearForcedOrientation()
    }

    fun loadSystemCalendarInfo() {
        launch {
            val status = systemCalendarScreenTypeUseCase.loadCalendarInfoStatus()
            sheetController.replaceScreen(SystemCalendarScreen(status))
        }
    }

    fun openSystemCalendarInfo() {
        calendarAnalytics.trackSystemCalendarOpen()
        // The loading path is used only when no status is cached yet. A cached status opens the
        // sheet directly, without another request.
        when (systemCalendarScreenTypeUseCase.getCalendarInfoStatus()) {
            null -> loadSystemCalendarInfo()
            SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_NOT_VIEWED -> sheetController.replaceScreen(SystemCalendarScreen(SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_NOT_VIEWED))
            SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_VIEWED -> sheetController.replaceScreen(SystemCalendarScreen(SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_VIEWED))
        }
    }

    fun openLanteRel(ric: String) {
        calendarAnalytics.trackAssetOpen("sidebar", ric)

        // Order matters: the asset is added at position 0 and the meta group is refreshed before
        // the tab switches.
        userAssetInteractor.selectAsset(
            ric = ric,
            fromUserInteraction = true,
            selectMode = SelectMode.AddMode,
            positionInGroup = 0
        )

        userAssetInteractor.updateAssetsMetaGroup()

        tabNavigationController.selectTab(TABTYPE.LANTEREL)
    }

    fun openLanteRelOnLanteRelSafe(ric: String) {
        // In BLITZ mode the switch screen is shown instead, and the trade room is not opened from
        // here.
        if (currentOptionTypeUseCase.getCurrentOptionType() == OptionType.BLITZ) {
            sheetController.showScreen(VellaLiaScreen(ric))
        } else {
            openLanteRel(ric)
        }
    }

    fun retryLoading() {
        // Only the details request runs again here. The observers started at creation keep
        // running.
        loadCalendarEntityDetails()
    }

    private fun observeCalendarAssets() {
        launch {
            // Each emission is applied through state.map, so only activeAssetIds changes in the
            // wrapped state.
            calendarAssetsUseCase.activeAssetIdsFlow.collect { activeAssetIds ->
                collectStates { state -> state.map { it.copy(activeAssetIds = activeAssetIds) } }
            }
        }
    }

    private fun observeTradingState() {
        launch {
            tradingStateUseCase.observeTradingState().collect { tradingState ->
                collectStates { state -> state.map { it.copy(tradingState = tradingState) } }
            }
        }
    }

    private fun loadCalendarEntityDetails()  {
        launch {
            // The state is set with StateCollector before the request, then replaced by the mapped
            // result once getDetails returns.
            collectStates(StateCollector)

            val data = calendarEntityDetailsUseCase.getDetails(id, type)
            collectStates { uiStateMapper.mapDetails(data) }
        }
    }

    companion object {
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
