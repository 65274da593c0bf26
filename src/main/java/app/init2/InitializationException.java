/*
 * An unchecked exception built from either a message or a wrapped cause, needing no throws clause.
 */
package app.init2;

import androidx.annotation.NonNull;

public final class InitializationException extends RuntimeException {

  public InitializationException(@NonNull String message) {
    super(message);
  }

  public InitializationException(@NonNull Throwable throwable) {
    super(throwable);
  }
}
