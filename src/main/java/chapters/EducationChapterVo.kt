/*
 * Holds one chapter's display data, and the alias lets either spelling of the name be used.
 */
package chapters

import android.widget.ImageView

data class EducationChapterVO(
    val id: Int,
    val title: String,
    val tag: String,
    val imageResId: Int,
    val imageScaleType: ImageView.ScaleType,
)

typealias EducationChapterVo = EducationChapterVO
