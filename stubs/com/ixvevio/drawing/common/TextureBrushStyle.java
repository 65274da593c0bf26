// Stand-in for the ixvevio charting SDK (not served): a fill that repeats a bitmap.
package com.ixvevio.drawing.common;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;

import com.ixvevio.drawing.utility.ColorUtil;

public class TextureBrushStyle extends BrushStyle {
    public final Bitmap texture;

    public TextureBrushStyle(Bitmap texture) {
        this.texture = texture;
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public void initPaint(Paint paint, float opacity, int offsetX, int offsetY, int width, int height) {
        paint.setShader(new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        paint.setAlpha(ColorUtil.getAlphaFromOpacity(opacity));
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
