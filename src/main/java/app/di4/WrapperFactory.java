/*
 * Provides a ChatbotTokenLoader that SupportFactory's provideChatbotTokenLoader builds from
 * ApiServices.
 */
package app.di4;

import chatbot.token.ChatbotTokenLoader;
import network.ApiServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WrapperFactory implements Factory<ChatbotTokenLoader> {
    private final Provider<ApiServices> provider;

    private WrapperFactory(Provider<ApiServices> provider) {
        this.provider = provider;
    }

    public static WrapperFactory create(Provider<ApiServices> provider) {
        return new WrapperFactory(provider);
    }

    /**
     * Takes an ApiServices that is already resolved, so it can be called without a provider;
     * checkNotNull rejects a null result.
     */
    public static ChatbotTokenLoader wrap(ApiServices middleware) {
        return Preconditions.checkNotNull(SupportFactory.INSTANCE.provideChatbotTokenLoader(middleware));
    }

    @Override
    public ChatbotTokenLoader get() {
        // The ApiServices provider is resolved on each call to get, not at construction.
        return wrap(provider.get());
    }
}
