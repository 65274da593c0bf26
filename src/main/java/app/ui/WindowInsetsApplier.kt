/*
 * Runs a caller's block on each insets dispatch, with the view, the insets and the padding
 * captured before insets.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

internal class WindowInsetsApplier(
	private val block: (View, WindowInsetsCompat, Rect) -> Unit,
	private val initialPadding: Rect
) : OnApplyWindowInsetsListener {

	override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		block(view, insets, initialPadding)
		// Then applies the view's default insets handling and returns its result.
		return ViewCompat.onApplyWindowInsets(view, insets)
	}
}
