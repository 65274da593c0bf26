package app.providers;

import static Providers.Checks.checkNotNull;

import android.content.Context;
import app.invitefriend.rules.InviteFriendRulesViewMapper;

public final class PreferencesFactory
    implements Providers.Factory2<InviteFriendRulesViewMapper> {

  /** Provides the {@link InviteFriendRulesViewMapper}. */
  public static InviteFriendRulesViewMapper create(Context context) {
    // Takes the Context directly rather than a provider; a null result from the module fails here.
    return checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendRulesViewMapper(context));
  }
}
