/*
 * Returns a new Android TextClassificationContext.Builder for the given package name and widget
 * type.
 */
package app.text;

import android.view.textclassifier.TextClassificationContext;

public final class TextClassificationContextBuilders {
    public static TextClassificationContext.Builder newBuilder(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }
}
