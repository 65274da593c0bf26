package com.mimenex.trading.modules.stories.story

import android.app.Application
import android.app.Instrumentation
import android.content.Intent
import app.di3.MainComponentProvider
import app.fullscreen.NavigationManipulator
import app.image.UrlImageData
import app.injection.TradingComponent
import app.injection.graph
import app.navigation.FragmentScreen
import app.sheet.SheetManipulator
import com.mimenex.trading.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import story.frame.StoryFrameAdapterItem

/**
 * A story frame's action button opens its link and closes the story (fullscreen and sheet); a frame without
 * a link does nothing. The presenter is built as ScreenComponentImpl.storyPresenter() builds it.
 */
@RunWith(AppHostRunner::class)
class StoryActionButtonTest {

    private val root get() = MainComponentProvider.requireValue() as TradingComponent
    private val calls = mutableListOf<String>()

    private fun frame(link: String?) = StoryFrameAdapterItem("f1", 7L, 70L, 1, UrlImageData("https://img.example/1.png"),
        "Title", "Text", 0, StoryFrameAdapterItem.TextGravity.BOTTOM, link?.let { "Open" }, link, false, 5_000L)

    /**
     * The component (and the context it holds) is the one the first app-host test of the JVM made; its activity
     * starts go through that test's instrumentation, so they are read there.
     */
    private fun startedActivity(): Intent? {
        val base = (root.context.applicationContext as Application).baseContext
        val thread = ReflectionHelpers.getField<Any>(base, "mMainThread")
        val instrumentation = ReflectionHelpers.callInstanceMethod<Instrumentation>(thread, "getInstrumentation")
        return ReflectionHelpers.callInstanceMethod<Intent?>(shadowOf(instrumentation), "getNextStartedActivity")
    }

    @Test
    fun theButtonOpensItsLinkAndClosesTheStory() {
        val graph = root.graph
        graph.navigationController.setManipulator(object : NavigationManipulator {
            override fun popScreen() { calls += "pop" }
        })
        graph.sheetController.setManipulator(object : SheetManipulator {
            override fun show(screen: FragmentScreen) { calls += "show" }
            override fun replace(screen: FragmentScreen) { calls += "replace" }
            override fun dismiss() { calls += "dismiss" }
        })
        val presenter = StoryPresenter(root.scopeProvider, graph.windowInsetsHolder, graph.storyLoader, graph.navigationController,
            graph.storyAnalytics, graph.sheetController)
        val click = ActionButtonClickHandler(presenter)

        click(frame(null))
        assertNull(startedActivity())
        assertEquals(emptyList<String>(), calls)

        click(frame("mimenex://marathon"))
        val opened = startedActivity()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("mimenex://marathon", opened.dataString)
        assertEquals(listOf("pop", "dismiss"), calls)
    }
}
