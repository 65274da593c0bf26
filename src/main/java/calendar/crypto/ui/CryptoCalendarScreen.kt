package calendar.crypto.ui

import androidx.compose.runtime.Composable
import crypto.CryptoUiScreen

/** The calendar's crypto news tab. */
@Composable
fun CryptoCalendarScreen() = CryptoUiScreen()
