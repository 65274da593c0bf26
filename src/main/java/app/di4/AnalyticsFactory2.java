/*
 * Supplies ZendeskMessagingService values to the Dagger graph by holding five providers and, on
 * each get(), resolving one value from each and passing them to
 * SupportFactory.INSTANCE.provideZendeskMessagingService. create only wraps the providers, so no
 * dependency is built until get() runs. The static provideValue lets callers that already hold the
 * five dependencies skip the providers, and it rejects a null module result through
 * Preconditions.checkNotNull, which throws NullPointerException. Nothing is cached here, so every
 * get() call invokes the module method again.
 */
package app.di4;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.appinfo.AppInfo;
import chatbot.token.ChatbotTokenProvider;
import app.reset.ZendeskMessagingService;
import app.metafields.ZendeskMetaFields;
import app.reset.ZendeskMessagingNotificationCountRepository;

/**
 * Factory for {@link ZendeskMessaging.Session}
 */
public final class AnalyticsFactory2 implements Factory<ZendeskMessagingService> {

    /**
     * Kept unresolved; a Context is requested from it only when get() runs, once per call.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ChatbotTokenProvider> uiProvider;

    private final Provider<AppInfo> settingsProvider;

    private final Provider<ZendeskMetaFields> thirdProvider;

    private final Provider<ZendeskMessagingNotificationCountRepository> fourthProvider;

    /**
     * Private so that instances come only through create; the providers are stored exactly as
     * given, with no null checks.
     */
    private AnalyticsFactory2(
            final Provider<Context> contextProvider,
            final Provider<ChatbotTokenProvider> uiProvider,
            final Provider<AppInfo> settingsProvider,
            final Provider<ZendeskMetaFields> thirdProvider,
            final Provider<ZendeskMessagingNotificationCountRepository> fourthProvider
    ) {
        this.contextProvider = contextProvider;
        this.uiProvider = uiProvider;
        this.settingsProvider = settingsProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     *
     * @param contextProvider supplies the Context
     * @param uiProvider supplies the ChatbotTokenProvider
     * @param settingsProvider supplies the AppInfo
     * @param thirdProvider supplies the MetaFields
     * @param fourthProvider supplies the ZendeskNotificationCounter
     * @return a new factory
     */
    @SuppressWarnings("WeakerAccess")
    public static AnalyticsFactory2 create(
            final Provider<Context> contextProvider,
            final Provider<ChatbotTokenProvider> uiProvider,
            final Provider<AppInfo> settingsProvider,
            final Provider<ZendeskMetaFields> thirdProvider,
            final Provider<ZendeskMessagingNotificationCountRepository> fourthProvider
    ) {
        return new AnalyticsFactory2(
                contextProvider,
                uiProvider,
                settingsProvider,
                thirdProvider,
                fourthProvider
        );
    }

    /**
     * Creates a messaging Session through the support module
     *
     * @return the checked module result
     */
    public static ZendeskMessagingService provideValue(final Context first, final ChatbotTokenProvider second, final AppInfo third, final ZendeskMetaFields fourth, final ZendeskMessagingNotificationCountRepository fifth) {
        // The arguments reach the module in the order received, and a null result throws rather
        // than entering the graph.
        return Preconditions.checkNotNull(SupportFactory.INSTANCE.provideZendeskMessagingService(first, second, third, fourth, fifth));
    }

    @Override
    public ZendeskMessagingService get() {
        // Providers are asked in field order, context first; if any of them throws, the module
        // method is never reached.
        return provideValue(
                contextProvider.get(),
                uiProvider.get(),
                settingsProvider.get(),
                thirdProvider.get(),
                fourthProvider.get()
        );
    }
}
