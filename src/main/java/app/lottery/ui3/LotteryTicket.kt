/*
 * Renders a lottery ticket card as a row with a text column on the left and an optional status
 * image on the right. LotteryTicket reads TicketData and shows the win tag, title, turnover
 * progress bar and description only when their fields are set. The caller supplies
 * mapProgressLabel, which builds the progress label text from the current and target turnover.
 * TurnoverProgressBar animates only the current turnover used for that label and passes
 * progress.progress to the bar unchanged.
 */
package app.lottery.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.animation.defaultAnimationDuration
import ElriDex.AppTheme
import app.ui.components.ProgressBar
import app.ui.components.TagView
import compose.ext.animateLongAsState
import compose.ext.tween
import com.mimenex.trading.R

@Composable
private fun TicketImage(
  status: TicketData.TicketStatus,
  modifier: Modifier = Modifier,
) {
  // The when has no else branch, so adding a value to TicketStatus stops this from compiling until
  // a drawable is mapped here.
  val image = when (status) {
    TicketData.TicketStatus.ACTIVE -> R.drawable.pic_lottery_ticket_active
    TicketData.TicketStatus.INACTIVE -> R.drawable.pic_lottery_ticket_inactive
  }
  Image(painter = painterResource(image), contentDescription = null,
      modifier = modifier.size(AppTheme.sizes.image))
}

@Composable
private fun WinLabel(modifier: Modifier = Modifier) {
  TagView(title = stringResource(R.string.lottery_ticket_winning),
      modifier = modifier,
      color = AppTheme.colors.success)
}

@Composable
public fun LotteryTicket(
  vo: TicketData,
  mapProgressLabel: (current: Long, target: Long) -> String,
  modifier: Modifier = Modifier,
): Unit {
  // Modifier order matters: clip comes before background so the surface colour follows the rounded
  // shape, and padding comes after background so the colour also fills the padded area.
  Row(modifier = modifier.testTag("LotteryTicket").clip(AppTheme.shapes.medium)
      .background(AppTheme.colors.surface).padding(AppTheme.spacing.large),
      horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
      verticalAlignment = Alignment.CenterVertically) {
    // Weight 1f gives the column all width left after the image, so long titles wrap instead of
    // pushing the image out of the row.
    Column(modifier = Modifier.weight(1f)) {
      if (vo.isWinning) {
        WinLabel(modifier = Modifier.padding(bottom = AppTheme.spacing.medium))
      }
      Text(text = vo.title, modifier = Modifier.padding(bottom = AppTheme.spacing.small),
          style = AppTheme.typography.body)
      if (vo.progress != null) {
        TurnoverProgressBar(progress = vo.progress, mapProgressLabel = mapProgressLabel,
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.small))
      }
      // Separates the progress bar from the description when both are shown
      if (vo.progress != null && vo.description != null) {
        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
      }
      if (vo.description != null) {
        Text(text = vo.description, color = AppTheme.colors.highlight,
            style = AppTheme.typography.body)
      }
    }
    // When imageState is null no image is laid out and the weighted column fills the whole row.
    if (vo.imageState != null) {
      TicketImage(status = vo.imageState)
    }
  }
}

@Composable
private fun TurnoverProgressBar(
  progress: TicketData.Progress,
  mapProgressLabel: (current: Long, target: Long) -> String,
  modifier: Modifier = Modifier,
) {
  // When progress.currentTurnover changes, the value moves from the last shown number to the new
  // one over defaultAnimationDuration(), so mapProgressLabel is called with intermediate values
  // while the target turnover stays fixed.
  val currentTurnover by animateLongAsState(targetValue = progress.currentTurnover,
      animationSpec = tween(defaultAnimationDuration()))
  ProgressBar(progress = progress.progress,
      description = mapProgressLabel(currentTurnover, progress.targetTurnover),
      modifier = modifier, progressColor = AppTheme.colors.primary)
}
