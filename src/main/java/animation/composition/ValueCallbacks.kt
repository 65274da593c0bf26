package animation.composition

import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.LottieValueCallback

/** Lottie value callbacks made from the factories that [KeyedProperty] keeps. */
object ValueCallbacks {

    /** A callback whose value for each frame is what [factory] returns for that frame's info. */
    fun <T> fromFactory(factory: (LottieFrameInfo<T>) -> T): LottieValueCallback<T> =
        object : LottieValueCallback<T>() {
            override fun getValue(frameInfo: LottieFrameInfo<T>): T = factory(frameInfo)
        }

    /** No callback: registering it for a property takes the property's dynamic value away. */
    fun <T> none(): LottieValueCallback<T>? = null
}
