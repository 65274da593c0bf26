// Stand-in for the fragment of the "nucleus" MVP library (renamed com.nucleus.view, not served
// here): it owns one presenter, created with the fragment and destroyed when the fragment goes
// away for good; the presenter takes the fragment while its view exists.
package com.nucleus.view

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import core.UnseenWhatsNewPostsUseCase
import presenters.PresenterFactory

abstract class NucleusFragment<P : UnseenWhatsNewPostsUseCase<*>>(
    @LayoutRes contentLayoutId: Int,
    presenterFactory: PresenterFactory<P>,
) : Fragment(contentLayoutId) {

    val presenter: P by lazy { presenterFactory.createPresenter() }

    /** True from onDestroyView until the next view is created. */
    var isDestroyedView = false
        private set

    private var firstView = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.create(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDestroyedView = false
        @Suppress("UNCHECKED_CAST")
        (presenter as UnseenWhatsNewPostsUseCase<Any>).takeView(this, firstView)
        firstView = false
    }

    override fun onDestroyView() {
        presenter.dropView()
        isDestroyedView = true
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }
}
