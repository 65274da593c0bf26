/*
 * Supplies ConversationEntryFactory objects for dependency injection. get() reads a Context,
 * LocaleSettings, MessagingSettings, ConversationsStorage and ConversationTitleProvider from five
 * providers. It passes them positionally to newInstance, which calls the factory's constructor
 * with them in the same order.
 */
package app.providers2;

import android.content.Context;
import app.attachments.ConversationTitleProvider;
import ajOuW3UT0vskee26kniEq5deoQ.ConversationsStorage;
import messaging.notification.config.MessagingSettings;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationEntryFactoryProvider implements Factory<ConversationEntryFactory> {
    private final Provider<Context> contextProvider;
    private final Provider<LocaleSettings> localeSettingsProvider;
    /**
     * This field supplies MessagingSettings, configProvider supplies ConversationsStorage
     * and enabledProvider supplies the ConversationTitleProvider. Go by their types, not their
     * names.
     */
    private final Provider<MessagingSettings> scopeProvider;
    private final Provider<ConversationsStorage> configProvider;
    private final Provider<ConversationTitleProvider> enabledProvider;

    /**
     * The order matches ConversationEntryFactory's constructor; since all five provider types
     * differ, the compiler rejects any call that swaps two of them.
     */
    private ConversationEntryFactoryProvider(
            Provider<Context> context,
            Provider<LocaleSettings> localeSettings,
            Provider<MessagingSettings> scope,
            Provider<ConversationsStorage> config,
            Provider<ConversationTitleProvider> titleProvider) {

        this.contextProvider = context;
        this.localeSettingsProvider = localeSettings;
        this.scopeProvider = scope;
        this.configProvider = config;
        this.enabledProvider = titleProvider;
    }

    /**
     * This is the only public way to build this class, since the constructor is private; it stores
     * the providers and calls none of them.
     */
    public static ConversationEntryFactoryProvider create(
            Provider<Context> context,
            Provider<LocaleSettings> localeSettings,
            Provider<MessagingSettings> scope,
            Provider<ConversationsStorage> config,
            Provider<ConversationTitleProvider> titleProvider) {

        return new ConversationEntryFactoryProvider(
                context,
                localeSettings,
                scope,
                config,
                titleProvider);
    }

    /**
     * The ConversationsStorage value arrives here as localStorage; a new ConversationEntryFactory
     * is built on each call, with no null checks added.
     */
    public static ConversationEntryFactory newInstance(
            Context context,
            LocaleSettings localeSettings,
            MessagingSettings messagingSettings,
            ConversationsStorage localStorage,
            ConversationTitleProvider titleProvider) {

        return new ConversationEntryFactory(
                context,
                localeSettings,
                messagingSettings,
                localStorage,
                titleProvider);
    }

    @Override
    public ConversationEntryFactory get() {
        // Each provider is asked once per get(), in field order, so the result follows whatever
        // scoping those providers apply.
        return newInstance(
                this.contextProvider.get(),
                this.localeSettingsProvider.get(),
                this.scopeProvider.get(),
                this.configProvider.get(),
                this.enabledProvider.get());
    }
}
