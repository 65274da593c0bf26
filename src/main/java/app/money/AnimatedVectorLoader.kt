/*
 * Creates an animated vector drawable by resource id, starts it and returns it; with repeat set,
 * each animation end posts a restart to the main thread.
 */
package app.money

import TaskQueue.MainThreadDispatcher
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

fun loadAnimatedVector(context: Context, id: Int, repeat: Boolean): Drawable {
    // A missing resource raises IllegalArgumentException instead of returning null.
    val vector = AnimatedVectorDrawableCompat.create(context, id) ?: throw IllegalArgumentException("Not found vector-animated by id : $id")
    if (repeat) {
        vector.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                MainThreadDispatcher.post {
                    vector.start()
                }
            }
        })
    }
    vector.start()
    return vector
}
