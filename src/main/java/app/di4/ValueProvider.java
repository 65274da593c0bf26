package app.di4;

/**
 * Factory for {@link ChatbotToken2.ChatbotTokenProvider}
 */
public final class ValueProvider implements ProviderUtils.Factory2<ChatbotToken2.ChatbotTokenProvider> {

    private final ProviderUtils.Provider<ChatbotToken2.ChatbotTokenRepository> provider;

    /**
     * Only create() builds instances; the repository provider is stored unresolved, so the
     * repository is looked up at get() time.
     */
    private ValueProvider(final ProviderUtils.Provider<ChatbotToken2.ChatbotTokenRepository> provider) {
        this.provider = provider;
    }

    /**
     * @param provider supplies the ChatbotTokenRepository
     * @return a new factory
     */
    @SuppressWarnings("WeakerAccess")
    public static ValueProvider create(final ProviderUtils.Provider<ChatbotToken2.ChatbotTokenRepository> provider) {
        return new ValueProvider(provider);
    }

    /**
     * Creates a ChatbotTokenProvider through the support module
     *
     * @return the checked module result
     */
    public static ChatbotToken2.ChatbotTokenProvider provideValue(final ChatbotToken2.ChatbotTokenRepository parameter) {
        return ProviderUtils.Preconditions.checkNotNull(SupportFactory.instance.provideChatbotTokenUseCase(parameter));
    }

    @Override
    public ChatbotToken2.ChatbotTokenProvider get() {
        // Each call resolves the provider and asks the module again; no result is cached here.
        return provideValue(provider.get());
    }
}
