package app.init2;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A component that is created from a context and declares the initializers it depends on.
 */
public interface Initializer<T> {

  /**
   * Creates the component from the given context.
   * @param context The context to create the component with
   * @return The created component
   */
  @NonNull T create(@NonNull Context context);

  /**
   * The initializers this initializer depends on.
   * @return The {@link List} of initializer classes this one depends on
   */
  @NonNull List<Class<? extends Initializer<?>>> dependencies();
}
