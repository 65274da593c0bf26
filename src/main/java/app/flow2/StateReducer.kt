/*
 * Produces a result holding the Success data copied with hasError set false.
 */
package app.flow2

import app.lottery.ui.LotteryState
import app.flow.reduce.LoadingStateSuccessContext
import app.store.Result2
import org.orbitmvi.orbit.syntax.IntentContext

public class StateReducer : (IntentContext<Result2.Success<LotteryState>>) -> Result2<LotteryState> {

    override fun invoke( scope: IntentContext<Result2.Success<LotteryState>> ): Result2<LotteryState> {
        // The copy is made from LoadingStateSuccessContext's data, then rewrapped with withData.
        return scope.data.withData( LoadingStateSuccessContext( scope.data.data ).data.copy( hasError = false ) )

    }
}
