/*
 * Shows that getParentOrSaved returns the parent stored with setParent while the view has no real
 * parent, and returns the real parent once addView attaches the view.
 */
package app.view.tags

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A detached view gives the parent saved for it; an attached one its own parent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewParentTest {

    @Test
    fun aDetachedViewGivesItsSavedParent() {
        val context = RuntimeEnvironment.getApplication()
        val view = View(context)
        val saved = FrameLayout(context)
        view.setParent(saved)
        assertSame(saved, view.getParentOrSaved())
        // Attaching the view makes its real parent take precedence over the stored one.
        val attached = FrameLayout(context).apply { addView(view) }
        assertSame(attached, view.getParentOrSaved())
    }
}
