/*
 * Checks that `applyTo` hands each assigned keyed property to the drawable's `addValueCallback`. A
 * drawable subclass records each key path and property pair instead of applying it.
 */
package animation.composition

import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.mimenex.trading.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Dynamic values of an animation, registered on its drawable. */
@RunWith(AppHostRunner::class)
class AnimatedLayerValuesTest {

    @Test
    fun assignedValuesAreRegisteredOnTheDrawable() {
        // Matches the "dot" layer and everything below it.
        val key = KeyPath("dot", "**")
        val values = AnimatedLayerValues().apply {
            integers = listOf(KeyedProperty(key, LottieProperty.COLOR) { 0 })
            // The other lists are set to empty, so the single colour entry is the only one that
            // can be registered.
            positions = emptyList(); arrays = emptyList(); floats = emptyList(); typedValues = emptyList()
            colorFilters = emptyList(); paths = emptyList(); texts = emptyList(); bitmaps = emptyList(); typefaces = emptyList()
        }
        val registered = mutableListOf<Pair<KeyPath, Any?>>()
        val drawable = object : LottieDrawable() {
            // Records the call and applies nothing to the animation.
            override fun <T> addValueCallback(keyPath: KeyPath, property: T, callback: LottieValueCallback<T>?) {
                registered += keyPath to property
            }
        }

        values.applyTo(drawable)

        // Exactly one registration is expected, with the same key and property that were assigned.
        assertEquals(listOf(key to LottieProperty.COLOR), registered)
    }
}
