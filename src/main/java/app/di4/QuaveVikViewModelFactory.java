package app.di4;

import quavevik.CallbackStore;
import quavevik.QuaveVikViewModel;
import app.profile.UserProfileManager;
import app.support.zendesk.ZendeskTicketSender;

public final class QuaveVikViewModelFactory implements ProviderUtils.Factory2<QuaveVikViewModel> {
    /**
     * All three inputs come from the caller; this only forwards them to the module and passes the
     * result through checkNotNull.
     */
    public static QuaveVikViewModel create(UserProfileManager profile, CallbackStore repository, ZendeskTicketSender ticketSender) {
        return ProviderUtils.Preconditions.checkNotNull(SupportFactory.instance.provideQuaveVikUseCase(profile, repository, ticketSender));
    }
}
