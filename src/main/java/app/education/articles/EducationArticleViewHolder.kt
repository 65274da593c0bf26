/*
 * Inflates the article row, shows its title, and forwards each tap as the holder's adapter
 * position. The position is read when the tap happens, not at bind time, so it stays current after
 * items move. It can still be NO_POSITION, and the receiver has to handle that case.
 */
package app.education.articles

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import contextutil.layoutInflater
import com.mimenex.trading.databinding.AdapterItemEducationArticleBinding
import education.article.EducationArticleVO
import ui.binding.ViewBindingReflector

class EducationArticleViewHolder(
    parent: ViewGroup,
    onItemClick: (Int) -> Unit,
    private val binding: AdapterItemEducationArticleBinding =
        ViewBindingReflector(AdapterItemEducationArticleBinding::class.java)
            .inflateBinding(parent.context.layoutInflater, parent, false),
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.educationArticleRoot.setOnClickListener { handleClick(onItemClick) }
    }

    fun bind(vo: EducationArticleVO) {
        binding.title.setText(vo.title)
    }

    private inline fun handleClick(crossinline function: (Int) -> Unit) {
        function.invoke(bindingAdapterPosition)
    }
}
