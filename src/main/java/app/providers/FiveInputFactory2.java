/*
 * Builds a DrawingToolsPresenter2 by handing six drawing-related collaborators to
 * DrawingToolsModule. Only the static create method produces an instance; the Factory get method
 * throws UnsupportedOperationException, so callers must use create.
 */
package app.providers;

import app.drawing.limit.DrawingToolsMapper;
import app.drawing.limit.DrawingToolsPresenter2;
import app.sheet.SheetController;
import app.chart.annotation2.ToolTypes;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.drawing.limit.DrawingLimitChecker;
import app.drawing.tools2.DrawingToolPresenter;
import trading.drawing.DrawingToolSelector;

public final class FiveInputFactory2 implements Factory<DrawingToolsPresenter2> {
  @Override
  public DrawingToolsPresenter2 get() {
    throw new UnsupportedOperationException();
  }

  public static DrawingToolsPresenter2 create(SheetController sheetController,
      DrawingToolsMapper mapper, ToolTypes mapper2,
      DrawingToolPresenter presenter,
      DrawingLimitChecker drawingLimitChecker,
      DrawingToolSelector drawingToolSelector) {
    // Arguments are forwarded unchanged and in declaration order. A null presenter from the module
    // throws NullPointerException rather than being returned.
    return Preconditions.checkNotNull(DrawingToolsModule.INSTANCE.createDrawingToolsSheetPresenter(sheetController, mapper, mapper2, presenter, drawingLimitChecker, drawingToolSelector));
  }
}
