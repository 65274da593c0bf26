/*
 * Pairs a click callback with a ButtonState, set through a Builder whose setters return the
 * builder for chaining. A rendering copies both values at construction, and toBuilder seeds a new
 * builder from it, so changed copies leave the original untouched.
 */
package form

import zendesk.logger.Logger

/**
 * Container for button state and click callback
 */
class FormButtonRendering(builder: Builder) {
  val onButtonClicked: () -> Unit = builder.onButtonClicked
  val buttonState: ButtonState = builder.buttonState

  constructor() : this(Builder())

  fun toBuilder(): Builder = Builder(this)

  class Builder() {
    // The default only logs a warning, so an unset callback still runs without failing.
    var onButtonClicked: () -> Unit = {
      Logger.w(
        "FormButtonRendering",
        "FormButtonRendering#onButtonClicked == null"
      )
    }
      private set
    var buttonState: ButtonState = ButtonState()
      private set

    constructor(rendering: FormButtonRendering) : this() {
      onButtonClicked = rendering.onButtonClicked
      buttonState = rendering.buttonState
    }

    fun onButtonClicked(onButtonClicked: () -> Unit) = this.apply {
      this.onButtonClicked = onButtonClicked
    }

    // The lambda gets the current state as receiver and its result replaces it, e.g. {
    // copy(isLoading = true) } keeps text and colours.
    fun updateButtonState(stateUpdate: ButtonState.() -> ButtonState) = this.apply {
      buttonState = buttonState.stateUpdate()
    }

    fun build(): FormButtonRendering = FormButtonRendering(this)
  }

  private companion object
}
