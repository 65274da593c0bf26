/*
 * Base fragment that drives its view from a presenter's LoadState flow. onCreate reads
 * presenter.state so the presenter and its state exist before any view does. onViewCreated
 * collects that flow inside launchWhenStarted and hands each value to renderState. renderState
 * dispatches the value to showLoading, showData or showError, which subclasses implement.
 */
package com.mimenex.trading.presentation.loadable

import presenters.PresenterFactory
import android.os.Bundle
import android.view.View
import com.nucleus.view.NucleusFragment
import fragment.launchWhenStarted
import app.loadstate.LoadState

abstract class LoadableStateFragment<P : LoadableStatePresenter<*>>(
    contentLayoutId: Int,
    presenterFactory: PresenterFactory<P>
) : NucleusFragment<P>(contentLayoutId, presenterFactory) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLoadableState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted {
            // A StateFlow gives a new collector its current value first, so the view starts from
            // whatever state the presenter already holds, for example ERROR after a failed load
            // rather than LOADING.
            presenter.state.collect(::renderState)
        }
    }

    /**
     * Makes the presenter, and with it its state (LOADING at first), exist from onCreate on, so the
     * state is there before any view collects it.
     */
    private fun initLoadableState() {
        presenter.state
    }

    private fun renderState(loadableState: LoadState) {
        when (loadableState) {
            LoadState.LOADING -> showLoading()
            LoadState.DATA -> showData()
            LoadState.ERROR -> showError()
        }
    }

    protected abstract fun showLoading()
    protected abstract fun showData()
    protected abstract fun showError()
}
