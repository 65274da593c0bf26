/*
 * Runs the account-deletion flow against the class-wide ServerRule backend. The test signs a user
 * in, calls the delete-profile presenter and waits for a ProfileDeletionFragment to appear
 * anywhere in the activity's fragment tree. It then checks the form's texts, types the password
 * and presses the hold button. The main looper is advanced by hand so the hold can finish. The
 * result is judged on the server side: the user's data flag, and the body of the one request the
 * server recorded for the block path.
 */
package com.mimenex.trading.modules.profile.deletion

import com.google.android.material.textfield.TextInputLayout
import android.view.View
import android.widget.TextView
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.ScreenComponentProvider
import com.google.android.material.textfield.TextInputEditText
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.views.components.buttons.ProgressHoldableButton
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * With no money left, the settings' delete button opens the deletion screen; holding its button for the
 * hold time sends the password to the server's v1/user_profile/block (the server's stand-in blocks the account). The
 * form shows its words: the label, the password hint and the button's "Hold to delete".
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.HoldToDeleteTest"])
class HoldToDeleteTest {
    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    /**
     * Runs after every test method, whether it passed or failed.
     */
    @After
    fun closeAll() = ServerRule.closeAll()

    /**
     * Flattens the fragment tree depth-first, each fragment followed by its children, so a
     * fragment nested in a child manager is found too: A hosting B gives [A, B].
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun holdingTheButtonSendsTheDeletion() {
        val user = server.user("leaving@example.com", "secret-password")
        val activity = server.signedIn("leaving@example.com", "secret-password").get()

        ScreenComponentProvider.requireValue().deleteProfileButtonPresenter().onDeleteProfileClick()
        // A lambda, so each poll searches the fragment tree again; it yields null until the
        // fragment exists and has created its view.
        val fragment = { activity.supportFragmentManager.all().filterIsInstance<ProfileDeletionFragment>().firstOrNull()?.view }
        ServerRule.await { fragment() != null }
        val view = fragment()!!
        // the form's words; no error or progress shown
        assertEquals(activity.getString(R.string.profile_deletion_label), view.findViewById<TextView>(R.id.label).text.toString())
        assertEquals(activity.getString(R.string.profile_deletion_password), view.findViewById<TextInputLayout>(R.id.passwordContainer).hint.toString())
        assertEquals(activity.getString(R.string.profile_deletion_hold), view.findViewById<View>(R.id.deleteButton).findViewById<TextView>(R.id.label).text.toString())
        assertFalse(view.findViewById<View>(R.id.errorView).isShown || view.findViewById<View>(R.id.progressBar).isShown)
        view.findViewById<TextInputEditText>(R.id.password).setText("secret-password")
        val button = view.findViewById<ProgressHoldableButton>(R.id.deleteButton)
        val now = SystemClock.uptimeMillis()
        // Only ACTION_DOWN is sent and never ACTION_UP, so the button sees a press that is still
        // held.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // Advances the paused main looper's clock by 1 500 ms and runs the callbacks due in that
        // time; the test depends on the hold completing within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))

        ServerRule.await { user.data["blocked"] == true }
        // single() fails unless exactly one request hit the block path; trim('/') makes the match
        // ignore leading and trailing slashes.
        val block = server.server.requests.single { it.requestUrl!!.encodedPath.trim('/') == "passport/v1/user_profile/block" }
        assertEquals("""{"password":"secret-password"}""", block.body.readUtf8())
    }
}
