/*
 * ImageView helpers for a two-phase image swap animation, for tinting from a color or a color
 * resource, and for setting or clearing a drawable resource. In the swap, the first animation
 * plays, and its end listener sets the new image and starts the second animation. When not
 * reversed, the out animation plays first and the in animation second. When reversed, the in
 * animation plays first and the out animation second, each through reverseInterpolator().
 */
package app.ui

import android.content.res.ColorStateList
import android.view.animation.Animation
import android.widget.ImageView

import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import app.animation.reverseInterpolator
import app.animation.setOnEndListener
import app.contextutil.getColor
import app.contextutil.loadAnimation

import kotlin.math.roundToLong

/** Performs crossfade animation by specified [inAnim] and [outAnim].
 * @param[outAnimDurationRation] the share of [durationMs] given to the out animation;
 * the in animation gets the rest. Expected value in `0f..1f` range. */
fun ImageView.crossfade(
    @AnimRes outAnim: Int,
    @AnimRes inAnim: Int,
    @DrawableRes imageRes: Int,
    reversed: Boolean,
    durationMs: Long,
    outAnimDurationRation: Float
) {
    require(outAnimDurationRation in 0f..1f) {
        "outAnimDurationRation must be in 0f..1f: $outAnimDurationRation"
    }

    fun showImageAndAnimate(@DrawableRes imageRes: Int, animation: Animation) {
        setImageResource(imageRes)
        startAnimation(animation)
    }

    val context = context
    val animationOut = loadAnimation(context, outAnim)
    val animIn = loadAnimation(context, inAnim)
    // The duration is split by the ratio; for example, 1000 ms at 0.3 gives the out animation 300
    // ms and the in animation 700 ms.
    animationOut.duration = (durationMs * outAnimDurationRation).roundToLong()
    animIn.duration = (durationMs * (1f - outAnimDurationRation)).roundToLong()

    // When reversed, the first phase uses the in animation, so it keeps that animation's share of
    // the duration.
    val animationIn = if (reversed) animIn.reverseInterpolator() else animationOut
    val animationOutFinal = if (reversed) animationOut.reverseInterpolator() else animIn

    startAnimation(animationIn)
    animationIn.setOnEndListener { showImageAndAnimate(imageRes, animationOutFinal) }

}

/**
 * Resolves the color resource through the context, then tints as setImageTint does.
 */
fun ImageView.setImageTintRes(@ColorRes colorRes: Int) = setImageTint(getColor(context, colorRes))

fun ImageView.setImageTint(@ColorInt color: Int) {
    // The same color is used for every view state.
    imageTintList = ColorStateList.valueOf(color)
}

/** Sets [drawableRes]; if [drawableRes] is null, clears the drawable. */
fun ImageView.setImageResourceOrClear(@DrawableRes drawableRes: Int?) {
    if (drawableRes != null) setImageResource(drawableRes)
    else setImageDrawable(null)
}
