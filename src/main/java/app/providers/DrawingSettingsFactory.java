package app.providers;

import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository;
import trading.drawing.DrawingToolSelector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawingSettingsFactory implements Factory<DrawingToolSelector> {
    /**
     * Takes the repository directly, because this class holds no provider to resolve it.
     */
    public static DrawingToolSelector provide(DrawingToolsRepository repository) {
        return Preconditions.checkNotNull(DrawingToolsModule.instance.createDrawingToolsDeletionUseCase(repository));
    }
}
