/*
 * Supplies InviteFriendPreferences with no dependencies. Each get() calls
 * EventQueueFactory.createEventQueue and rejects a null result with NullPointerException.
 */
package app.providers;

import app.invitefriend3.InviteFriendPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory4 implements Factory<InviteFriendPreferences> {
  @Override
  public InviteFriendPreferences get() {
    return provideSession();
  }

  public static InviteFriendPreferences provideSession() {
    return Preconditions.checkNotNullFromProvides(EventQueueFactory.INSTANCE.createEventQueue());
  }
}
