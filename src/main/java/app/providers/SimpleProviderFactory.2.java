package app.providers;

import app.chart.annotation2.AnnotationToolTypes;

public final class SimpleProviderFactory implements Providers.Factory2<AnnotationToolTypes> {
    /**
     * Takes no inputs; each call asks DrawingToolsModule.instance for the tool types.
     */
    public static AnnotationToolTypes provide() {
        return Providers.Wrappers.of(DrawingToolsModule.instance.createDrawingToolTypesProvider());
    }
}
