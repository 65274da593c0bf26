package com.mimenex.trading.modules.education.chapters

import app.education.EducationFragment
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.modules.EngagementRoom
import org.junit.Test
import org.junit.runner.RunWith

/** Jobs 208 and 209: the education screen lists the server's chapters (tags); a chapter requests the posts and lists its own. */
@RunWith(AppHostRunner::class)
class EducationPostsTest {

    @Test
    fun theChaptersAreListedAndThePostsRequested() = EngagementRoom().use { room ->
        // the tags are the start's answer (issue 15's routes)
        room.open()
        room.graph.tabNavigator.addScreen(EducationFragment())
        room.waitFor { "Trading basics" in room.texts() }
        room.click("Trading basics")
        room.waitFor { room.requested("GET", "wp-json/wp/v1/education-posts/android") }
        room.waitFor { room.texts().containsAll(listOf("Reading the chart", "Candles and timeframes")) }
    }
}
