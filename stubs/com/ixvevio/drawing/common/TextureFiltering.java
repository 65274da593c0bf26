// Stand-in for the ixvevio charting SDK (not served): how a texture is sampled when scaled.
package com.ixvevio.drawing.common;

public enum TextureFiltering {
    Point,
    Linear
}
