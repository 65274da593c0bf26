/*
 * Extension functions on View that build and show Material snackbars styled by a SnackbarType.
 * Every public entry point funnels into buildSnackbar. The Res variants resolve string resources
 * with context.getText first, the error and info variants fix the type, and the action variants
 * add a button and a gravity. buildSnackbar first checks, unless told not to, that this view or
 * one of its ancestors is a CoordinatorLayout, then applies colors, anchor, a tracking callback
 * and a swipe behavior before show() is called.
 */
package app.snackbar.analytics

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import app.contextutil.getColor
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * The 4000 default is a custom duration in milliseconds, since Snackbar treats positive durations
 * as time rather than as one of its LENGTH constants.
 */
fun View.showErrorRes(
    @StringRes textRes: Int,
    anchorView: View? = null,
    duration: Int = 4000,
    withoutCoordinatorLayout: Boolean = false
) {
    showSnackbarRes(SnackbarType.ERROR, textRes, anchorView, duration, withoutCoordinatorLayout)
}

fun View.showInfoRes(
    @StringRes textRes: Int,
    anchorView: View? = null,
    duration: Int = 4000,
    withoutCoordinatorLayout: Boolean = false
) {
    showSnackbarRes(SnackbarType.INFO, textRes, anchorView, duration, withoutCoordinatorLayout)
}

fun View.showInfo(
    text: CharSequence,
    anchorView: View? = null,
    duration: Int = 4000,
    withoutCoordinatorLayout: Boolean = false
) {
    showSnackbar(SnackbarType.INFO, text, anchorView, duration, withoutCoordinatorLayout)
}

fun View.showError(
    text: CharSequence,
    anchorView: View? = null,
    duration: Int = 4000,
    withoutCoordinatorLayout: Boolean = false
) {
    showSnackbar(SnackbarType.ERROR, text, anchorView, duration, withoutCoordinatorLayout)
}

fun View.showSnackbar(
    type: SnackbarType,
    text: CharSequence,
    anchorView: View? = null,
    duration: Int = 4000,
    withoutCoordinatorLayout: Boolean = false
) {
    buildSnackbar(
        type = type,
        text = text,
        anchorView = anchorView,
        duration = duration,
        withoutCoordinatorLayout = withoutCoordinatorLayout
    ).show()
}

fun View.showSnackbarRes(
    type: SnackbarType,
    @StringRes textRes: Int,
    anchorView: View? = null,
    duration: Int = 4000,
    withoutCoordinatorLayout: Boolean = false
) {
    // getText returns a CharSequence, so styled spans in the resource are kept, unlike getString.
    val text = context.getText(textRes)
    showSnackbar(
        type = type,
        text = text,
        anchorView = anchorView,
        duration = duration,
        withoutCoordinatorLayout = withoutCoordinatorLayout
    )
}

fun View.showActionSnackbar(
    type: SnackbarType,
    text: CharSequence,
    actionText: CharSequence,
    anchorView: View? = null,
    duration: Int = 4000,
    withoutCoordinatorLayout: Boolean = false,
    listener: View.OnClickListener,
    gravity: Int = Gravity.BOTTOM
) {
    buildSnackbar(
        type = type,
        text = text,
        anchorView = anchorView,
        actionText = actionText,
        duration = duration,
        withoutCoordinatorLayout = withoutCoordinatorLayout,
        listener = listener,
        gravity = gravity
    ).show()
}

fun View.showActionSnackbarRes(
    type: SnackbarType,
    @StringRes textRes: Int,
    @StringRes actionTextRes: Int,
    anchorView: View? = null,
    duration: Int = 4000,
    withoutCoordinatorLayout: Boolean = false,
    listener: View.OnClickListener
) {
    val text = context.getText(textRes)
    val actionText = context.getText(actionTextRes)
    // No gravity is passed here, so resource-based action snackbars always use the Gravity.BOTTOM
    // default.
    showActionSnackbar(
        type = type,
        text = text,
        actionText = actionText,
        anchorView = anchorView,
        duration = duration,
        withoutCoordinatorLayout = withoutCoordinatorLayout,
        listener = listener
    )
}

@SuppressLint("ShowToast")
private fun View.buildSnackbar(
    type: SnackbarType,
    text: CharSequence,
    actionText: CharSequence? = null,
    anchorView: View? = null,
    duration: Int = 4000,
    withoutCoordinatorLayout: Boolean = false,
    listener: View.OnClickListener? = null,
    gravity: Int = Gravity.BOTTOM
): Snackbar {
    // Fails fast with IllegalStateException when no CoordinatorLayout is found, so callers whose
    // view sits in another layout must pass withoutCoordinatorLayout = true.
    if (!withoutCoordinatorLayout) {
        requireCoordinatorLayout()
    }
    // Trailing newlines are trimmed so the message has no empty last line, and up to 100 lines are
    // allowed so long messages are not cut at the default line limit. With actionText and listener
    // both null, as in the non-action variants, setAction adds no visible button.
    return Snackbar.make(this, text.trimEnd('\n'), duration)
        .setTextMaxLines(100)
        .addCallback(SnackbarEventTracker(type, duration))
        .setBackgroundTint(getColor(context, type.backgroundColorRes))
        .setTextColor(getColor(context, type.textColorRes))
        .setAnchorView(anchorView)
        .setActionTextColor(getColor(context, type.actionTextColorRes))
        .setAction(actionText, listener)
        .apply {
            // Replaces the default behavior so the bar can be swiped away in any direction.
            val behavior = BaseTransientBottomBar.Behavior().also {
                it.setSwipeDirection(BaseTransientBottomBar.Behavior.SWIPE_DIRECTION_ANY)
            }

            setBehavior(behavior)

            // Gravity is applied only for CoordinatorLayout or FrameLayout params; for any other
            // params type the bar keeps its own placement and the gravity argument is ignored.
            when (view.layoutParams) {
                is CoordinatorLayout.LayoutParams -> {
                    view.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                        this.gravity = gravity
                    }
                }
                is FrameLayout.LayoutParams -> {
                    view.updateLayoutParams<FrameLayout.LayoutParams> {
                        this.gravity = gravity
                    }
                }
            }
        }
}

/**
 * Walks from this view up the parent chain and returns at the first CoordinatorLayout, throwing if
 * the root is reached without finding one.
 */
private fun View.requireCoordinatorLayout() {
    // trying to find out if snackbar can be shown
    if (this is CoordinatorLayout) return
    var parent: ViewParent? = this.parent

    while (parent != null) {
        if (parent is CoordinatorLayout) return
        parent = parent.parent
    }

    throw IllegalStateException("CoordinatorLayout needed for snackbar")
}
