// Stand-in for the ixvevio charting SDK (not served): a font made by an asset manager.
package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.IDisposable;

public interface IFont extends IDisposable {
}
