/*
 * Holds the button's stroke color and up to three optional preview image requests.
 */
package stories.button

import app.asset.ImageRequest

data class StoriesButtonVO(
    val strokeColor: Int,
    val imageRequest1: ImageRequest?,
    val imageRequest2: ImageRequest?,
    val imageRequest3: ImageRequest?,
)
