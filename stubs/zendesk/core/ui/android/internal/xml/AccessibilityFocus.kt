// Stand-in for the Zendesk SDK's accessibility helper (not served here): moves accessibility focus to a view
// after a delay, only while an accessibility service is running.
package zendesk.core.ui.android.internal.xml

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

fun View.postDelayRequestFocusByAccessibilityEventWhenAccessibilityRunning(context: Context, delayMillis: Long) {
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    if (manager?.isEnabled != true) return
    postDelayed({ sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }, delayMillis)
}
