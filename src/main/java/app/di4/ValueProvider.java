package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import chatbot.token.ChatbotTokenProvider;
import chatbot.token.ChatbotTokenRepository;

/**
 * Factory for {@link ChatbotToken2.ChatbotTokenProvider}
 */
public final class ValueProvider implements Factory<ChatbotTokenProvider> {

    private final Provider<ChatbotTokenRepository> provider;

    /**
     * Only create() builds instances; the repository provider is stored unresolved, so the
     * repository is looked up at get() time.
     */
    private ValueProvider(final Provider<ChatbotTokenRepository> provider) {
        this.provider = provider;
    }

    /**
     * @param provider supplies the ChatbotTokenRepository
     * @return a new factory
     */
    @SuppressWarnings("WeakerAccess")
    public static ValueProvider create(final Provider<ChatbotTokenRepository> provider) {
        return new ValueProvider(provider);
    }

    /**
     * Creates a ChatbotTokenProvider through the support module
     *
     * @return the checked module result
     */
    public static ChatbotTokenProvider provideValue(final ChatbotTokenRepository parameter) {
        return Preconditions.checkNotNull(SupportFactory.INSTANCE.provideChatbotTokenUseCase(parameter));
    }

    @Override
    public ChatbotTokenProvider get() {
        // Each call resolves the provider and asks the module again; no result is cached here.
        return provideValue(provider.get());
    }
}
