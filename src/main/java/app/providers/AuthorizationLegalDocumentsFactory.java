package app.providers;

import com.mimenex.trading.common.analitycs.AuthScreenEvents;
import app.providers.AuthorizationLegalDocumentsController;
import app.providers.ExternalLegalDocumentsUseCase;
import legal.consent.LegalDocumentsLinkMapper;
import app.providers.LegalDocumentsUseCase;
import dagger.internal.Preconditions;

public final class AuthorizationLegalDocumentsFactory {

    public AuthorizationLegalDocumentsFactory() {
    }

    /**
     * All four arguments reach the module unchanged and in this order; the factory keeps no
     * controller, so each call asks the module afresh.
     */
    public static AuthorizationLegalDocumentsController create(final AuthScreenEvents authScreenEvents,
            final LegalDocumentsLinkMapper linkMapper, final ExternalLegalDocumentsUseCase externalUseCase,
            final LegalDocumentsUseCase useCase) {
        return Preconditions.checkNotNullFromProvides(SupportProvidersModule.INSTANCE.provideAuthorizationLegalDocumentsController(
                authScreenEvents, linkMapper, externalUseCase, useCase));
    }

}
