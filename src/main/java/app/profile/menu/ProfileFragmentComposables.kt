/*
 * Holds the profile fragment's Compose content: the profile info screen inside the app theme.
 */
package app.profile.menu

import androidx.compose.runtime.Composable
import profileinfo.ProfileInfoUiScreen
import app.ui.theme.AppTheme

object ProfileFragmentComposables {
  val profileFragmentContent = @Composable {
    AppTheme {
      ProfileInfoUiScreen()
    }
  }
}
