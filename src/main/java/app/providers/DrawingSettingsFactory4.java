/*
 * Creates a DrawingSettingsController from a CoroutineScope, a Context and a DrawingSettingsMapper
 * via DrawingSettingsFactory3.INSTANCE.createDrawingSettings. get() resolves all three providers
 * per call and delegates to the static provideDrawingSettings.
 */
package app.providers;

import android.content.Context;

import com.mimenex.trading.modules.trading.drawing.settings.DrawingSettingsController;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingSettingsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class DrawingSettingsFactory4 implements Factory<DrawingSettingsController> {
    private final Provider<Context> context;

    private final Provider<DrawingSettingsMapper> settings;

    private final Provider<CoroutineScope> store;

    /**
     * The scope provider comes first even though its field is declared last. Because create passes
     * its arguments straight through, callers must supply scope, then Context, then mapper.
     */
    private DrawingSettingsFactory4(Provider<CoroutineScope> provider, Provider<Context> provider2, Provider<DrawingSettingsMapper> provider3) {
        this.store = provider;
        this.context = provider2;
        this.settings = provider3;
    }

    public static DrawingSettingsFactory4 create(Provider<CoroutineScope> provider, Provider<Context> provider2, Provider<DrawingSettingsMapper> provider3) {
        return new DrawingSettingsFactory4(provider, provider2, provider3);
    }

    public static DrawingSettingsController provideDrawingSettings(CoroutineScope appScope, Context context, DrawingSettingsMapper drawingSettingsMapper) {
        return Preconditions.checkNotNull(DrawingSettingsFactory3.INSTANCE.createDrawingSettings(appScope, context, drawingSettingsMapper));
    }

    @Override
    public DrawingSettingsController get() {
        // The order of these get() calls mirrors the parameters of provideDrawingSettings: scope,
        // then Context, then mapper.
        return provideDrawingSettings(this.store.get(), this.context.get(), this.settings.get());
    }
}
