/*
 * Returns a new Android TextSelection.Request.Builder for the text between the given indices.
 */
package app.text;

import android.view.textclassifier.TextSelection;

public final class TextSelectionRequests {
    public static TextSelection.Request.Builder newRequestBuilder(CharSequence text, int startIndex, int endIndex) {
        return new TextSelection.Request.Builder(text, startIndex, endIndex);
    }
}
