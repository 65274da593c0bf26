package animation.composition

import com.airbnb.lottie.model.KeyPath as z9Dv4niie8ki
import com.airbnb.lottie.value.LottieFrameInfo as MuIFGFiSzXwLtjPbxSOrZIswFm

/**
 * All three fields are set only by this constructor, which only code in this module can call.
 */
public class KeyedProperty<T> internal constructor(
  key: z9Dv4niie8ki,
  value: T,
  factory: (MuIFGFiSzXwLtjPbxSOrZIswFm<T>) -> T,
) {
  public var key: z9Dv4niie8ki = key
    private set

  public var value: T = value
    private set

  public var factory: (MuIFGFiSzXwLtjPbxSOrZIswFm<T>) -> T = factory
    private set
}
