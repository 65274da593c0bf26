/*
 * Pushes a loaded marathon event's progress into the UI state, then notifies the view model. It
 * takes the sprint mechanic and the stage current at one time sample, and hands them to
 * StageProgressReducer through the scope's reduce. Only after that does it report the score and
 * mark the event loaded.
 */
package app.marathon2

import core.CoroutineScope
import app.marathon.MarathonState
import app.marathon.UiEvent
import app.store.Result2
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.analyticsName
import com.mimenex.trading.data.types.marathon.requireCurrentStage
import com.mimenex.trading.data.types.marathon.requireSprints

internal suspend fun sendEventProgress(
    vm: MarathonViewModel2,
    event: MarathonEvent,
    coroutine: CoroutineScope<Result2<MarathonState>, UiEvent>
) {

    val sprints = (event).requireSprints()
    // Sampled once so that the current stage and the reducer's future stage are judged at the same
    // instant.
    val now = vm.currentTime()
    val current = sprints.requireCurrentStage(now)

    val reducer = StageProgressReducer(
        event = event,
        stage = current,
        mechanic = sprints,
        now = now
    )
    coroutine.reduce(reducer)

    vm.reportScore(event.analyticsName(), current.progress?.score)
    vm.getMarathonUseCase().onEventLoaded(event.id)
    vm.handleEvent(event)
}
