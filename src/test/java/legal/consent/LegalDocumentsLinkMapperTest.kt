/*
 * Builds the sign-up consent text with LegalDocumentsLinkMapper under Robolectric and checks it
 * three ways: which substrings carry a ClickableSpan, which tag each span passes to the callback
 * when clicked, and the plain text. The expected lists follow the order getSpans returns, so they
 * also fix the agreement link before the privacy link.
 */
package legal.consent

import android.app.Application
import android.text.style.ClickableSpan
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The consent text under the sign-up form carries the agreement and privacy links as tappable tags. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegalDocumentsLinkMapperTest {

    @Test
    fun theAgreementTextLinksBothDocumentsByTheirTags() {
        val context = RuntimeEnvironment.getApplication()
        // Records each tag the click callback receives, in click order.
        val clicked = mutableListOf<String>()
        val text = LegalDocumentsLinkMapper(context).buildAgreementLinks { clicked += it }

        // The range spans the whole text, so every ClickableSpan in it is found.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(
            listOf("the Client Agreement", "and the Privacy Policy"),
            links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) },
        )
        // A fresh View serves as the click argument; only the tags passed to the callback are
        // checked.
        links.forEach { it.onClick(View(context)) }
        assertEquals(listOf("agreement", "privacy"), clicked)
        // toString drops the spans, so this checks the full sentence the links sit in.
        assertEquals("By signing up you accept the Client Agreement and the Privacy Policy", text.toString())
    }
}
