/*
 * NestedScrollView helpers. One ties a scroll listener to the view tree's lifecycle, setting it on
 * resume and clearing it on pause. Others scroll smoothly, either to the top or, when the keyboard
 * is visible, far enough to show a target view's bottom. The keyboard check runs from the inset
 * callback and defers the scroll with post.
 */
package app.ui

import android.view.View

import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

fun NestedScrollView.setScrollListenerLifecycleAware(listener: NestedScrollView.OnScrollChangeListener) {
    // If the view has no view-tree lifecycle owner, no observer is added and the listener is never
    // set.
    findViewTreeLifecycleOwner()?.lifecycle?.run {
        this@run.addObserver(
            object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                }

                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                }

                // Removes the observer so it stops receiving lifecycle callbacks.
                override fun onDestroy(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                }

                override fun onPause(owner: LifecycleOwner) {
                    // The listener is active only between onResume and onPause.
                    clearOnScrollChangeListener()
                }

                override fun onResume(owner: LifecycleOwner) {
                    setOnScrollChangeListener(listener)
                }
            })
    }
}

fun NestedScrollView.clearOnScrollChangeListener() {
    // The cast selects the overload that takes a NestedScrollView.OnScrollChangeListener, so the
    // null call is not ambiguous.
    setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)

}

/**
 * Checks for keyboard opening and scroll down to show the target view if keyboard appears.
 */
fun NestedScrollView.keepViewVisibleOnKeyboard(targetView: View) =
    doOnApplyWindowInsets { v, windowInsetsCompat, _ ->

        handleKeyboardInsets(
            scrollView = this,
            targetView = targetView,
            view = v,
            insets = windowInsetsCompat
        )
    }

private fun handleKeyboardInsets(
    scrollView: NestedScrollView,
    targetView: View, view: View, insets: WindowInsetsCompat
) {
    // Insets without a visible keyboard cause no scroll.
    if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
        // Posting runs the scroll after the current inset dispatch has returned.
        scrollView.post {
            scrollView.scrollToBottomOf(targetView = targetView)
        }
    }
}

fun NestedScrollView.scrollToTop() {
    smoothScrollTo(0, 0)
}

/** Smoothly scrolls so that the bottom of [targetView] is visible. */
private fun NestedScrollView.scrollToBottomOf(targetView: View) {
    // targetView.bottom is in its parent's coordinates; for example, bottom 1500, height 1000 and
    // paddingBottom 20 give a target scrollY of 520.
    smoothScrollTo(
        0,
        targetView.bottom - height + targetView.paddingBottom
    )
}
