/*
 * Holds the prize list as the initial Orbit state for a screen, and supplies a Compose helper that
 * obtains the view model through an assisted factory.
 */
package calderia

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import viewmodel.factory.AssistedFactory
import app.marathon.lootbox.CaldeRiaInfoMapper
import app.marathon.lootbox.CaldeRiaInfoState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import appicon.store.createStore
import app.text.styling.TextSource
import compose.ext.HashKeyToString
import compose.ext.assistedViewModel

class CaldeRiaInfoViewModel(
    prizes: List<TextSource>,
    val uiStateMapper: CaldeRiaInfoMapper
) : ViewModel(), ContainerHost<CaldeRiaInfoState, Nothing> {

    /**
     * Nothing as the side-effect type means this store emits no side effects.
     */
    override val container: Container<CaldeRiaInfoState, Nothing> = createStore(
        initialState = CaldeRiaInfoState(prizes)
    )

    companion object {
        @Composable
        fun provide(prizes: List<TextSource>): CaldeRiaInfoViewModel {
            return assistedViewModel(
                factoryClass = Factory::class.java,
                viewModelClass = CaldeRiaInfoViewModel::class.java,
                key = arrayOf<Any>(prizes).joinToString(transform = HashKeyToString) + CaldeRiaInfoViewModel::class.java.canonicalName,
                creator = { it.create(prizes = prizes) }
            )
        }
    }

    interface Factory : AssistedFactory {

        fun create(prizes: List<TextSource>): CaldeRiaInfoViewModel
    }
}
