package com.mimenex.trading.modules.statuses.current

import com.mimenex.trading.presentation.AsyncPresenter
import kotlinx.coroutines.CoroutineExceptionHandler
import status.StatusInteractor
import status.StatusView

class CurrentStatusPresenter protected constructor() : AsyncPresenter<StatusView>(coroutineScopeFactory = null) {
  private var exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

  /**
   * Every read of this getter launches a new coroutine, so read it once per attach.
   */
  private val launchStatusLoad: Unit
    get() {
      // exceptionHandler receives any failure thrown by the load below.
      launch(exceptionHandler) {
        getInteractor(this@CurrentStatusPresenter)
        // No interactor is ever available, so loading always fails here.
        throw NullPointerException()
      }
    }

  protected override fun attachView(view: StatusView) {
    super.attachView(view)
    launchStatusLoad
  }

  companion object {
    @JvmStatic
    fun getInteractor(instance: CurrentStatusPresenter): StatusInteractor? {
      return null
    }
  }
}
