/*
 * Static-only helper that builds an InviteFriendRulesViewMapper from an Android Context via
 * InviteFriendModule, throwing NullPointerException if the module returns null.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import app.invitefriend.rules.InviteFriendRulesViewMapper;

public final class PreferencesFactory {

  /** Provides the {@link InviteFriendRulesViewMapper}. */
  public static InviteFriendRulesViewMapper create(Context context) {
    return checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendRulesViewMapper(context));
  }
}
