/*
 * Maps two tags, "chart" and "crypto", and checks that ids follow list position and titles are
 * copied. A tag with its own drawable fills the image with CENTER_CROP. An unmatched tag gets the
 * outlined placeholder shown at its own size with CENTER.
 */
package chapters

import android.app.Application
import android.widget.ImageView
import com.mimenex.trading.R
import com.mimenex.trading.data.types.EducationTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Education tags become chapters in order; known tags get their picture, others a centred placeholder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EducationChapterMapperTest {

    private fun tag(tag: String, title: String) = EducationTag(tag, title)

    @Test
    fun tagsBecomeChaptersWithTheirPictureOrAPlaceholder() {
        val chapters = EducationChapterMapper().mapToChapters(listOf(tag("chart", "The chart"), tag("crypto", "Crypto")))

        // Ids are positions in the input list, 0 and 1, not taken from the tags.
        assertEquals(listOf(0, 1), chapters.map { it.id })
        assertEquals(listOf("The chart", "Crypto"), chapters.map { it.title })
        assertEquals(R.drawable.pic_the_chart, chapters[0].imageResId)
        assertEquals(ImageView.ScaleType.CENTER_CROP, chapters[0].imageScaleType)
        // "crypto" has no picture of its own, so it gets the placeholder.
        assertEquals(R.drawable.ic_image_outlined_64, chapters[1].imageResId)
        assertEquals(ImageView.ScaleType.CENTER, chapters[1].imageScaleType)
    }
}
