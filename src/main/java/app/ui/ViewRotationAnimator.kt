package app.ui

import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat

object ViewRotationAnimator {

    /**
     * The animation targets startAngle + rotateAngle. The end action then sets startAngle +
     * rotateAngle, so startAngle 90 and rotateAngle 180 end at 270.
     */
    fun animateRotation(
        view: View,
        startAngle: Float = 0f,
        rotateAngle: Float = 180f,
        animationDuration: Long = 1000
    ): ViewPropertyAnimatorCompat = ViewCompat.animate(view).rotation(startAngle + rotateAngle)
        .setDuration(animationDuration)
        .withEndAction { view.rotation = startAngle + rotateAngle }
}
