/*
 * Shows a centred, full-width column with the generic error text and a retry button. The caller
 * supplies the retry action and an optional modifier.
 */
package errors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mimenex.trading.R

/**
 * A failed load: the generic error text and a button that calls [onRetry].
 */
@Composable
fun ErrorView(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so its size or padding wraps the 16 dp padding added
    // here. The test tag lets UI tests find the view.
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp).testTag("ErrorView"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = stringResource(R.string.unknown_error), textAlign = TextAlign.Center)
        // Each tap calls onRetry directly; nothing here blocks repeated taps.
        Button(onClick = onRetry) {
            Text(text = stringResource(R.string.error_view_retry))
        }
    }
}
