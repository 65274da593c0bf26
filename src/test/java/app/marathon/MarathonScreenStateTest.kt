/*
 * Builds marathon events around the server's current time and maps them with the graph's marathon
 * state factory. The event is first mapped, then turned into the view state, which gives the
 * header, the sprint list and the leaderboard. Each test first repeats the splash's start-up calls
 * and idles the main looper. It then adds web_rotator_host to the remote config. Stage bounds are
 * day offsets from now, so their signs decide which sprint is over, running or still ahead.
 */
package app.marathon

import android.os.Looper
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.marathon.ui.MarathonHeaderVO
import app.marathon.ui.SprintVO
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.MarathonStageProgress
import com.mimenex.trading.data.types.marathon.requireFinalStage
import com.mimenex.trading.data.types.marathon.requireSprints
import app.store.Result2
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The marathon screen's state, made by the mapper its view model renders with (AppGraph.marathonStateFactory)
 * from a running marathon the user joined: the header says joined, the stages list shows the finished sprint's place,
 * the running sprint as active and selected, and the leaderboard and score of the running sprint.
 */
@RunWith(AppHostRunner::class)
class MarathonScreenStateTest {

    @Test
    fun aJoinedMarathonShowsItsStagesWithTheRunningSprintSelected() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // as the splash does; the fetched remote config names the web host the prize images are loaded from
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        // Runs the work queued on the main looper before the remote config is read back.
        shadowOf(Looper.getMainLooper()).idle()
        // Adds web_rotator_host to the fetched config, pointing the prize image host at the
        // loopback address.
        root.remoteConfig.applyConfig(root.remoteConfig.getConfig() + ("web_rotator_host" to "127.0.0.1"))
        val now = root.serverTimeProvider.getServerTimeMs()
        // 24 × 60 × 60 × 1000 = 86 400 000 ms; every stage bound is a whole number of days from
        // now.
        val day = 86_400_000L
        // Every stage is started and carries one prize. Its progress, when given, holds the place
        // third and the score fourth, as the assertions below read them.
        fun stage(id: String, name: String, from: Long, to: Long, progress: MarathonStageProgress?) = MarathonEvent.Stage(
            id, name, Date(now + from * day), Date(now + to * day), null, "started", progress,
            listOf(MarathonEvent.Prize(3, 5_000, "$", null)))
        // A joined marathon, its flag true, that began ten days ago. s1 ran from day −9 to −5 and
        // is over. s2 runs from −4 to +2 and contains now. s3 and the final stage lie ahead.
        val event = MarathonEvent("m-1", "Winter run", Date(now - 10 * day), Date(now + 20 * day), Date(now - 9 * day), true,
            listOf(MarathonEvent.Mechanic("sprints", listOf(
                stage("s1", "sprint1", -9, -5, MarathonStageProgress(null, null, 3, 120)),
                stage("s2", "sprint2", -4, 2, MarathonStageProgress(null, null, 8, 45)),
                stage("s3", "sprint3", 3, 9, null),
                stage("s4", "sprintsFinal", 10, 19, null),
            ))))

        val mapper = root.graph.marathonStateFactory
        // map returns a Result2; for this event it is Success, and the view state is built from
        // its data.
        val ui = mapper.buildViewState((mapper.map(event) as Result2.Success).data)

        assertEquals(MarathonHeaderVO.JoinState.JOINED, ui.marathonHeaderVO.labelState)
        val sprints = ui.sprintListVO!!
        // Index 1 is s2, the running sprint.
        assertEquals(1, sprints.initiallySelectedIndex)
        // Sprints still ahead carry no phase label.
        assertEquals(listOf(SprintVO.Phase.OVER, SprintVO.Phase.ACTIVE, null, null), sprints.sprintVOs.map { it.label })
        assertEquals("3", (sprints.sprintVOs[0].status as SprintVO.Status.Participated).place)
        // The finished sprint shows place 3 with its medal visible.
        assertTrue(sprints.sprintVOs[0].status.let { it is SprintVO.Status.Participated && it.isMedalVisible })
        assertTrue(sprints.sprintVOs[1].status is SprintVO.Status.Actual)
        // Only the stage named sprintsFinal is marked as final.
        assertEquals(listOf(false, false, false, true), sprints.sprintVOs.map { it.isFinal })
        assertTrue(ui.isLeaderboardVisible)
        // The score shown is the running sprint's 45, not the finished sprint's 120.
        assertEquals(45L, ui.userScore)
    }

    @Test
    fun aSemiFinalStageIsNotTheFinal() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        shadowOf(Looper.getMainLooper()).idle()
        root.remoteConfig.applyConfig(root.remoteConfig.getConfig() + ("web_rotator_host" to "127.0.0.1"))
        val now = root.serverTimeProvider.getServerTimeMs()
        val day = 86_400_000L
        fun stage(id: String, name: String, from: Long, to: Long) = MarathonEvent.Stage(
            id, name, Date(now + from * day), Date(now + to * day), null, "started", null,
            listOf(MarathonEvent.Prize(3, 5_000, "$", null)))
        // Not joined, its flag false, with a semi-final stage between the running sprint and the
        // final one.
        val event = MarathonEvent("m-2", "Spring run", Date(now - 5 * day), Date(now + 20 * day), Date(now - 4 * day), false,
            listOf(MarathonEvent.Mechanic("sprints", listOf(
                stage("s1", "sprint1", -4, 2),
                stage("s2", "sprintsSemiFinal", 3, 9),
                stage("s3", "sprintsFinal", 10, 19),
            ))))

        // requireFinalStage picks s3, the sprintsFinal stage, and not the semi-final s2.
        assertEquals("s3", event.requireSprints().requireFinalStage().id)
        val mapper = root.graph.marathonStateFactory
        val ui = mapper.buildViewState((mapper.map(event) as Result2.Success).data)
        // In the view state too, only the last stage is marked as final.
        assertEquals(listOf(false, false, true), ui.sprintListVO!!.sprintVOs.map { it.isFinal })
    }
}
