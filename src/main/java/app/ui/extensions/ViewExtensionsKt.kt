package app.ui.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Menu
import android.view.TouchDelegate
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import app.drawables.RoundedBorderDrawable
import com.mimenex.trading.R
import com.google.android.material.R as ThemeR
import com.google.android.material.textfield.MaterialAutoCompleteTextView

/**
 * Creates the contextual menu anchored to this view.
 */
fun View.createContextualMenu(options: List<ContextualMenuOption>?): PopupMenu {
    // A null options list gives an empty menu. Items keep the list order because every item uses
    // order NONE.
    val menu = PopupMenu(context, this)
    options?.forEach {
        menu.menu.add(
            /* groupId = */ Menu.NONE,
            /* itemId = */ it.optionId,
            /* order = */ Menu.NONE,
            /* title = */ it.optionTitle
        )
    }
    return menu
}

/**
 * Runs [performAction] when the visible display frame suggests that the soft keyboard is shown.
 */
fun View.whenKeyboardVisible(performAction: () -> Unit) {
    val displayFrameRect = Rect()
    getWindowVisibleDisplayFrame(displayFrameRect)
    val screenTotalHeight = rootView.height
    val keyboardOffset = screenTotalHeight - displayFrameRect.bottom
    // A frame bottom more than 15% above the root height means the keyboard is treated as shown.
    // For example, a 2000 px root with the frame bottom at 1600 gives a 400 px offset, which is
    // over 300, so the action runs.
    val isKeyboardVisible = keyboardOffset > screenTotalHeight * 0.15f
    if (isKeyboardVisible) performAction()
}

/**
 * Requests focus for this view and ensures the keyboard is shown when the window is focused.
 */
fun View.requestFocusAndShowKeyboard() {
    requestFocus()
    // When the window already has focus, no focus change will follow, so the keyboard is requested
    // right away.
    if (hasWindowFocus()) {
        showKeyboardIfFocused()
        return
    }
    viewTreeObserver.addOnWindowFocusChangeListener(object :
        ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            // Focus-loss events are ignored. The listener removes itself only on the first focus
            // gain, so the keyboard is requested once.
            if (!hasFocus) return
            viewTreeObserver.removeOnWindowFocusChangeListener(this)
            showKeyboardIfFocused()
        }
    })
}

fun View.setExtraTouchPadding(
    parent: View,
    extraPaddingTop: Int = resources.getDimensionPixelSize(R.dimen.defaultTouchPadding),
    extraPaddingBottom: Int = resources.getDimensionPixelSize(R.dimen.defaultTouchPadding),
    extraPaddingStart: Int = resources.getDimensionPixelSize(R.dimen.defaultTouchPadding),
    extraPaddingEnd: Int = resources.getDimensionPixelSize(R.dimen.defaultTouchPadding)
) {
    // w8 for view layout before expanding touch area
    parent.post {
        expandTouchArea(
            view = this,
            top = extraPaddingTop,
            left = extraPaddingStart,
            right = extraPaddingEnd,
            bottom = extraPaddingBottom,
            delegateView = parent
        )
    }
}

/**
 * defaultDrawable defaults to the background present at call time. It is restored whenever the
 * node is not accessibility-focused.
 */
fun View.setAccessibilityFocusBackground(
    focusedDrawableId: Int = 0,
    @DimenRes strokeDimenId: Int,
    strokeColor: Int = 0,
    defaultDrawable: Drawable = background
) {
    setAccessibilityDelegate(object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // The background is reassigned each time node info is built, and the focused stroke
            // drawable is created anew each time.
            if (info.isAccessibilityFocused && focusedDrawableId != 0) {
                background = createFocusedStrokeDrawable(
                    focusedDrawableId = focusedDrawableId,
                    strokeDimenId = strokeDimenId,
                    strokeColor = strokeColor
                )
            } else {
                background = defaultDrawable
            }
        }
    })
}

@SuppressLint("PrivateResource")
fun View.setRoundedBorderBackground(
    borderColor: Int = context.resolveThemeColor(ThemeR.attr.colorOutline)
        .withAlphaFactor(factor = 0.12f),
    borderRadius: Float = resources.getDimension(R.dimen.defaultBorderRadius),
    borderWidth: Float = resources.getDimension(R.dimen.defaultBorderWidth),
    backgroundColor: Int = ContextCompat.getColor(context, R.color.defaultBackgroundColor),
) {
    val roundedBorderDrawable: RoundedBorderDrawable =
        RoundedBorderDrawable.create(context).apply {
            // Single-color state lists keep the fill and the border the same in every view state.
            fillColor = ColorStateList.valueOf(backgroundColor)
            this.borderWidth = borderWidth
            this.borderColor = ColorStateList.valueOf(borderColor)
            cornerRadius = borderRadius
        }
    background = roundedBorderDrawable
}

/**
 * Shows the keyboard for this view when it is focused.
 */
private fun View.showKeyboardIfFocused() {
    if (!isFocused) return
    // The request is posted, so showSoftInput runs on a later message rather than inside the focus
    // callback.
    post {
        showKeyboard()
    }
}

/**
 * Shows the keyboard for this view.
 */
private fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Creates a lazy view reference by resolving the view from [View.findViewById] on first access.
 */
inline fun <reified T : View> View.viewByIdLazy(@IdRes viewId: Int): Lazy<T> =
    lazy { findViewById<T>(viewId) }

/**
 * Expands the touch target for this [view] by extending its hit rectangle by the given padding (in pixels).
 *
 * @param top Extra pixels added above the view's bounds.
 * @param left Extra pixels added to the left of the view's bounds.
 * @param right Extra pixels added to the right of the view's bounds.
 * @param bottom Extra pixels added below the view's bounds.
 * @param delegateView The view that will receive the expanded touch delegate (usually the parent).
 */
private fun expandTouchArea(
    view: View,
    top: Int,
    left: Int,
    right: Int,
    bottom: Int,
    delegateView: View
) {
    val rect = Rect()
    view.getHitRect(rect)
    rect.apply {
        // Top and left shrink while right and bottom grow, so the rect expands outward. For
        // example, hit rect 10,10,50,50 with 8 px on each side becomes 2,2,58,58.
        this.top -= top
        this.left -= left
        this.right += right
        this.bottom += bottom
    }
    // A view holds a single touchDelegate, so a later call with the same parent replaces this one.
    delegateView.touchDelegate = TouchDelegate(rect, view)
}

fun MaterialAutoCompleteTextView.refreshPopupOnLayout() {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            this@refreshPopupOnLayout.whenKeyboardVisible {
                if (isPopupShowing) requestLayout()
                // The listener stays attached until a layout in which the keyboard looks visible.
                // Earlier layouts leave it registered.
                this@refreshPopupOnLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}

fun View.createFocusedStrokeDrawable(
    @DrawableRes focusedDrawableId: Int,
    @DimenRes strokeDimenId: Int,
    strokeColor: Int
): GradientDrawable =
    (ContextCompat.getDrawable(context, focusedDrawableId) as GradientDrawable)
        .apply {
            // mutate keeps the stroke change off other drawables loaded from the same resource
            // that share its state.
            mutate()
            val strokeW = resources.getDimensionPixelSize(strokeDimenId)
            setStroke(strokeW, strokeColor)
        }
