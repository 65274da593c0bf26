package app.providers;

import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository;
import trading.drawing.DrawingToolSelector;

public final class DrawingSettingsFactory implements ProviderUtils.Factory2<DrawingToolSelector> {
    /**
     * Takes the repository directly, because this class holds no provider to resolve it.
     */
    public static DrawingToolSelector provide(DrawingToolsRepository repository) {
        return ProviderUtils.Preconditions.checkNotNull(DrawingToolsModule.instance.createDrawingToolsDeletionUseCase(repository));
    }
}
