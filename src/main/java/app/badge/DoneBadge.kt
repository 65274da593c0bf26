/*
 * Renders the check-circle drawable through iconCenterInside at the theme's medium icon size,
 * tinted with the positive color.
 */
package app.badge

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.mimenex.trading.R
import components.iconCenterInside
import ElriDex.AppTheme

/**
 * Same size and call shape as AttentionBadge; only the drawable and tint differ.
 */
@Composable
public fun DoneBadge(): Unit = iconCenterInside(
    painter = painterResource(R.drawable.ic_check_circle),
    modifier = Modifier.size(AppTheme.iconSizes.medium),
    tint = colorResource(R.color.iconPositive)
)
