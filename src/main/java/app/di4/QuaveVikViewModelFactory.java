package app.di4;

import quavevik.CallbackStore;
import quavevik.QuaveVikViewModel;
import app.profile.UserProfileManager;
import app.support.zendesk.ZendeskTicketSender;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuaveVikViewModelFactory implements Factory<QuaveVikViewModel> {
    /**
     * All three inputs come from the caller; this only forwards them to the module and passes the
     * result through checkNotNull.
     */
    public static QuaveVikViewModel create(UserProfileManager profile, CallbackStore repository, ZendeskTicketSender ticketSender) {
        return Preconditions.checkNotNull(SupportFactory.instance.provideQuaveVikUseCase(profile, repository, ticketSender));
    }
}
