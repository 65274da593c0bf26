package app.providers;

import android.content.Context;
import invitefriend.BaitMapper;
import dagger.internal.Preconditions;

public final class ContextResourceFactory {
  /**
   * Builds a BaitMapper from a Context through InviteFriendModule.INSTANCE, with no provider
   * involved.
   */
  public static BaitMapper create(Context context) {
    return Preconditions.checkNotNullFromProvides(InviteFriendModule.INSTANCE.provideBaitMapper(context));
  }
}
