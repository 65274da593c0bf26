/*
 * Turns a list of education tags into chapter view objects, giving each one an id from its list
 * position and a picture looked up by its tag. A tag that is missing from the companion map gets a
 * placeholder icon shown with CENTER scaling, while a known tag gets its own picture with
 * CENTER_CROP.
 */
package chapters

import android.widget.ImageView
import com.mimenex.trading.R
import com.mimenex.trading.data.types.EducationTag

class EducationChapterMapper {

    private fun scaleTypeForTag(tag: String) =
        if (tag in imageResIdByTag) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.CENTER

    /**
     * The id is the list index, so the same tag gets a different id if the order changes: for
     * example, the third tag gets id 2.
     */
    fun mapToChapters(educationTags: List<EducationTag>) =
        educationTags.mapIndexed { index, educationTag ->
            EducationChapterVO(
                id = index,
                title = educationTag.title,
                tag = educationTag.tag,
                imageResId = imageResIdByTag[educationTag.tag] ?: R.drawable.ic_image_outlined_64,
                imageScaleType = scaleTypeForTag(educationTag.tag),
            )
        }

    companion object {
        // Tags with a bundled picture; any other tag falls back to a placeholder icon.
        private val imageResIdByTag = mapOf(
            "chart" to R.drawable.pic_the_chart,
            "7steps" to R.drawable.pic_7_steps,
            "video" to R.drawable.pic_video_tutorials,
        )
    }
}
