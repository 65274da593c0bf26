/*
 * Bundles a key path, a value and a factory that maps frame info to a value. The setters are
 * private, so outside code can only read them.
 */
package animation.composition

import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo

public class KeyedProperty<T> internal constructor(
  key: KeyPath,
  value: T,
  factory: (LottieFrameInfo<T>) -> T,
) {
  public var key: KeyPath = key
    private set

  public var value: T = value
    private set

  public var factory: (LottieFrameInfo<T>) -> T = factory
    private set
}
