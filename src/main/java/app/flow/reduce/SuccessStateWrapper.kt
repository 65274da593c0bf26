/*
 * Reducer function object that always produces a Success result.
 */
package app.flow.reduce

import app.store.Result2
import org.orbitmvi.orbit.syntax.IntentContext

class SuccessStateWrapper(private val value: Any?) :
    (IntentContext<Result2<Any?>>) -> Result2<Any?> {

    /**
     * The intent context is ignored, so the result depends only on the value captured at
     * construction.
     */
    override fun invoke(reduceScope: IntentContext<Result2<Any?>>): Result2<Any?> =
        Result2.Success(value)
}
