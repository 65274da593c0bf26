// Stand-in for the ixvevio charting SDK (not served): a brush made by an asset manager.
package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.IDisposable;

public interface IBrush2D extends IPathColor, IDisposable {
}
