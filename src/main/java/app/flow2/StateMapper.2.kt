/*
 * Untyped reducer: Success states go through the wrapped function, a null result keeps the input,
 * and other variants pass through.
 */
package app.flow2

import app.store.Result2

class StateMapper(private val fn: FN): (Result2<*>) -> Result2<*> {


    override fun invoke(state: Result2<*>): Result2<*> {

        return when(state){

            is Result2.Success ->  fn.invoke(state) ?: state
            else -> state

        }

    }


}
