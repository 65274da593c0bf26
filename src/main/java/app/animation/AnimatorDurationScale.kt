/*
 * Saves the system animator duration scale and sets ValueAnimator's global scale, forcing normal
 * speed and later restoring the saved setting.
 */
package app.animation

import android.animation.ValueAnimator
import android.content.Context
import android.provider.Settings

internal class AnimatorDurationScale(private val context: Context) {
    private var durationScale: Float = 1.0f

    private fun loadSystemDurationScale() {
        durationScale = Settings.Global.getFloat(
            context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1.0f,
        )
    }

    // Calls the static ValueAnimator.setDurationScale through reflection
    private fun applyScale(scale: Float) {
        ValueAnimator::class.java.getMethod(
            "setDurationScale",
            Float::class.javaPrimitiveType,
        ).invoke(null, scale)
    }

    fun applyStoredScale() {
        applyScale(durationScale)
    }

    /**
     * Reads the setting before forcing 1.0, so a later applyStoredScale restores it; without this
     * call the stored value stays 1.0.
     */
    fun resetScale() {
        loadSystemDurationScale()
        applyScale(1.0f)
    }

    companion object
}
