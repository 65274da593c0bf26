package com.mimenex.trading.modules.education.chapters

import app.education.EducationFragment
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.modules.EngagementRoom
import org.junit.Test
import org.junit.Assert.assertFalse
import com.mimenex.trading.modules.education.article.EducationArticleFragment
import org.junit.runner.RunWith
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.modules.EngagementJobs
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.ClassRule
import androidx.core.view.allViews
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The education screen lists the server's chapters (tags); a chapter requests the posts and lists
 * those of its tag only, and a tapped post opens its article in the tab.
 */
@RunWith(AppHostRunner::class)
class EducationPostsTest {

    @Test
    fun theChaptersAreListedAndThePostsRequested() = EngagementRoom().use { room ->
        // the tags are the start's answer
        room.open()
        room.graph.tabNavigator.addScreen(EducationFragment())
        room.waitFor { "Trading basics" in room.texts() }
        room.click("Trading basics")
        room.waitFor { room.requested("GET", "wp-json/wp/v1/education-posts/android") }
        room.waitFor { room.texts().containsAll(listOf("Reading the chart", "Candles and timeframes")) }
        assertFalse("Step one: the account" in room.texts())
        room.click("Candles and timeframes")
        room.waitFor { room.fragment(EducationArticleFragment::class.java)?.articleId == 12 }
    }
}

/**
 * From the launcher: with education_host in the console and no marathon (whose tab, once its event is
 * in, takes the one promo slot first), a gold user's trade room holds the education tab (the start loaded the tags into
 * the one education repository), its chapters' cards to tap.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.EducationJobsTest"])
class EducationJobsTest : EngagementJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun theEducationTabListsTheChapters() {
        val console = File.createTempFile("remote-config", ".json").apply {
            deleteOnExit()
            val values = Json.parseToJsonElement(File("stubs/com/google/firebase/remoteconfig/remote_config_values.json").readText()).jsonObject
            writeText(JsonObject(values + ("education_host" to JsonPrimitive("127.0.0.1")) + ("marathon_25_09_enabled" to JsonPrimitive(false))).toString())
        }
        System.setProperty("firebase.remoteconfig.values", console.path)
        try {
            val trading = signedIn("learner@example.com") { data["deposits_sum"] = 50_000L; data["deposits"] = 3L }
            val tabs = trading.get().findViewById<TabLayout>(R.id.tabLayout)
            await { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.id == R.id.educationTab } }
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.educationTab }.view.performClick()
            fun education() = trading.get().supportFragmentManager.find(EducationChaptersFragment::class.java)?.view
            await { "Trading basics" in education()?.texts().orEmpty() }
            // the card of the chapter: its clickable cover over the title (a chapter's posts: EducationPostsTest)
            val card = education()!!.allViews.filterIsInstance<android.widget.TextView>().first { it.isShown && it.text.toString() == "Trading basics" }.parent as android.view.View
            check(card.findViewById<android.view.View>(R.id.clickableView).let { it.isShown && it.isClickable && it.height > 0 })
        } finally {
            System.clearProperty("firebase.remoteconfig.values")
        }
    }
}
