/*
 * Static null checks: each throws on null and otherwise returns or accepts the value untouched.
 */
package di.internal;

public final class Preconditions {
  public static <T> T requireNonNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Throws IllegalStateException rather than NullPointerException, naming the class by its
   * canonical name, and returns nothing.
   */
  public static <T> void checkSet(T reference, Class<T> className) {
    if (reference == null) {
      throw new IllegalStateException(className.getCanonicalName() + " must be set");
    }
  }

  public static <T> T checkProvidesResult(T providesMethodResult) {
    if (providesMethodResult == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return providesMethodResult;
  }

  /**
   * The given name becomes the exception message, as InstanceFactory.of uses it.
   */
  public static <T> T checkNotNull(T reference,
                                   String name) {
    if (reference == null) {
      throw new NullPointerException(name);
    }
    return reference;
  }
}
