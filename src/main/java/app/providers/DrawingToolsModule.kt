/*
 * Builds the drawing-tool object graph by hand. Each factory method constructs one type, passes
 * its parameters to that type's constructor in the order received, and keeps nothing. Because no
 * result is cached, components share state only when the caller passes the same
 * DrawingToolEditorStore, DrawingToolsRepository or other instance into several methods. Calls
 * must follow dependency order. The style palette comes before the tool factory, and the tool
 * factory before the presenter. The settings controller and the sync object must exist before both
 * the item factory and the settings view model.
 */
package app.providers

import app.chart.annotation2.DrawingToolTypesProvider
import app.providers.AppScope
import app.drawing.annotations.DrawingToolAnnotationsController
import app.drawing.annotations.DrawingToolChangeTracker
import app.drawing.annotations.DrawingToolItemFactory
import app.drawing.limit.DrawingLimitChecker
import app.drawing.limit.DrawingToolsMapper
import app.drawing.limit.DrawingToolsPresenter2
import app.drawing.tools2.DrawingToolEditorStore
import app.drawing.tools2.DrawingToolFactory
import app.drawing.tools2.DrawingToolPresenter
import app.drawing.tools2.SelectedToolTracker
import app.drawing.tools2.DrawingToolSettingsController
import app.drawing.tools2.DrawingToolSync
import app.drawing.tools2.LineStylePalette
import app.sheet.SheetController
import app.tabs.TabManager
import com.mimenex.trading.common.analitycs.DrawingToolsAnalytics
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolSettingsViewModel
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolIconProvider
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository
import crosshair.CrosshairDrawingToolPresenter
import crosshair.CrosshairModifierMapper
import trading.drawing.DrawingToolSelector

internal object DrawingToolsModule {
    /**
     * Needs the DrawingToolFactory from createDefaultDrawingToolFactory first. The returned
     * DrawingToolPresenter is then taken as creationDrawingToolUseCase by both
     * createDrawingToolsSheetPresenter and createCrosshairModifier.
     */
    fun createCreationDrawingToolUseCase(
        drawingToolEditorController: DrawingToolEditorStore, defaultDrawingToolFactory: DrawingToolFactory,
        drawingToolsRepository: DrawingToolsRepository, drawingToolsAnalytics: DrawingToolsAnalytics
    ): DrawingToolPresenter {
        return DrawingToolPresenter(
            drawingToolEditorController,
            defaultDrawingToolFactory,
            drawingToolsRepository,
            drawingToolsAnalytics
        )
    }

    /**
     * The palette from createDrawingToolStyleProvider must be built before this factory.
     */
    fun createDefaultDrawingToolFactory(drawingToolStyleProvider: LineStylePalette): DrawingToolFactory {
        return DrawingToolFactory(drawingToolStyleProvider)
    }

    /**
     * Takes the item factory from createDrawingToolAnnotationsFactory and the change tracker from
     * createCurrentAssetDrawingToolsRepository, so both of those, and everything they need, must
     * be created first.
     */
    fun createDrawingToolAnnotations(
        scope: AppScope,
        drawingToolAnnotationsFactory: DrawingToolItemFactory,
        drawingToolEditorController: DrawingToolEditorStore,
        currentAssetDrawingToolsRepository: DrawingToolChangeTracker,
        drawingToolsRepository: DrawingToolsRepository
    ): DrawingToolAnnotationsController {
        return DrawingToolAnnotationsController(
            scope,
            drawingToolAnnotationsFactory,
            drawingToolEditorController,
            currentAssetDrawingToolsRepository,
            drawingToolsRepository
        )
    }

    /**
     * Sits at the end of its chain. It consumes the presenter, the limit checker and the selector,
     * and each of those is built from the repository.
     */
    fun createDrawingToolsSheetPresenter(
        sheetController: SheetController, drawingToolsMapper: DrawingToolsMapper,
        drawingToolTypesProvider: DrawingToolTypesProvider, creationDrawingToolUseCase: DrawingToolPresenter,
        drawingToolsLimitUseCase: DrawingLimitChecker, drawingToolsDeletionUseCase: DrawingToolSelector
    ): DrawingToolsPresenter2 {
        return DrawingToolsPresenter2(
            sheetController,
            drawingToolsMapper,
            drawingToolTypesProvider,
            creationDrawingToolUseCase,
            drawingToolsLimitUseCase,
            drawingToolsDeletionUseCase
        )
    }

    /**
     * Depends only on the repository, so it can be built as soon as that exists.
     */
    fun createDrawingToolsLimitUseCase(drawingToolsRepository: DrawingToolsRepository): DrawingLimitChecker {
        return DrawingLimitChecker(drawingToolsRepository)
    }

    fun createDrawingToolTypesProvider(): DrawingToolTypesProvider {
        return DrawingToolTypesProvider()
    }

    /**
     * The resulting tracker feeds createDrawingToolEditingUseCase. It must wrap the same store
     * that the view model also receives directly if both are to refer to one editor state.
     */
    fun createDrawingToolEditorEnabledUseCase(drawingToolEditorController: DrawingToolEditorStore): SelectedToolTracker {
        return SelectedToolTracker(drawingToolEditorController)
    }

    fun createCurrentAssetDrawingToolsRepository(
        tabManager: TabManager, drawingToolsRepository: DrawingToolsRepository
    ): DrawingToolChangeTracker {
        return DrawingToolChangeTracker(tabManager, drawingToolsRepository)
    }

    fun createDrawingToolStyleProvider(context: android.content.Context): LineStylePalette {
        return LineStylePalette(context)
    }

    /**
     * Needs the results of four other builders: the tracker, the icon provider, the settings
     * controller and the sync object. The store and analytics are passed straight through.
     */
    fun createDrawingToolEditingUseCase(
        drawingToolEditorEnabledUseCase: SelectedToolTracker,
        drawingToolEditorController: DrawingToolEditorStore,
        drawingToolsSettingsMapper: DrawingToolIconProvider,
        editingDrawingToolUseCase: DrawingToolSettingsController,
        closingDrawingToolEditorUseCase: DrawingToolSync,
        drawingToolsAnalytics: DrawingToolsAnalytics
    ): DrawingToolSettingsViewModel {
        return DrawingToolSettingsViewModel(
            drawingToolEditorEnabledUseCase,
            drawingToolEditorController,
            drawingToolsSettingsMapper,
            editingDrawingToolUseCase,
            closingDrawingToolEditorUseCase,
            drawingToolsAnalytics
        )
    }

    /**
     * Both createDrawingToolEditingUseCase and createDrawingToolAnnotationsFactory take this
     * result. Passing them one instance gives them a single shared controller.
     */
    fun createEditingDrawingToolUseCase(
        scope: AppScope,
        tabManager: TabManager,
        drawingToolEditorController: DrawingToolEditorStore,
        drawingToolStyleProvider: LineStylePalette,
        drawingToolsRepository: DrawingToolsRepository,
        drawingToolsAnalytics: DrawingToolsAnalytics
    ): DrawingToolSettingsController {
        return DrawingToolSettingsController(
            scope,
            tabManager,
            drawingToolEditorController,
            drawingToolStyleProvider,
            drawingToolsRepository,
            drawingToolsAnalytics
        )
    }

    /**
     * Like the settings controller, this result goes to both the settings view model and the item
     * factory, so it is built before either.
     */
    fun createClosingDrawingToolEditorUseCase(
        drawingToolEditorController: DrawingToolEditorStore, drawingToolsRepository: DrawingToolsRepository
    ): DrawingToolSync {
        return DrawingToolSync(drawingToolEditorController, drawingToolsRepository)
    }

    fun createCrosshairModifierMapper(context: android.content.Context): CrosshairModifierMapper {
        return CrosshairModifierMapper(context)
    }

    /**
     * The result is what createDrawingToolsSheetPresenter expects as its
     * drawingToolsDeletionUseCase argument.
     */
    fun createDrawingToolsDeletionUseCase(drawingToolsRepository: DrawingToolsRepository): DrawingToolSelector {
        return DrawingToolSelector(drawingToolsRepository)
    }

    fun createDrawingToolsSettingsMapper(context: android.content.Context): DrawingToolIconProvider {
        return DrawingToolIconProvider(context)
    }

    /**
     * Context is the only input not produced within this module. The other two arguments come from
     * createEditingDrawingToolUseCase and createClosingDrawingToolEditorUseCase.
     */
    fun createDrawingToolAnnotationsFactory(
        context: android.content.Context, editingDrawingToolUseCase: DrawingToolSettingsController,
        closingDrawingToolEditorUseCase: DrawingToolSync
    ): DrawingToolItemFactory {
        return DrawingToolItemFactory(context, editingDrawingToolUseCase, closingDrawingToolEditorUseCase)
    }

    fun createDrawingToolsMapper(context: android.content.Context): DrawingToolsMapper {
        return DrawingToolsMapper(context)
    }

    /**
     * Shares the DrawingToolPresenter with the sheet presenter only when the caller passes one
     * instance to both.
     */
    fun createCrosshairModifier(
        drawingToolEditorController: DrawingToolEditorStore,
        crosshairModifierMapper: CrosshairModifierMapper,
        creationDrawingToolUseCase: DrawingToolPresenter
    ): CrosshairDrawingToolPresenter {
        return CrosshairDrawingToolPresenter(
            drawingToolEditorController,
            crosshairModifierMapper,
            creationDrawingToolUseCase
        )
    }

    /**
     * Takes no arguments and returns a new store on each call. Call it once and hand that result
     * to every builder that needs a store, or the components end up with separate editor states.
     */
    fun createDrawingToolEditorController(): DrawingToolEditorStore {
        return DrawingToolEditorStore()
    }
}
