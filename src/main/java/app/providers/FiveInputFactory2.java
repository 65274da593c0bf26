package app.providers;

import app.drawing.limit.DrawingLimits;
import app.sheet.PaymentFormatting;
import app.chart.annotation2.ChartAnnotations;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.drawing.limit.DrawingLimitChecker;
import app.drawing.tools2.DrawingToolPresenter;
import trading.drawing.DrawingToolSelector;

public final class FiveInputFactory2 implements Factory<DrawingLimits.DrawingToolsSheetPresenter> {
  /**
   * Always throws, because the presenter needs six arguments known only at call time.
   */
  @Override
  public DrawingLimits.DrawingToolsSheetPresenter get() {
    throw new UnsupportedOperationException();
  }

  /**
   * mapper is the limit mapper and mapper2 the annotation mapper; this order must match
   * createDrawingToolsSheetPresenter.
   */
  public static DrawingLimits.DrawingToolsSheetPresenter create(PaymentFormatting.SheetController sheetController,
      DrawingLimits.DrawingLimitMapper mapper, ChartAnnotations.AnnotationMapper mapper2,
      DrawingToolPresenter presenter,
      DrawingLimitChecker drawingLimitChecker,
      DrawingToolSelector drawingToolSelector) {
    return Preconditions.checkNotNull(DrawingToolsModule.INSTANCE.createDrawingToolsSheetPresenter(sheetController, mapper, mapper2, presenter, drawingLimitChecker, drawingToolSelector));
  }
}
