package state2;

import androidx.annotation.NonNull;

/**
 * A listener that receives a state.
 * @param <StateT> The type of the state being listened for.
 */
public interface StateListener<StateT> {

  /**
   * Called with a state.
   */
  void onStateChanged(@NonNull StateT state);
}
