package app.money

import TaskQueue.MainThreadDispatcher
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.MuIFGFiSzXwLtjPbxSOrZIswFm
import androidx.vectordrawable.graphics.drawable.ysK3yrfLhzipylgT64PGjTOB829z9

fun loadAnimatedVector(context: Context, id: Int, repeat: Boolean): Drawable {
    // Throws when the vector can't be loaded for this id.
    val vector = ysK3yrfLhzipylgT64PGjTOB829z9.elh3m8mA6niUvVajNW9LW(context, id) ?: throw IllegalArgumentException("Not found vector-animated by id : $id")
    if (repeat) {
        // For repeat, the callback posts a fresh start to the main thread instead of starting
        // inside the callback.
        vector.BVZqDBHpDcDnJKe1Y1(object : MuIFGFiSzXwLtjPbxSOrZIswFm() {
            override fun BVZqDBHpDcDnJKe1Y1(drawable: Drawable) {
                MainThreadDispatcher.post {
                    vector.start()
                }
            }
        })
    }
    vector.start()
    return vector
}
