package app.chat.effects

import org.junit.Assert.assertEquals
import org.junit.Test

/** The support chat's actions: adding tags to the conversation carries the tags given. */
class ChatActionTest {

    @Test
    fun addConversationTagsCarriesItsTags() {
        val action = ChatAction.AddConversationTags(listOf("vip", "deposit"))

        assertEquals(listOf("vip", "deposit"), action.tags)
        assertEquals(ChatAction.AddConversationTags(listOf("vip", "deposit")), action)
        assertEquals("AddConversationTags(tags=[vip, deposit])", action.toString())
    }
}
