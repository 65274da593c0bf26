/*
 * Supplies AnnotationToolTypes by calling
 * DrawingToolsModule.INSTANCE.createDrawingToolTypesProvider on each request; the factory has no
 * fields, and a null result raises a NullPointerException.
 */
package app.providers;

import app.chart.annotation2.AnnotationToolTypes;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleProviderFactory implements Factory<AnnotationToolTypes> {
    public static AnnotationToolTypes provide() {
        return Preconditions.checkNotNullFromProvides(DrawingToolsModule.INSTANCE.createDrawingToolTypesProvider());
    }

    @Override
    public AnnotationToolTypes get() {
        return provide();
    }
}
