package compose.ext

import androidx.compose.runtime.Composable

/**
 * Calls [onForegroundChanged] each time the screen's activity really starts (comes to the
 * foreground), not when it is only recreated for a configuration change.
 */
@Composable
fun ForegroundObserver(onForegroundChanged: () -> Unit) {
    LifecycleObserver(
        onStart = { isNotChangingConfigurations ->
            if (isNotChangingConfigurations) onForegroundChanged()
        },
    )
}

/** Amounts as the previews show them: hundredths as dollars and cents (see [MoneyFormatter.formatBalance]). */
object AmountFormatter {
    fun format(amount: Long): String = MoneyFormatter.formatBalance(amount)
}
