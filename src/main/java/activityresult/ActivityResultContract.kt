/*
 * Abstract contract whose createIntent delegates to createIntentWithOptions with null options;
 * subclasses define reset.
 */
package activityresult

import androidx.core.app.ActivityOptionsCompat

abstract class ActivityResultContract<I> {
    abstract fun createIntentWithOptions(input: I, options: ActivityOptionsCompat?): Unit
    open fun createIntent(input: I) = createIntentWithOptions(input, null)
    abstract fun reset()
}
