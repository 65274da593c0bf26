/*
 * Supplies a DrawingToolEditorStore from
 * DrawingToolsModule.INSTANCE.createDrawingToolEditorController; the factory takes no inputs, and
 * a null result raises a NullPointerException.
 */
package app.providers;

import app.drawing.tools2.DrawingToolEditorStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StaticProviderFactory implements
        Factory<DrawingToolEditorStore> {
    /**
     * The holder class is initialized only once, so create() always hands back the same factory.
     */
    private static final class Holder {
        static final StaticProviderFactory instance = new StaticProviderFactory();
    }

    public static StaticProviderFactory create() {
        return Holder.instance;
    }

    public static DrawingToolEditorStore provide() {
        return Preconditions.checkNotNullFromProvides(DrawingToolsModule.INSTANCE.createDrawingToolEditorController());
    }

    @Override
    public DrawingToolEditorStore get() {
        return provide();
    }
}
