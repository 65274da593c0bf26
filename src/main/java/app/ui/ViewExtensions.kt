/*
 * Extension helpers for Android views: hiding the keyboard and clearing focus, applying window
 * insets, scrolling a RecyclerView, handling the Done editor action, popup menus, background tints
 * and recursive enabling. hideKeyboard backs both keyboard helpers, and doOnApplyWindowInsets
 * hands its captured padding to WindowInsetsApplier, which runs the block on each insets dispatch.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getColorCompat
import app.core2.toColorStateList
import reporting.ErrorReporter
import com.google.android.material.textfield.TextInputLayout

/**
 * Kept as left, top, right, bottom so the padding from before any insets can be remembered.
 */
private val View.paddingRect: Rect
	get() {
		return Rect(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom)
	}

inline val View.canScrollLeft: Boolean
	get() {
		return this.canScrollHorizontally(-1)
	}

inline val View.canScrollUp: Boolean
	get() {
		return this.canScrollVertically(-1)
	}

inline val TextView.trimmedText: String
	get() {
		val text = this.text.toString()
		return text.trim()
	}

// Trims leading and trailing characters up to and including the space character.
val TextView.trimmedTextManually: String
	get() {
		val text = this.text.toString()
		// Unlike trimmedText, which uses Char.isWhitespace, this also strips control characters
		// and keeps spaces above the space code point, such as a no-break space.
		return text.trim { it <= ' ' }
	}

fun View.clearFocusAndHideKeyboard() {
	this.hideKeyboard()
	this.clearFocus()
}

// Returns true if a focused EditText was found in this view or any of its descendants.
fun View.clearFocusedEditTexts(): Boolean {
	if (this is ViewGroup) {
		var found = false
		// There is no early exit, so all focused EditTexts in the tree are cleared, not just the
		// first.
		for (i in 0 until this.childCount) {
			if (this.getChildAt(i).clearFocusedEditTexts()) {
				found = true
			}
		}
		return found
	}
	if (this is EditText && this.isFocused) {
		this.clearFocus()
		return true
	}
	return false
}

fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> Unit) {
	// Captured before any insets change the padding, so the block always builds on the original
	// values rather than on an already padded view.
	val initialPadding = this.paddingRect
	if (this.isAttachedToWindow) {
		ViewCompat.setOnApplyWindowInsetsListener(this, WindowInsetsApplier(block, initialPadding))
		// Forces a dispatch so the new listener runs now instead of at the next insets change.
		this.requestApplyInsets()
	} else {
		// Install the insets listener once the view gets attached.
		this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
			override fun onViewAttachedToWindow(v: View) {
				this@doOnApplyWindowInsets.removeOnAttachStateChangeListener(this)
				ViewCompat.setOnApplyWindowInsetsListener(
					this@doOnApplyWindowInsets,
					WindowInsetsApplier(block, initialPadding)
				)
				this@doOnApplyWindowInsets.requestApplyInsets()
			}

			override fun onViewDetachedFromWindow(v: View) = Unit
		})
	}

	// An unattached view leaves installation to the attach callback above, so the detach cleanup
	// below is only registered for a view that was already attached.
	if (!this.isAttachedToWindow) {
		ViewCompat.setOnApplyWindowInsetsListener(this, null)
		return
	}

	// Remove the insets listener when the view gets detached.
	this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
		override fun onViewAttachedToWindow(v: View) = Unit

		override fun onViewDetachedFromWindow(v: View) {
			this@doOnApplyWindowInsets.removeOnAttachStateChangeListener(this)
			// A later attach does not reinstall the listener.
			ViewCompat.setOnApplyWindowInsetsListener(this@doOnApplyWindowInsets, null)
		}
	})
}

fun Activity.hideKeyboardInActivity() {
	val decorView = this.window.decorView
	decorView.hideKeyboard()
}

fun TextInputLayout.getEditTextNonNull(): EditText {
	val editText = this.editText
	return editText!!
}

fun RecyclerView.scrollToPositionIfHidden(position: Int, itemCount: Int) {
	val layoutManager: RecyclerView.LayoutManager? = this.layoutManager
	val manager = layoutManager as? LinearLayoutManager
		?: throw IllegalArgumentException(("Unsupported layoutManager " + layoutManager).toString())
	// Positions above the viewport never trigger a scroll.
	if (position > manager.findLastCompletelyVisibleItemPosition()) {
		// Overshoots by half the visible span. Example: position 20, first visible 10, last
		// visible 16 gives 20 + 3 = 23, capped at itemCount - 1; an empty list gives -1 and no
		// scroll.
		val target = Math.min(itemCount - 1, position + (manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition()) / 2)
		if (target != -1) {
			this.post { scrollLayoutManagerTo(manager, target) }
		}
	}
}

private fun scrollLayoutManagerTo(layoutManager: RecyclerView.LayoutManager, position: Int) {
	(layoutManager as LinearLayoutManager).scrollToPosition(position)
}

fun TextView.setOnDoneActionListener(func: (TextView) -> Unit) {
	this.setOnEditorActionListener { view, actionId, event ->
		onEditorActionDone(func, view, actionId, event)
	}
}

private fun onEditorActionDone(func: (TextView) -> Unit, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
	// Returning true consumes only the Done action; other actions fall through to default
	// handling.
	if (actionId == EditorInfo.IME_ACTION_DONE) {
		func(view)
		return true
	}
	return false
}

fun <F : Fragment> View.findFragmentOrNull(): F? {
	return try {
		// IllegalStateException means the view is not inside a fragment.
		FragmentManager.findFragment<F>(this)
	} catch (e: IllegalStateException) {
		null
	}
}

fun View.setUniformScale(scale: Float) {
	this.setScaleX(scale)
	this.setScaleY(scale)
}

fun View.hideKeyboard() {
	val manager = this.context.getSystemService("input_method") as InputMethodManager
	val windowToken = this.windowToken
	// A detached view has no window token, so nothing happens; failures from the input method
	// service are reported, not rethrown.
	if (windowToken != null) {
		try {
			manager.hideSoftInputFromWindow(windowToken, 0)
		} catch (e: RuntimeException) {
			ErrorReporter.log(e)
		}
	}
}

// Grows the view to its parent's height when it is shorter than the parent.
fun View.expandToParentHeight() {
	val parentView = this.parent as ViewGroup
	if (this.height < parentView.height) {
		val params = this.layoutParams
			?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
		params.height = parentView.height
		// Reassigning the params requests a new layout; the view is never shrunk.
		this.layoutParams = params
	}
}

@SuppressLint("RestrictedApi")
fun View.showPopupMenu(menuRes: Int, onMenuItemClickListener: (MenuItem) -> Unit) {
	val popup = PopupMenu(this.context, this)
	popup.menuInflater.inflate(menuRes, popup.menu)
	val menu = popup.menu
	// Only with the restricted MenuBuilder are optional icons shown and each visible icon passed
	// through setIconWithInset.
	if (menu is MenuBuilder) {
		menu.setOptionalIconsVisible(true)
		for (item in menu.visibleItems) {
			val icon = item.icon
			if (icon != null) {
				item.setIconWithInset(this.context, icon)
			}
		}
	}

	popup.setOnMenuItemClickListener { item ->
		onMenuItemClickInvoke(onMenuItemClickListener, item)
	}
	popup.show()
}

private fun onMenuItemClickInvoke(onMenuItemClickListener: (MenuItem) -> Unit, item: MenuItem): Boolean {
	onMenuItemClickListener(item)
	// Always true, so every click counts as handled.
	return true
}

fun View.setBackgroundTintColor(color: Int) {
	this.setBackgroundTintList(toColorStateList(color))
}

fun View.setBackgroundTintRes(colorRes: Int?) {
	val tintList: ColorStateList?
	if (colorRes != null) {
		tintList = toColorStateList(this.context.getColorCompat(colorRes))
	} else {
		tintList = null
	}

	this.setBackgroundTintList(tintList)
}

fun ViewGroup.setChildrenEnabled(enable: Boolean) {
	val childCount = this.getChildCount()

	for (i in 0 until childCount) {
		val child = this.getChildAt(i)
		if (child is ViewGroup) {
			// The group this is first called on keeps its own enabled state.
			child.setChildrenEnabled(enable)
		}

		child.setEnabled(enable)
	}
}
