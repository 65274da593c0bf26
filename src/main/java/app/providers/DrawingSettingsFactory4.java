package app.providers;

import android.content.Context;

import com.mimenex.trading.modules.trading.drawing.settings.DrawingSettingsController;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingSettingsMapper;

public final class DrawingSettingsFactory4 implements ProviderUtils.Factory2<DrawingSettingsController> {
    private final ProviderUtils.Provider<Context> context;

    private final ProviderUtils.Provider<DrawingSettingsMapper> settings;

    private final ProviderUtils.Provider<CoroutineScopes.AppScope> store;

    /**
     * Parameters come in the order scope, context, mapper, and are stored as store, context and
     * settings. When wiring, match arguments by type, not by field name.
     */
    private DrawingSettingsFactory4(ProviderUtils.Provider<CoroutineScopes.AppScope> provider, ProviderUtils.Provider<Context> provider2, ProviderUtils.Provider<DrawingSettingsMapper> provider3) {
        this.store = provider;
        this.context = provider2;
        this.settings = provider3;
    }

    public static DrawingSettingsFactory4 create(ProviderUtils.Provider<CoroutineScopes.AppScope> provider, ProviderUtils.Provider<Context> provider2, ProviderUtils.Provider<DrawingSettingsMapper> provider3) {
        return new DrawingSettingsFactory4(provider, provider2, provider3);
    }

    /**
     * Static, so a caller that already holds all three values can build the controller without a
     * factory instance.
     */
    public static DrawingSettingsController provideDrawingSettings(CoroutineScopes.AppScope appScope, Context context, DrawingSettingsMapper drawingSettingsMapper) {
        return ProviderUtils.Preconditions.checkNotNull(DrawingSettingsFactory3.instance.createDrawingSettings(appScope, context, drawingSettingsMapper));
    }

    @Override
    public DrawingSettingsController get() {
        // Arguments follow provideDrawingSettings' order, which differs from the field declaration
        // order.
        return provideDrawingSettings(this.store.get(), this.context.get(), this.settings.get());
    }
}
