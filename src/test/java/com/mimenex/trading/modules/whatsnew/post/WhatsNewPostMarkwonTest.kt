/*
 * Renders markdown through WhatsNewPostMarkwon into a TextView and inspects the resulting Spanned
 * for the spans attached. render builds a fresh TextView per call and passes the link callback
 * through, and textOf maps a span back to the text it covers, so assertions compare covered words
 * rather than offsets.
 */
package com.mimenex.trading.modules.whatsnew.post

import android.app.Activity
import android.app.Application
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.widget.TextView
import io.noties.markwon.core.spans.HeadingSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import themespan.AccentThemeSpan

/** The post's markdown body is rendered with the app's own link, italic and heading spans. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WhatsNewPostMarkwonTest {

    /**
     * JUnit makes a new test-class instance per test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun render(markdown: String, onLinkClick: (String) -> Unit = {}): Spanned {
        val textView = TextView(activity)
        WhatsNewPostMarkwon(activity, onLinkClick).setMarkdown(textView, markdown)
        return textView.text as Spanned
    }

    private fun Spanned.textOf(span: Any) = subSequence(getSpanStart(span), getSpanEnd(span)).toString()

    @Test
    fun linkClickReachesTheCallerAndItalicGetsTheAccentSpan() {
        val clicked = mutableListOf<String>()
        val text = render("Read *this* [post](https://example.org/p)") { clicked += it }

        // single() requires exactly one URLSpan; clicking it with any TextView must reach the
        // callback with the link's URL.
        text.getSpans(0, text.length, URLSpan::class.java).single().onClick(TextView(activity))

        assertEquals(listOf("https://example.org/p"), clicked)
        assertEquals("this", text.textOf(text.getSpans(0, text.length, AccentThemeSpan::class.java).single()))
    }

    @Test
    fun headingKeepsItsHeadingSpanAndGetsThePrimaryColourAppended() {
        val text = render("# Title\n\nBody")

        assertEquals("Title", text.textOf(text.getSpans(0, text.length, HeadingSpan::class.java).single()))
        // single() means the heading gets exactly one foreground colour span, and it covers only
        // "Title", not "Body".
        assertEquals("Title", text.textOf(text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()))
    }
}
