/*
 * Builds a DrawingToolAnnotationsController for Dagger by pulling five dependencies from their
 * providers and handing them to DrawingToolsModule.INSTANCE.createDrawingToolAnnotations. The
 * static create method takes the five providers once. Each get call then resolves every provider
 * and delegates to the static provide, which can also be called directly with values already in
 * hand. Provide wraps the module result in Preconditions.checkNotNullFromProvides, so a null from
 * the module becomes an exception instead of a null controller.
 */
package app.providers;

import kotlinx.coroutines.CoroutineScope;
import app.drawing.tools2.DrawingToolEditorStore;
import app.drawing.annotations.DrawingToolAnnotationsController;
import app.drawing.annotations.DrawingToolChangeTracker;
import app.drawing.annotations.DrawingToolItemFactory;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DrawingQuintupleFactory implements Factory<DrawingToolAnnotationsController> {
    /**
     * The fields hold providers, not values, so each get call asks the providers again; whether
     * the answer is a shared or a new object depends on the provider.
     */
    private final Provider<CoroutineScope> firstProvider;

    private final Provider<DrawingToolItemFactory> secondProvider;

    private final Provider<DrawingToolEditorStore> thirdProvider;

    private final Provider<DrawingToolChangeTracker> fourthProvider;

    private final Provider<DrawingToolsRepository> fifthProvider;

    /**
     * The constructor is private, so instances come only through create; its arguments fill the
     * provider fields one for one, in the same order.
     */
    private DrawingQuintupleFactory(final Provider<CoroutineScope> firstProvider,
                                    final Provider<DrawingToolItemFactory> secondProvider,
                                    final Provider<DrawingToolEditorStore> thirdProvider,
                                    final Provider<DrawingToolChangeTracker> fourthProvider,
                                    final Provider<DrawingToolsRepository> fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    public static DrawingQuintupleFactory create(final Provider<CoroutineScope> firstProvider,
                                                 final Provider<DrawingToolItemFactory> secondProvider,
                                                 final Provider<DrawingToolEditorStore> thirdProvider,
                                                 final Provider<DrawingToolChangeTracker> fourthProvider,
                                                 final Provider<DrawingToolsRepository> fifthProvider) {
        return new DrawingQuintupleFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    /**
     * Callers that already hold all five dependencies can use this without a factory instance,
     * bypassing the providers entirely.
     */
    public static DrawingToolAnnotationsController provide(
            final CoroutineScope scope,
            final DrawingToolItemFactory drawingToolItemFactory,
            final DrawingToolEditorStore editorStore,
            final DrawingToolChangeTracker changeTracker,
            final DrawingToolsRepository repository) {
        return Preconditions.checkNotNullFromProvides(DrawingToolsModule.INSTANCE.createDrawingToolAnnotations(scope, drawingToolItemFactory, editorStore, changeTracker, repository));
    }

    @Override
    public DrawingToolAnnotationsController get() {
        // All five providers are resolved in field order, first to fifth, before the module method
        // is called, so a provider that throws stops construction before the module runs.
        return provide(
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get(),
                fifthProvider.get()
        );
    }
}
