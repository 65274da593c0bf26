// Stand-in for the views of the "nucleus" MVP library (renamed com.nucleus.view, not served here):
// a layout that owns one presenter, made by its factory on first use and created once; the
// presenter takes this view while it is attached to a window.
package com.nucleus.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import core.UnseenWhatsNewPostsUseCase
import presenters.PresenterFactory

open class ConnectionManager<P : UnseenWhatsNewPostsUseCase<*>>(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int,
    presenterProvider: PresenterFactory<P>,
) : FrameLayout(context, attributeSet, defStyle) {

    val presenter: P by lazy { presenterProvider.createPresenter().also { it.create(null) } }

    private var firstAttach = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        @Suppress("UNCHECKED_CAST")
        (presenter as UnseenWhatsNewPostsUseCase<Any>).takeView(this, firstAttach)
        firstAttach = false
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) presenter.dropView()
        super.onDetachedFromWindow()
    }
}

typealias PresenterLayout<P> = ConnectionManager<P>
typealias MvpFrameLayout<P> = ConnectionManager<P>
typealias PresenterView<P> = ConnectionManager<P>
