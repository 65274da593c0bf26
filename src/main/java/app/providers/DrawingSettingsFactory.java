/*
 * Static-only helper that passes the repository to
 * DrawingToolsModule.createDrawingToolsDeletionUseCase and returns the resulting
 * DrawingToolSelector, throwing NullPointerException if it is null.
 */
package app.providers;

import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository;
import trading.drawing.DrawingToolSelector;
import dagger.internal.Preconditions;

public final class DrawingSettingsFactory {
    public static DrawingToolSelector provide(DrawingToolsRepository repository) {
        return Preconditions.checkNotNull(DrawingToolsModule.INSTANCE.createDrawingToolsDeletionUseCase(repository));
    }
}
