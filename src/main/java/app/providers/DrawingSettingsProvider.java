package app.providers;

import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository;
import app.drawing.limit.DrawingLimitChecker;

public final class DrawingSettingsProvider implements providerutils.Factory2<DrawingLimitChecker> {
    /**
     * The repository is the limit checker's only dependency; the result goes through checkNotNull
     * before return.
     */
    public static DrawingLimitChecker provide(DrawingToolsRepository drawingToolsRepository) {
        return providerutils.Preconditions.checkNotNull(DrawingToolsModule.INSTANCE.createDrawingToolsLimitUseCase(drawingToolsRepository));
    }
}
