/*
 * Holds ten lists of keyed property overrides, grouped by value type, and registers every entry on
 * a LottieDrawable. Each list is lateinit, so all ten must be assigned before applyTo or
 * applyTransformed runs; reading an unassigned one throws UninitializedPropertyAccessException.
 * Both methods walk the lists in the same fixed order and pass each entry's key and value to
 * addValueCallback. They differ only in the callback: applyTo uses ValueCallbacks.none() for every
 * entry, while applyTransformed builds one per entry from that entry's own factory.
 */
package animation.composition

import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Typeface
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.value.ScaleXY
import animation.composition.KeyedProperty

class AnimatedLayerValues() {

    /**
     * Each list holds one value type, so every value passed to addValueCallback matches the
     * generic type its callback is built for.
     */
    internal lateinit var integers: List<KeyedProperty<Int>>
    internal lateinit var positions: List<KeyedProperty<PointF>>
    internal lateinit var arrays: List<KeyedProperty<Array<Any>>>
    internal lateinit var floats: List<KeyedProperty<Float>>
    internal lateinit var typedValues: List<KeyedProperty<ScaleXY>>
    internal lateinit var colorFilters: List<KeyedProperty<ColorFilter>>
    internal lateinit var paths: List<KeyedProperty<Path>>
    internal lateinit var texts: List<KeyedProperty<CharSequence>>
    internal lateinit var bitmaps: List<KeyedProperty<Bitmap>>
    internal lateinit var typefaces: List<KeyedProperty<Typeface>>

    /**
     * Visits integers, positions, floats, typedValues, colorFilters, arrays, typefaces, bitmaps,
     * texts and then paths, which is not the order the fields are declared in. Every entry gets a
     * callback from ValueCallbacks.none(), and an empty list adds nothing.
     */
    fun applyTo(drawable: LottieDrawable) {
        integers.forEach {
            // The entry's key is passed as the key path that chooses the target content, and its
            // value is passed as the property being overridden.
            drawable.addValueCallback(it.key, it.value, ValueCallbacks.none())
        }

        positions.forEach {
            drawable.addValueCallback(it.key, it.value, ValueCallbacks.none())
        }

        floats.forEach {
            drawable.addValueCallback(it.key, it.value, ValueCallbacks.none())
        }

        typedValues.forEach {
            drawable.addValueCallback(it.key, it.value, ValueCallbacks.none())
        }

        colorFilters.forEach {
            drawable.addValueCallback(it.key, it.value, ValueCallbacks.none())
        }

        arrays.forEach {
            drawable.addValueCallback(it.key, it.value, ValueCallbacks.none())
        }

        typefaces.forEach {
            drawable.addValueCallback(it.key, it.value, ValueCallbacks.none())
        }

        bitmaps.forEach {
            drawable.addValueCallback(it.key, it.value, ValueCallbacks.none())
        }

        texts.forEach {
            drawable.addValueCallback(it.key, it.value, ValueCallbacks.none())
        }
        paths.forEach {
            drawable.addValueCallback(it.key, it.value, ValueCallbacks.none())
        }
    }

    /**
     * Uses the same lists in the same order as applyTo. Each callback comes from
     * ValueCallbacks.fromFactory with that entry's own factory, so entries in one list can get
     * different callbacks.
     */
    fun applyTransformed(drawable: LottieDrawable) {
        integers.forEach {
            drawable.addValueCallback(
                it.key,
                it.value,
                ValueCallbacks.fromFactory(it.factory)
            )
        }

        positions.forEach {
            drawable.addValueCallback(
                it.key,
                it.value,
                ValueCallbacks.fromFactory(it.factory)
            )
        }

        floats.forEach {
            drawable.addValueCallback(
                it.key,
                it.value,
                ValueCallbacks.fromFactory(it.factory)
            )
        }

        typedValues.forEach {
            drawable.addValueCallback(
                it.key,
                it.value,
                ValueCallbacks.fromFactory(it.factory)
            )
        }

        colorFilters.forEach {
            drawable.addValueCallback(
                it.key,
                it.value,
                ValueCallbacks.fromFactory(it.factory)
            )
        }

        arrays.forEach {
            drawable.addValueCallback(
                it.key,
                it.value,
                ValueCallbacks.fromFactory(it.factory)
            )
        }

        typefaces.forEach {
            drawable.addValueCallback(
                it.key,
                it.value,
                ValueCallbacks.fromFactory(it.factory)
            )
        }

        bitmaps.forEach {
            drawable.addValueCallback(
                it.key,
                it.value,
                ValueCallbacks.fromFactory(it.factory)
            )
        }

        texts.forEach {
            drawable.addValueCallback(
                it.key,
                it.value,
                ValueCallbacks.fromFactory(it.factory)
            )
        }
        paths.forEach {
            drawable.addValueCallback(
                it.key,
                it.value,
                ValueCallbacks.fromFactory(it.factory)
            )
        }
    }

}
