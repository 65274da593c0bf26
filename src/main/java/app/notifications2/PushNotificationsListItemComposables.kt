/*
 * Provides a shared check-mark content lambda, drawing the check icon centered with a positive
 * tint and theme sizing.
 */
package app.notifications2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.mimenex.trading.R
import components.iconCenterInside
import ElriDex.AppTheme

/**
 * Because this is an AnimatedVisibilityScope extension, it runs as AnimatedVisibility content, and
 * its padding plus standard size set the icon's area.
 */
internal val checkIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    val painter = painterResource(R.drawable.ic_check)
    iconCenterInside(
        painter = painter,
        modifier = Modifier
            .padding(vertical = AppTheme.paddings.contentPadding)
            .size(AppTheme.iconSizes.standard),
        tint = colorResource(R.color.iconPositive),
    )
}
