/*
 * Builds a QuaveVik from the user profile manager, the callback-sent prefs and a Zendesk ticket
 * sender through SupportFactory's provideQuaveVikUseCase, and rejects a null result with
 * NullPointerException.
 */
package app.di4;

import app.quavevik.CallbackSentPrefs;
import app.quavevik.QuaveVik;
import app.profile.UserProfileManager;
import app.support.zendesk.ZendeskTicketSender;
import dagger.internal.Preconditions;

public final class QuaveVikViewModelFactory {
    public static QuaveVik create(UserProfileManager profile, CallbackSentPrefs repository, ZendeskTicketSender ticketSender) {
        return Preconditions.checkNotNull(SupportFactory.INSTANCE.provideQuaveVikUseCase(profile, repository, ticketSender));
    }
}
