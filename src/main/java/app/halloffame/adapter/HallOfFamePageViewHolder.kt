/*
 * Shows one hall-of-fame page. onBind fills the images, texts and a nested list. An attach-state
 * listener ties a coroutine to the view's window attachment. On attach, the holder collects the
 * shared animation-state flow and applies each state's alpha and vertical offset to the views. On
 * detach it cancels that collection, so only attached holders react.
 */
package app.halloffame.adapter

import android.view.View
import android.view.ViewGroup
import contextutil.layoutInflater
import app.draleza.getLifecycleScope
import app.recyclerview.delegate.DelegateViewHolder
import app.recyclerview.delegate.DelegationListAdapter
import app.elraren.ElraRenAdapterDelegate
import ui.setImageResourceOrClear
import com.mimenex.trading.databinding.AdapterItemHallOfFamePageBinding
import com.mimenex.trading.modules.obrivex.hallOfFame.screen.HallOfFameFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ui.binding.ViewBindingReflector

class HallOfFamePageViewHolder(
        parent: ViewGroup,
        private val animationStateFlow: Flow<HallOfFameFragment.AnimationState>,
        private val binding: AdapterItemHallOfFamePageBinding = ViewBindingReflector(AdapterItemHallOfFamePageBinding::class.java).inflateBinding(parent.context.layoutInflater, parent, false),
) : DelegateViewHolder<HallOfFamePageAdapterItem>(binding.root), View.OnAttachStateChangeListener {

    /**
     * Holds the collection started by the latest attach. It is null before any attach, and also
     * when getLifecycleScope() returned null.
     */
    private var animationJob: Job? = null

    /**
     * Each holder has one nested adapter, reused across binds. onBind only swaps its list.
     */
    private val elraRenAdapter = DelegationListAdapter(ElraRenAdapterDelegate())

    init {
        binding.recyclerView.adapter = elraRenAdapter
        // Disables item animations in the inner RecyclerView, so submitted lists change without
        // animated transitions.
        binding.recyclerView.itemAnimator = null
        // The holder listens to its own itemView, so collection follows attachment rather than
        // binding.
        itemView.addOnAttachStateChangeListener(this)
    }

    private fun startCollectingAnimationState() {
        // When getLifecycleScope() returns null, nothing is launched and no animation state is
        // rendered.
        animationJob = getLifecycleScope()?.launch {
            animationStateFlow.collect { animationState ->
                renderAnimationState(animationState)
            }
        }
    }

    private fun renderAnimationState(
            animationState: HallOfFameFragment.AnimationState
    ) {
        with(binding) {
            image.alpha = animationState.imageAlpha
            // The image takes its own alpha, while the three content views share one alpha and
            // offset. For example, contentAlpha 0.5 and contentTranslationY 20 set each of them to
            // half opacity, 20 px down.
            listOf(header, description, recyclerView).forEach { view ->
                view.alpha = animationState.contentAlpha
                view.translationY = animationState.contentTranslationY
            }
        }
    }

    private fun cancelAnimationJob() {
        animationJob?.cancel()
    }

    /**
     * Binding never sets alpha or translation. Those come only from the collected animation state.
     */
    override fun onBind(item: HallOfFamePageAdapterItem) {
        binding.backImage.setImageResourceOrClear(item.backImageRes)
        binding.image.setImageResource(item.imageRes)
        binding.header.text = item.header
        binding.description.text = item.description
        elraRenAdapter.submitList(item.elraRenAdapterItems)
    }

    override fun onViewAttachedToWindow(v: View) {
        startCollectingAnimationState()
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Stops collecting once the view leaves the window, so a detached holder no longer writes
        // to its views.
        cancelAnimationJob()
    }
}
