/*
 * Streams stories-button data to its view: attaching a view launches collection of the
 * interactor's buttonsFlow, rendering each emitted value.
 */
package com.mimenex.trading.modules.stories.button

import com.mimenex.trading.presentation.AsyncPresenter
import app.mvp.ScopeProvider
import stories.button.StoriesButtonFlow

class StoriesButtonPresenter(
  coroutineScopeFactory: ScopeProvider,
  private val storiesButtonInteractor: StoriesButtonFlow
) : AsyncPresenter<StoriesButtonView>(coroutineScopeFactory) {
  private val launchStoriesLoad: Unit
    get() {
      launch {
        // The view is read on every emission; while it is null, values are skipped.
        storiesButtonInteractor.buttonsFlow
          .collect { storiesButtonVo ->
            view?.render(storiesButtonVo)
          }
      }
    }

  override fun attachView(view: StoriesButtonView) {
    super.attachView(view)
    launchStoriesLoad
  }
}
