package app.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

object AnimatedLogoProvider {

    /**
     * The animated logo [resId], started at once; with [repeat] it starts over each time it ends.
     * A resource that is not an animated vector comes back as a plain drawable.
     */
    fun getAnimatedLogo(context: Context, @DrawableRes resId: Int, repeat: Boolean): Drawable {
        val logo = AnimatedVectorDrawableCompat.create(context, resId)
            ?: return requireNotNull(ContextCompat.getDrawable(context, resId))
        if (repeat) {
            logo.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    logo.start()
                }
            })
        }
        logo.start()
        return logo
    }
}
