/*
 * Renders the blocked sign-up notice as one full-width, padded InfoBlock with the shared warning
 * icon, a title and a contact subtitle.
 */
package app.signup2

import ElriDex.AppTheme
import app.ui.components.InfoBlock
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R

/** Notice shown when sign-up is blocked, with the support contact. */
@Composable
internal fun SignUpBlockUiScreen() {

    // The test tag lets UI tests locate the block; padding comes after fillMaxWidth, so the block
    // spans the width and its content is inset. The title fills block_signup with the SDK's
    // app_name, and the subtitle fills the contact text with support_email.
    InfoBlock(
        modifier = Modifier
            .testTag("SignUpBlockRoot")
            .fillMaxWidth()
            .padding(AppTheme.dimensions.contentPadding),
        icon = SignUpBlockComposables.iconLambda,
        title = stringResource(R.string.block_signup, stringResource(com.dorsalin.sdk.R.string.app_name)),
        subtitle = stringResource(R.string.block_if_think_mistake_contact_us, stringResource(R.string.support_email)),
    )
}
