/*
 * Inflates and binds one chapter cell. At construction it sizes the cell root by orientation and
 * wires the clickable view to report the holder's current adapter position. bind then fills the
 * image, its scale type and the title from a chapter.
 */
package education

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.isPortrait
import app.contextutil.layoutInflater
import app.draleza.context
import com.mimenex.trading.databinding.AdapterItemEducationChapterBinding
import chapters.EducationChapterVo
import ui.binding.ViewBindingInflater

internal class EducationChapterViewHolder(
    parent: ViewGroup,
    onItemClick: (index: Int) -> Unit,
    private val binding: AdapterItemEducationChapterBinding =
        ViewBindingInflater(AdapterItemEducationChapterBinding::class.java)
            .inflate(parent.context.layoutInflater, parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            // In portrait the cell fills the width and wraps its height; otherwise it wraps its
            // width and fills the height.
            val (width, height) = if (this@EducationChapterViewHolder.context.isPortrait()) {
                MATCH_PARENT to WRAP_CONTENT
            } else {
                WRAP_CONTENT to MATCH_PARENT
            }

            // The cast to GridLayoutManager.LayoutParams requires the parent RecyclerView to use a
            // GridLayoutManager.
            educationChapterRoot.updateLayoutParams<GridLayoutManager.LayoutParams> {
                this.width = width
                this.height = height
            }
            // The position is read when the click happens rather than captured now, so it follows
            // moves and may be NO_POSITION.
            clickableView.setOnClickListener { onItemClick(bindingAdapterPosition) }
        }
    }

    /**
     * Inside with(binding) a bare title would mean the title view, so the chapter's title is read
     * as vo.title.
     */
    fun bind(vo: EducationChapterVo) = with(vo) {
        with(binding) {
            image.setImageResource(imageResId)
            image.scaleType = imageScaleType
            title.text = vo.title
        }
    }
}
