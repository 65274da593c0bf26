/*
 * Draws a small arrow marker for a trade. When set to buy it draws an upward arrow, a triangle
 * head on a narrower square stem, and when set to sell it draws the same arrow pointing down. The
 * arrow is filled with a semi-transparent version of the side's colour and outlined in the full
 * colour. The path is rebuilt around the view's centre on every draw. The colours live in the two
 * paints and change only through updateColors, which setIsBuy and the two colour setters call
 * before invalidating.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TradeMarkerView extends View {
    private static final int DEFAULT_BUY_COLOR = Color.parseColor("#5f9d9d");
    private static final int DEFAULT_SELL_COLOR = Color.parseColor("#a9426b");

    private final Path path = new Path();
    private final Paint fillPaint = new Paint();
    private final Paint strokePaint = new Paint();

    private int buyColor = DEFAULT_BUY_COLOR;
    private int sellColor = DEFAULT_SELL_COLOR;

    private boolean buy;

    public TradeMarkerView(Context context) {
        super(context);
        initialize();
    }

    public TradeMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TradeMarkerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2f);
        strokePaint.setAntiAlias(true);

        final Resources resources = getContext().getResources();

        // The minimum size is 14dp while onDraw builds a 12dp shape, which leaves about 1dp on
        // each side for the 2px stroke. At density 2 the view asks for at least 28px and the arrow
        // spans 24px; the int cast truncates, so density 1.5 gives 21px.
        final int size = (int) (resources.getDisplayMetrics().density * 14f);

        setMinimumHeight(size);
        setMinimumWidth(size);
    }

    private void updateColors() {
        final int color = buy ? buyColor : sellColor;
        // semi-transparent fill of the same color
        final int c2 = (color & 0xFFFFFF) | 0x77000000;
        // Masking with 0xFFFFFF drops the colour's own alpha and ORs in 0x77, so any input alpha
        // becomes 119 of 255; the outline keeps the unmodified colour.
        fillPaint.setColor(c2);
        strokePaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth(), height = getHeight();

        final float centerX = width / 2f, centerY = height / 2f;

        // The Path object is reused across draws, so it must be reset or the previous arrow's
        // segments would pile up.
        path.reset();

        final Resources resources = getContext().getResources();

        final float size = 12f * resources.getDisplayMetrics().density;
        // At density 2, size is 24, triangleHeight 9.6 and squareSize 12. For buy, the tip is at
        // centerY-12, the head's base spans centerX±12 at centerY-2.4, and the stem runs ±6 wide
        // down to centerY+12.
        final float triangleHeight = size * 0.4f;
        final float squareSize = size * 0.5f;

        if (buy) {
            path.moveTo(centerX, centerY - size / 2);
            path.lineTo(centerX - size / 2, centerY - size / 2 + triangleHeight);

            path.lineTo(centerX - squareSize / 2, centerY - size / 2 + triangleHeight);
            path.lineTo(centerX - squareSize / 2, centerY + size / 2);
            path.lineTo(centerX + squareSize / 2, centerY + size / 2);
            path.lineTo(centerX + squareSize / 2, centerY - size / 2 + triangleHeight);

            path.lineTo(centerX + size / 2, centerY - size / 2 + triangleHeight);
        } else {
            // Sell mirrors the buy path vertically: the tip is at the bottom, the head's base
            // triangleHeight above it, and the stem rises to the top of the shape.
            path.moveTo(centerX, centerY + size / 2);
            path.lineTo(centerX - size / 2, centerY + size / 2 - triangleHeight);

            path.lineTo(centerX - squareSize / 2, centerY + size / 2 - triangleHeight);
            path.lineTo(centerX - squareSize / 2, centerY - size / 2);
            path.lineTo(centerX + squareSize / 2, centerY - size / 2);
            path.lineTo(centerX + squareSize / 2, centerY + size / 2 - triangleHeight);

            path.lineTo(centerX + size / 2, centerY + size / 2 - triangleHeight);
        }

        // Closing joins the right corner of the head back to the tip, so fill and stroke cover the
        // whole arrow.
        path.close();

        // The fill goes first so the stroke is drawn on top of it.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
    }

    public void setBuyColor(final int buyColor) {
        this.buyColor = buyColor;
        // Paints are refreshed only when this colour is the one currently shown; a sell marker
        // picks up the new buy colour once setIsBuy(true) is called.
        if (buy) {
            updateColors();
            invalidate();
        }
    }

    public void setIsBuy(final boolean isBuy) {
        this.buy = isBuy;

        updateColors();
        invalidate();
    }

    public void setSellColor(final int sellColor) {
        this.sellColor = sellColor;
        if (!buy) {
            updateColors();
            invalidate();
        }
    }
}
