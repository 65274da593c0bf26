/*
 * Routes stylus handwriting gestures to HandwritingGestureDelegate and reports what happened. A
 * full gesture is applied by the delegate, which sends edit commands to the given callback. Its
 * integer result code then goes to the consumer, run on the executor when one is given. A preview
 * gesture returns the delegate's boolean directly. Both paths need a non-null
 * LegacyTextFieldState: without it, gestures report failure and previews return false without
 * calling the delegate.
 */
package app.textinput

import android.os.CancellationSignal
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.InputConnection
import android.view.inputmethod.PreviewableHandwritingGesture
import androidx.annotation.RequiresApi
import androidx.compose.ui.platform.ViewConfiguration
import app.editor.history.LegacyTextFieldState
import app.text.ProvidedValueFactory
import androidx.compose.ui.text.input.EditCommand
import java.util.concurrent.Executor
import java.util.function.IntConsumer

internal object HandwritingGestureHandler {

    /**
     * Passes the result code to the [IntConsumer].
     */
    private fun runConsumer(consumer: IntConsumer, result: Int) {
        consumer.accept(result)
    }

    @RequiresApi(34)
    internal fun handleHandwritingGesture(
        legacyTextFieldState: LegacyTextFieldState?,
        textFieldSelectionManager: ProvidedValueFactory?,
        gesture: HandwritingGesture,
        viewConfiguration: ViewConfiguration?,
        executor: Executor?,
        consumer: IntConsumer?,
        editCommandConsumer: (EditCommand) -> Unit,
    ) {
        val result =
            if (legacyTextFieldState != null) {
                HandwritingGestureDelegate.handleGesture(
                    legacyTextFieldState = legacyTextFieldState,
                    gesture = gesture,
                    textFieldSelectionManager = textFieldSelectionManager,
                    viewConfiguration = viewConfiguration,
                    editCommandConsumer = editCommandConsumer,
                )
            } else {
                // With no state there is nothing to edit, so the platform failure code is
                // reported.
                InputConnection.HANDWRITING_GESTURE_RESULT_FAILED
            }

        // The gesture is still applied when no consumer is given; only the result report is
        // skipped.
        if (consumer == null) return
        if (executor != null) {
            executor.execute { runConsumer(consumer, result) }
        } else {
            runConsumer(consumer, result)
        }
    }

    @RequiresApi(34)
    internal fun handlePreviewGesture(
        legacyTextFieldState: LegacyTextFieldState?,
        textFieldSelectionManager: ProvidedValueFactory?,
        gesture: PreviewableHandwritingGesture,
        cancellationSignal: CancellationSignal?,
    ): Boolean {
        if (legacyTextFieldState == null) return false
        return HandwritingGestureDelegate.handlePreviewableGesture(
            legacyTextFieldState = legacyTextFieldState,
            gesture = gesture,
            textFieldSelectionManager = textFieldSelectionManager,
            cancellationSignal = cancellationSignal,
        )
    }
}
