/*
 * Deeplink scenario that shows the stories list in the sheet and, when the link carries a numeric
 * id, also pushes that single story as a fullscreen dialog. Availability is the first value
 * emitted by the stories availability flow.
 */
package app.deeplink

import app.deeplink.DeeplinkScenario.Keyed
import app.fullscreen.NavigationController
import app.sheet.SheetController
import app.stories2.StoriesAvailabilityChecker
import com.mimenex.trading.data.types.ParsedLink
import kotlinx.coroutines.flow.first
import stories.navigation.StoriesListScreen
import stories.navigation.StoriesScreen

class StoriesLinkHandler(
    private val sheetController: SheetController,
    private val fullscreenController: NavigationController,
    private val storiesAvailabilityUseCase: StoriesAvailabilityChecker,
) : DeeplinkScenario {

    enum class StoriesParam(override val key: String) : Keyed {
        ID("id");
    }

    override suspend fun isAvailable(): Boolean =
        storiesAvailabilityUseCase.observeStoriesAvailable().first()

    override suspend fun handle(parsedLink: ParsedLink) {
        // A missing or non-numeric id, such as id=abc, gives null.
        val storyId = parsedLink.parameters[StoriesParam.ID.key]?.toLongOrNull()

        // The list is shown for every link, whether or not a valid id was given.
        sheetController.replaceScreen(
            screen = StoriesListScreen(),
        )

        // Only a parsed id opens a story dialog; otherwise the list alone is shown.
        if (storyId != null) {
            fullscreenController.pushDialog(
                screen = StoriesScreen(storyId),
            )
        }
    }

    /**
     * Derived from StoriesParam, so a new enum entry adds its key here.
     */
    override val params: Set<String>
        get() = StoriesParam.values().map { it.key }.toSet()
}
