package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for {@link ChatbotToken2.ChatbotTokenProvider}
 */
public final class ValueProvider implements Factory<ChatbotToken2.ChatbotTokenProvider> {

    private final Provider<ChatbotToken2.ChatbotTokenRepository> provider;

    /**
     * Only create() builds instances; the repository provider is stored unresolved, so the
     * repository is looked up at get() time.
     */
    private ValueProvider(final Provider<ChatbotToken2.ChatbotTokenRepository> provider) {
        this.provider = provider;
    }

    /**
     * @param provider supplies the ChatbotTokenRepository
     * @return a new factory
     */
    @SuppressWarnings("WeakerAccess")
    public static ValueProvider create(final Provider<ChatbotToken2.ChatbotTokenRepository> provider) {
        return new ValueProvider(provider);
    }

    /**
     * Creates a ChatbotTokenProvider through the support module
     *
     * @return the checked module result
     */
    public static ChatbotToken2.ChatbotTokenProvider provideValue(final ChatbotToken2.ChatbotTokenRepository parameter) {
        return Preconditions.checkNotNull(SupportFactory.instance.provideChatbotTokenUseCase(parameter));
    }

    @Override
    public ChatbotToken2.ChatbotTokenProvider get() {
        // Each call resolves the provider and asks the module again; no result is cached here.
        return provideValue(provider.get());
    }
}
