// Stand-in for the Zendesk Messaging SDK's messaging activity (not served here): hosts the conversation
// screen.
package zendesk.messaging.android.internal.messagingscreen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

class MessagingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_DayNight_NoActionBar)
        super.onCreate(savedInstanceState)
        FragmentNavigator(supportFragmentManager, android.R.id.content).show(ConversationFragment(), "ConversationFragment")
    }
}
