// Stand-in for the ixvevio charting SDK (not served): whether a brush's texture is laid out per drawn shape or once over the screen.
package com.ixvevio.drawing.common;

public enum TextureMappingMode {
    PerPrimitive,
    PerScreen
}
