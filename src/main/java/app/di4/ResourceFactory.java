/*
 * Supplies the Zendesk messaging notification count repository from SupportSecondaryFactory, which
 * takes no inputs; a null result throws NullPointerException.
 */
package app.di4;

import app.reset.ZendeskMessagingNotificationCountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceFactory implements Factory<ZendeskMessagingNotificationCountRepository> {
    public static ResourceFactory instance() {
        return Holder.INSTANCE;
    }

    public static ZendeskMessagingNotificationCountRepository createResource() {
        return Preconditions.checkNotNull(SupportSecondaryFactory.INSTANCE.provideZendeskNotificationCountRepository());
    }

    @Override
    public ZendeskMessagingNotificationCountRepository get() {
        return createResource();
    }

    /**
     * The shared factory is built the first time instance reads INSTANCE, and the same object is
     * returned after that.
     */
    private static final class Holder {
        static final ResourceFactory INSTANCE = new ResourceFactory();
    }
}
