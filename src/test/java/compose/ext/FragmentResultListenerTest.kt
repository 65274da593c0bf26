package compose.ext

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A screen that listens for a fragment result under a key that changes gets the results of its new key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentResultListenerTest {

    @Test
    fun aNewRequestKeyIsListenedToByTheLatestListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val received = mutableListOf<String>()
        // the same composition again with another key (setContent composes it at once)
        fun show(key: String) = activity.setContent { FragmentResultListener(key) { received += "$key:" + it.getString("value") } }

        show("first")
        activity.supportFragmentManager.setFragmentResult("first", bundleOf("value" to "a"))
        show("second")
        activity.supportFragmentManager.setFragmentResult("second", bundleOf("value" to "b"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("first:a", "second:b"), received)
    }
}
