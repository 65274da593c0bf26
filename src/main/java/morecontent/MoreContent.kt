package morecontent

import androidx.compose.runtime.Composable
import seldanix.SeldaNixUiScreen

/** The content of the "More" tab (SeldaNixFragment): the more-menu screen. */
object CashierCouponsRepository {
    val instance: @Composable () -> Unit = { SeldaNixUiScreen() }
}
