// Stand-in for the ixvevio charting SDK (not served): a line drawn with a TextureBrushStyle.
package com.ixvevio.drawing.common;

public class TexturePenStyle extends PenStyle {
    public final TextureBrushStyle textureBrushStyle;

    public TexturePenStyle(TextureBrushStyle textureBrushStyle, boolean antiAliasing, float thickness, float[] strokeDashArray) {
        super(antiAliasing, thickness, strokeDashArray);
        this.textureBrushStyle = textureBrushStyle;
    }

    @Override
    public int getColor() {
        return textureBrushStyle.getColor();
    }
}
