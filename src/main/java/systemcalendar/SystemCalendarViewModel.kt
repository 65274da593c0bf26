/*
 * Keeps the system-calendar sheet's state in an Orbit container with no side-effect type, seeded
 * with the status passed in at creation. Compose code obtains it through provide, which asks
 * assistedViewModel for an instance built by the assisted factory. The store's creation block
 * clears the stored info flag, and dismissSheet forwards to the sheet controller.
 */
package systemcalendar

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.sheet.SheetController
import appicon.store.createStore
import compose.ext.assistedViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import system.calendar.state.SystemCalendarInfoStatus
import system.calendar.state.SystemCalendarState
import system.calendar.state.SystemCalendarUiMapper
import viewmodel.factory.AssistedFactory

class SystemCalendarViewModel
@AssistedInject
constructor(
  @Assisted initialScreenType: SystemCalendarInfoStatus,
  private val uiStateMapper: SystemCalendarUiMapper,
  private val systemCalendarRepository: SystemCalendarRepository,
  private val sheetController: SheetController,
) : ViewModel(), ContainerHost<SystemCalendarState, Nothing> {

  override val container: Container<SystemCalendarState, Nothing> =
      createStore(initialState = createInitialState(initialScreenType)) {
          // Writing false to the flag makes CalendarInfoStatusProvider skip its first branch
          // afterwards, so its status then depends only on whether calendar write permission is
          // granted.
          systemCalendarRepository.setInfoViewed(false)
        }

  private fun createInitialState(screenType: SystemCalendarInfoStatus): SystemCalendarState =
      SystemCalendarState(screenType = screenType)

  fun getUiStateMapper(): SystemCalendarUiMapper = uiStateMapper

  fun dismissSheet() {
    sheetController.trackToolsClick()
  }

  fun interface ViewModelFactory : AssistedFactory {
    fun create(
      initialScreenType: SystemCalendarInfoStatus,
    ): SystemCalendarViewModel
  }

  companion object {
    /**
     * The screen type goes straight to the factory's create, becoming the initial state's
     * screenType.
     */
    @Composable
    fun provide(
      initialScreenType: SystemCalendarInfoStatus,
    ): SystemCalendarViewModel =
        assistedViewModel(
            factoryClass = ViewModelFactory::class.java,
            viewModelClass = SystemCalendarViewModel::class.java,
            key = SystemCalendarViewModel::class.java.canonicalName,
        ) { factory ->
          factory.create(initialScreenType)
        }
  }
}
