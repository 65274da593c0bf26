/*
 * Supplies ZendeskTicketSender values for the Dagger graph from a Context, a ZendeskConfig and a
 * UserProfileManager. Unlike the sibling factories in this package, it delegates to
 * SupportSecondaryFactory.INSTANCE.provideZendeskTicketSender rather than to SupportFactory.
 * create stores the three providers unresolved, and each get() resolves them and passes the values
 * through the static provideValue. A null module result makes Preconditions.checkNotNull throw
 * NullPointerException, and since nothing is cached, every get() calls the module again.
 */
package app.di4;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.profile.UserProfileManager;
import app.support.zendesk.ZendeskConfig;
import app.support.zendesk.ZendeskTicketSender;

/**
 * Factory for {@link ZendeskConfig.ZendeskTicketSender}
 */
public final class ZendeskTicketSenderFactory implements Factory<ZendeskTicketSender> {

    /**
     * Asked for a Context only when get() runs, once per call.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ZendeskConfig> secondProvider;

    private final Provider<UserProfileManager> thirdProvider;

    /**
     * Private so instances come only from create; it copies the providers into fields with no null
     * checks.
     */
    private ZendeskTicketSenderFactory(
            final Provider<Context> contextProvider,
            final Provider<ZendeskConfig> secondProvider,
            final Provider<UserProfileManager> thirdProvider
    ) {
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     *
     * @param contextProvider supplies the Context
     * @param secondProvider supplies the ZendeskConfig
     * @param thirdProvider supplies the UserProfileManager
     * @return a new factory
     */
    @SuppressWarnings("WeakerAccess")
    public static ZendeskTicketSenderFactory create(
            final Provider<Context> contextProvider,
            final Provider<ZendeskConfig> secondProvider,
            final Provider<UserProfileManager> thirdProvider
    ) {
        return new ZendeskTicketSenderFactory(
                contextProvider,
                secondProvider,
                thirdProvider
        );
    }

    /**
     * Creates a ZendeskTicketSender through the secondary support module
     *
     * @return the checked module result
     */
    public static ZendeskTicketSender provideValue(final Context first, final ZendeskConfig second, final UserProfileManager third) {
        // The arguments keep the order the module expects; a null return is rejected here rather
        // than handed to the graph.
        return Preconditions.checkNotNull(SupportSecondaryFactory.INSTANCE.provideZendeskTicketSender(first, second, third));
    }

    @Override
    public ZendeskTicketSender get() {
        // Providers are resolved in field order; an exception from any of them stops the call
        // before the module runs.
        return provideValue(
                contextProvider.get(),
                secondProvider.get(),
                thirdProvider.get()
        );
    }
}
