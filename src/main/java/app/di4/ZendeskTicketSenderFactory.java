package app.di4;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for {@link ZendeskConfig.ZendeskTicketSender}
 */
public final class ZendeskTicketSenderFactory implements Factory<ZendeskConfig.ZendeskTicketSender> {

    private final Provider<Context> contextProvider;

    private final Provider<ZendeskConfig.ZendeskConfig> secondProvider;

    private final Provider<ProfileFeature.UserProfileManager> thirdProvider;

    /**
     * Private so instances come only from create(); providers are kept unresolved until get()
     * runs.
     */
    private ZendeskTicketSenderFactory(
            final Provider<Context> contextProvider,
            final Provider<ZendeskConfig.ZendeskConfig> secondProvider,
            final Provider<ProfileFeature.UserProfileManager> thirdProvider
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
            final Provider<ZendeskConfig.ZendeskConfig> secondProvider,
            final Provider<ProfileFeature.UserProfileManager> thirdProvider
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
    public static ZendeskConfig.ZendeskTicketSender provideValue(final Context first, final ZendeskConfig.ZendeskConfig second, final ProfileFeature.UserProfileManager third) {
        // Goes through SupportSecondaryFactory, unlike the sibling factories that use
        // SupportFactory; static so callers holding all three values can skip the factory.
        return Preconditions.checkNotNull(SupportSecondaryFactory.instance.provideZendeskTicketSender(first, second, third));
    }

    @Override
    public ZendeskConfig.ZendeskTicketSender get() {
        // Arguments resolve left to right: context, config, then profile manager. A throwing
        // provider stops the later lookups, and each call repeats all three.
        return provideValue(
                contextProvider.get(),
                secondProvider.get(),
                thirdProvider.get()
        );
    }
}
