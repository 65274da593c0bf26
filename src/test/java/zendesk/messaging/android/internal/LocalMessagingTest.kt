/*
 * Runs the local support chat under Robolectric. Passing input data and then the context starts
 * MessagingActivity. Typing into the screen and clicking send stores one trimmed text message in
 * LocalConversation, with the input map as its metadata, and the message then appears as a text
 * view. A blank message is refused with BlankMessageException, and the conversation is cleared
 * after each test so messages do not carry over.
 */
package zendesk.messaging.android.internal

import android.app.Application
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import chat.errors.BlankMessageException
import lorraRel.ContentTypes
import lorraRel.MessageContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalMessagingTest {

    @After
    fun clear() = LocalConversation.clear()

    @Test
    fun supportChatOpensAndAMessageRoundTripsWithTheConversationFields() {
        val app = RuntimeEnvironment.getApplication()
        LocalMessaging.formatInputData(mapOf("user_id" to "42"))
        LocalMessaging.formatContextData(app)

        // Robolectric does not launch started activities, so the recorded intent is taken and the
        // activity is built and set up from it here.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MessagingActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(MessagingActivity::class.java, started).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        root.find<EditText>().setText("  I need help  ")
        root.find<Button>().performClick()

        val sent = LocalConversation.messages.value.single()
        assertEquals("I need help", (sent.content as MessageContent.Text).text)
        assertEquals(mapOf("user_id" to "42"), sent.metadata)
        assertTrue(sent.status is ContentTypes.Sent)
        // The view tree is searched only after idling the main looper, because the view showing
        // the message may be added by posted work.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(root.all().any { it is TextView && it !is EditText && it !is Button && it.text.toString() == "I need help" })
    }

    @Test(expected = BlankMessageException::class)
    fun aBlankMessageIsRefused() {
        LocalConversation.send("   ")
    }

    private inline fun <reified T : View> View.find(): T = all().filterIsInstance<T>().first()

    /**
     * Walks the tree depth-first with each parent before its children: a ViewGroup gives itself
     * and then each child's subtree, while any other view gives only itself.
     */
    private fun View.all(): List<View> =
        if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)
}
