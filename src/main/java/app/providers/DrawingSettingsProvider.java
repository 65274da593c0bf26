/*
 * Static wrapper that turns a DrawingToolsRepository into a DrawingLimitChecker through
 * DrawingToolsModule.createDrawingToolsLimitUseCase, and throws a NullPointerException if the
 * result is null.
 */
package app.providers;

import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository;
import app.drawing.limit.DrawingLimitChecker;
import dagger.internal.Preconditions;

public final class DrawingSettingsProvider {
    public static DrawingLimitChecker provide(DrawingToolsRepository drawingToolsRepository) {
        return Preconditions.checkNotNull(DrawingToolsModule.INSTANCE.createDrawingToolsLimitUseCase(drawingToolsRepository));
    }
}
