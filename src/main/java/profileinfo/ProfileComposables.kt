/*
 * Shows profile information as a centered, full-width column of up to two cards, one for balance
 * and one for status. The screen gets a view model from the factory in the composition, collects
 * its state and converts it with the view model's mapper. It then hands the result and the click
 * handlers to a content composable that holds no state.
 */
package profileinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import profile.ProfileInfoUiState
import pririTra.ProfileInfoViewModel
import ElriDex.AppTheme
import compose.ext.LocalViewModelFactoryProvider
import org.orbitmvi.orbit.compose.collectAsState

@Composable
fun ProfileInfoUiScreen() {
    // The view model comes from the factory provided through the composition
    val viewModel: ProfileInfoViewModel = viewModel(factory = LocalViewModelFactoryProvider.current.viewModelFactory)
    // Reading this delegated state below makes the screen recompose on each new state, and the
    // mapper runs again every time.
    val state by viewModel.collectAsState()
    ProfileInfoContent(
        state = viewModel.uiStateMapper.toUiState(state),
        formatBalance = viewModel.uiStateMapper::formatBalance,
        onProfileBalanceCardClick = viewModel::obtainCurrentBalance,
        onProfileStatusCardClick = viewModel::onProfileStatusCardClick,
        modifier = Modifier.testTag("ProfileInfoRoot"),
    )
}

@Composable
private fun ProfileInfoContent(
    state: ProfileInfoUiState,
    formatBalance: (Long) -> String,
    onProfileBalanceCardClick: () -> Unit,
    onProfileStatusCardClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each card is drawn only when its value object is visible. Both cards use weight 1f, so
        // two visible cards split the remaining height evenly, with itemSpacing between them.
        if (state.profileBalanceCardVO.isVisible) {
            ProfileBalanceCard(
                balanceCard = state.profileBalanceCardVO,
                formatBalance = formatBalance,
                onClick = onProfileBalanceCardClick,
                modifier = Modifier.weight(1f)
            )
        }
        if (state.profileStatusCardVO.isVisible) {
            ProfileStatusCard(
                statusCard = state.profileStatusCardVO,
                onClick = onProfileStatusCardClick,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
