/*
 * Builds an immutable retry-error rendering through its Builder; toBuilder copies the click
 * handler and state, so callers can change one part and rebuild.
 */
package retryerror

import zendesk.logger.Logger

class RetryErrorRendering(builder: Builder) {
  val onButtonClicked: () -> Unit = builder.onButtonClicked
  val state: RetryErrorState = builder.state

  constructor() : this(Builder())

  class Builder() {
    // Logs when no click handler has been set
    var onButtonClicked: () -> Unit = {
      Logger.w("RetryErrorRendering", "RetryErrorRendering#onButtonClicked == null")
    }
      private set
    var state = RetryErrorState()
      private set

    // Copies both fields so that a rebuilt rendering keeps the current handler and state.
    constructor(rendering: RetryErrorRendering) : this() {
      onButtonClicked = rendering.onButtonClicked
      state = rendering.state
    }

    fun setOnButtonClicked(onButtonClicked: () -> Unit): Builder = apply {
      this.onButtonClicked = onButtonClicked
    }

    // The lambda receives the current state and returns its replacement; for example,
    // copy(retryButtonText = "Retry") changes only that field.
    fun updateState(stateUpdate: RetryErrorState.() -> RetryErrorState): Builder = apply {
      state = stateUpdate(state)
    }

    fun build(): RetryErrorRendering = RetryErrorRendering(this)
  }

  fun toBuilder(): Builder = Builder(this)

  private companion object
}
