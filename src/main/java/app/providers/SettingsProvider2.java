/*
 * Builds a DrawingToolsRepository from a DrawingSettingsController by way of
 * DrawingToolsProviders.createDrawingToolsSettings. The controller provider is held from create()
 * and queried on every get() call, so each call forwards whatever controller the provider returns
 * at that moment.
 */
package app.providers;

import com.mimenex.trading.modules.trading.drawing.settings.DrawingSettingsController;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsProvider2 implements Factory<DrawingToolsRepository> {
    private final Provider<DrawingSettingsController> delegate;

    private SettingsProvider2(Provider<DrawingSettingsController> provider) {
        this.delegate = provider;
    }

    @Override
    public DrawingToolsRepository get() {
        return provide(this.delegate.get());
    }

    public static SettingsProvider2 create(Provider<DrawingSettingsController> provider) {
        return new SettingsProvider2(provider);
    }

    /**
     * A null result from the module method fails here with NullPointerException.
     */
    public static DrawingToolsRepository provide(DrawingSettingsController drawingSettingsController) {
        return Preconditions.checkNotNullFromProvides(DrawingToolsProviders.INSTANCE.createDrawingToolsSettings(drawingSettingsController));
    }
}
