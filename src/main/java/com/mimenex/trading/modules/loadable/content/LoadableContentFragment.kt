/*
 * Base fragment that tracks one LoadState value and maps each state to an abstract callback that
 * subclasses implement. The show methods all go through applyState, which records the state and
 * runs the matching callback. The state is written to the saved Bundle, read back in onCreate, and
 * replayed in onViewCreated, so a recreated fragment shows the same state again.
 */
package com.mimenex.trading.modules.loadable.content

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.nucleus.view.NucleusFragment
import com.mimenex.trading.presentation.AsyncPresenter
import ui.loadstate.LoadState
import presenters.PresenterFactory

abstract class LoadableContentFragment<P : AsyncPresenter<*>>(
    @LayoutRes contentLayoutId: Int,
    presenterFactory: PresenterFactory<P>
) : NucleusFragment<P>(
    contentLayoutId,
    presenterFactory
) {
    companion object {
        const val STATE_ARGS_KEY = "loadable_content_state"
    }

    /**
     * Starts as INITIAL, which applyState records but never turns into a callback, so nothing is
     * shown until a show method runs.
     */
    private var state = LoadState.INITIAL

    // Stores the new state and runs the callback that matches it.
    private fun applyState(state: LoadState) {
        this.state = state

        when (state) {
            LoadState.INITIAL -> return
            LoadState.LOADING -> onLoadingState()
            LoadState.ERROR -> onErrorState()
            LoadState.EMPTY -> onEmptyState()
            LoadState.DATA -> onDataState()
        }
    }

    fun getState() = state

    protected abstract fun onLoadingState()

    fun showLoading() {
        applyState(LoadState.LOADING)
    }

    protected abstract fun onDataState()

    fun showData() {
        applyState(LoadState.DATA)
    }

    protected abstract fun onEmptyState()

    fun showEmpty() {
        applyState(LoadState.EMPTY)
    }

    protected abstract fun onErrorState()

    fun showError() {
        applyState(LoadState.ERROR)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a recreated fragment gets a Bundle, and onSaveInstanceState writes this key every
        // time it runs, so a missing value makes checkNotNull throw IllegalStateException.
        savedInstanceState?.let {
            state = checkNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        STATE_ARGS_KEY,
                        LoadState::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(STATE_ARGS_KEY)
                        as? LoadState
                }
            ) { "Missing arg $STATE_ARGS_KEY" }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(STATE_ARGS_KEY, state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replays the current state, whether restored or set earlier, now that the view exists,
        // and does so again each time the view is recreated.
        applyState(state)
    }
}
