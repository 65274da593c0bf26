package stories.button

import androidx.core.content.ContextCompat
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.stories.StoryPreview
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The stories button (the app's mapper from AppGraph) rings in the accent color while a story is unseen,
 * in the seen color once all are seen, and gets one image a preview, at most three.
 */
@RunWith(AppHostRunner::class)
class StoriesButtonMapperTest {

    private fun preview(id: Long, seen: Boolean) = StoryPreview(id, "story $id", "/img/$id.png", Date(0), seen)

    @Test
    fun unseenStoryGivesTheAccentRingAndPreviewsFillTheImageSlots() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val mapper = root.graph.storiesButtonMapper
        val accent = ContextCompat.getColor(root.context, R.color.strokeAccent)
        val seen = ContextCompat.getColor(root.context, R.color.strokeActive)

        val withUnseen = mapper.map(listOf(preview(1, true), preview(2, false)))
        assertEquals(accent, withUnseen.strokeColor)
        assertNotNull(withUnseen.imageRequest1)
        assertNotNull(withUnseen.imageRequest2)
        assertNull(withUnseen.imageRequest3)

        assertEquals(seen, mapper.map(listOf(preview(1, true), preview(2, true))).strokeColor)
    }
}
