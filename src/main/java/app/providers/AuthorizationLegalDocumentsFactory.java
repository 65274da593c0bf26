/*
 * Builds a LegalLinksBuilder by passing the four collaborators straight to
 * SupportProvidersModule.INSTANCE and rejecting a null result. The class holds no state, so the
 * static create is its whole entry point.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.AuthScreenEvents;
import legal.consent.LegalLinksBuilder;
import legal.consent.LegalLinkLauncher;
import legal.consent.LegalDocumentsLinkMapper;
import legal.consent.PrivacyAgreementPresenter;
import dagger.internal.Preconditions;

public final class AuthorizationLegalDocumentsFactory {

    public AuthorizationLegalDocumentsFactory() {
    }

    public static LegalLinksBuilder create(final AuthScreenEvents authScreenEvents,
            final LegalDocumentsLinkMapper linkMapper, final LegalLinkLauncher externalUseCase,
            final PrivacyAgreementPresenter useCase) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // create never hands back null.
        return Preconditions.checkNotNullFromProvides(SupportProvidersModule.INSTANCE.provideAuthorizationLegalDocumentsController(
                authScreenEvents, linkMapper, externalUseCase, useCase));
    }

}
