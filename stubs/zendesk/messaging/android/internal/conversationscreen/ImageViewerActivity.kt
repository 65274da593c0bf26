// Stand-in for the Zendesk Messaging SDK's image viewer (not served here): shows the image of the uri it
// was started with. The public fields are the ones the project's members injector sets.
package zendesk.messaging.android.internal.conversationscreen

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.conversation.repository.EmptyViewModelFactory
import app.conversation.repository.getUri
import messaging.notification.config.MessagingSettings
import messaging.notification.config.NotificationConfig
import zendesk.core.android.internal.app.FeatureFlagManager

class ImageViewerActivity : AppCompatActivity() {

    @JvmField internal var viewModelFactory: EmptyViewModelFactory? = null
    @JvmField var AAa1SWLxAk5mhnP44M06B8J3x: NotificationConfig? = null
    @JvmField var featureFlagManager: FeatureFlagManager? = null
    @JvmField var LcetdlFC1PwHjdB41: NotificationConfig? = null
    @JvmField var messagingSettings: MessagingSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_DayNight_NoActionBar)
        super.onCreate(savedInstanceState)
        val image = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        setContentView(image)
        intent.getUri()?.let { image.setImageURI(Uri.parse(it)) }
    }
}
