/*
 * Builds fixed DashboardWhatsNewUiState values for previews or tests by pairing one shared sample
 * post with badge counts, each wrapped in Result2.Success. The samples list covers four cases: the
 * post with count 12, the post with 0, no post with 1, and no post with 0. avatarSample is reused
 * as the list's first entry.
 */
package dashboard.whatsnew.ui

import app.badge.BadgeState
import app.dashboard.whatsnew.DashboardWhatsNewUiState
import app.store.Result2
import app.whatsnew.model.WhatsNewPostPreview2

object FeedSamples {
  private val samplePost = WhatsNewPostPreview2(
    "id",
    "June 9 2025",
    "Title",
    "Long post for example really long post. Long post for example really long post. Long post for example really long post. Long post for example really long post. Long post for example really long post. Long post for example really long post.",
    "101",
    true,
  )

/* region States */

  val avatarSample =
    buildSampleState(
      postPreviewVO = samplePost,
      notificationCount = 12,
    )

  /**
   * Null previews still go through Result2.Success, so none of these samples covers a failed load.
   */
  val samples = listOf(
    avatarSample,
    buildSampleState(
      postPreviewVO = samplePost,
      notificationCount = 0,
    ),
    buildSampleState(
      postPreviewVO = null,
      notificationCount = 1,
    ),
    buildSampleState(
      postPreviewVO = null,
      notificationCount = 0,
    ),
  )

/* endregion */

/* region Private Fun */

  private fun buildSampleState(
    postPreviewVO: WhatsNewPostPreview2?,
    notificationCount: Int,
  ) = DashboardWhatsNewUiState(
    BadgeState.Count(notificationCount),
    Result2.Success(postPreviewVO),
  )

/* endregion */

}
