/*
 * Wraps the platform ViewTranslationRequest.Builder constructor in a static call that returns a
 * new builder.
 */
package app.translation;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class ViewTranslationRequestFactory {

    public static ViewTranslationRequest.Builder createRequestBuilder(AutofillId forAutofillId, long value) {
        return new ViewTranslationRequest.Builder(forAutofillId, value);
    }
}
