/*
 * Produces an InviteFriendStateBuilder from an Android Context and three mapping and formatting
 * collaborators by forwarding them, in the same order, to InviteFriendModule.INSTANCE.
 */
package app.providers;

import android.content.Context;
import app.invitefriend.rules.InviteFriendRulesViewMapper;
import app.invitefriend.ui.InviteFriendReferrerStatMapper;
import app.money.MoneyFormatter;
import invitefriend3.InviteFriendStateBuilder;
import dagger.internal.Preconditions;

public final class ContextAwareFactory2 {

    public ContextAwareFactory2() {
    }

    public static InviteFriendStateBuilder create(final Context context,
            final MoneyFormatter moneyFormatter,
            final InviteFriendReferrerStatMapper referrerStatMapper,
            final InviteFriendRulesViewMapper rulesViewMapper) {
        // A null return from the module fails here with NullPointerException instead of reaching
        // callers of create.
        return Preconditions.checkNotNullFromProvides(
                InviteFriendModule.INSTANCE.provideInviteFriendMapper(context, moneyFormatter, referrerStatMapper, rulesViewMapper));
    }

}
