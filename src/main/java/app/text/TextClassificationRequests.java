/*
 * Returns a new Android TextClassification.Request.Builder covering the text between startIndex
 * and endIndex.
 */
package app.text;

import android.view.textclassifier.TextClassification;

public final class TextClassificationRequests {
    public static TextClassification.Request.Builder newRequestBuilder(CharSequence text, int startIndex, int endIndex) {
        return new TextClassification.Request.Builder(text, startIndex, endIndex);
    }
}
