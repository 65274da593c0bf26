/*
 * Wraps an AvatarImageState that changes only by copying. toBuilder seeds a Builder with the
 * current state, and build creates a new AvatarRendering, leaving the original as it was.
 */
package ui.avatar

class AvatarRendering(builder: Builder) {
  val state: AvatarImageState = builder.state

  constructor() : this(Builder())

  /**
   * Builder used to create and update an [AvatarRendering].
   */
  class Builder {
    var state: AvatarImageState = AvatarImageState()
      private set

    constructor()

    constructor(rendering: AvatarRendering) : this() {
      state = rendering.state
    }

    fun build(): AvatarRendering {
      return AvatarRendering(this)
    }

    // Returns this for chaining, e.g. toBuilder().updateState { it.copy(mask = AvatarMask.CIRCLE)
    // }.build().
    fun updateState(stateUpdate: (AvatarImageState) -> AvatarImageState): Builder {
      state = stateUpdate(state)
      return this
    }
  }

  fun toBuilder() = Builder(this)
}
