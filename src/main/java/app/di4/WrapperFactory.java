package app.di4;

import chatbot.token.ChatbotTokenLoader;
import network.ApiServices;

/**
 * Holds the ApiServices provider rather than a value, so each get() reads it afresh and asks the
 * module again for a token loader.
 */
public final class WrapperFactory implements ProviderUtils.Factory2<ChatbotTokenLoader> {
    private final ProviderUtils.Provider<ApiServices> provider;

    private WrapperFactory(ProviderUtils.Provider<ApiServices> provider) {
        this.provider = provider;
    }

    public static WrapperFactory create(ProviderUtils.Provider<ApiServices> provider) {
        return new WrapperFactory(provider);
    }

    public static ChatbotTokenLoader wrap(ApiServices middleware) {
        return ProviderUtils.Preconditions.checkNotNull(SupportFactory.instance.provideChatbotTokenRepository(middleware));
    }

    @Override
    public ChatbotTokenLoader get() {
        return wrap(provider.get());
    }
}
