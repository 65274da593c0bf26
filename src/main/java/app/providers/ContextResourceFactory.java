/*
 * Gets an InviteFriendBaitMapper for a Context from InviteFriendModule.INSTANCE, and throws if the
 * module returns null.
 */
package app.providers;

import android.content.Context;
import invitefriend.bait.InviteFriendBaitMapper;
import dagger.internal.Preconditions;

public final class ContextResourceFactory {
  public static InviteFriendBaitMapper create(Context context) {
    return Preconditions.checkNotNullFromProvides(InviteFriendModule.INSTANCE.provideBaitMapper(context));
  }
}
