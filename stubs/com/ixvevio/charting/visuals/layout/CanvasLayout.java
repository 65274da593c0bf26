// Stand-in for the ixvevio charting SDK (not served): a layout that places each child by its LayoutParams: an edge or an aligned point, in pixels.
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CanvasLayout extends ViewGroup {
    public CanvasLayout(Context context) {
        super(context);
    }

    /**
     * Horizontal alignment 0 puts the child's left edge on the left value, 1 its centre, 2 its right
     * edge; vertical alignment 0 puts its top on the top value, 4 its centre, 8 its bottom. Right
     * and bottom are distances from the layout's right and bottom edges.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        private static final int UNSET = Integer.MIN_VALUE;
        private int left = UNSET;
        private int top = UNSET;
        private int right = UNSET;
        private int bottom = UNSET;
        private int horizontalAlignment;
        private int verticalAlignment;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setLeft(int left) {
            this.left = left;
            right = UNSET;
            horizontalAlignment = 0;
        }

        public void setRight(int right) {
            this.right = right;
            left = UNSET;
        }

        public void setTop(int top) {
            this.top = top;
            bottom = UNSET;
            verticalAlignment = 0;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
            top = UNSET;
        }

        public void setLeftWithAlignment(int left, int alignment) {
            setLeft(left);
            horizontalAlignment = alignment;
        }

        public void setTopWithAlignment(int top, int alignment) {
            setTop(top);
            verticalAlignment = alignment;
        }

        int resolveLeft(int parentWidth, int childWidth) {
            if (left != UNSET) return horizontalAlignment == 1 ? left - childWidth / 2 : horizontalAlignment == 2 ? left - childWidth : left;
            if (right != UNSET) return parentWidth - right - childWidth;
            return 0;
        }

        int resolveTop(int parentHeight, int childHeight) {
            if (top != UNSET) return verticalAlignment == 4 ? top - childHeight / 2 : verticalAlignment == 8 ? top - childHeight : top;
            if (bottom != UNSET) return parentHeight - bottom - childHeight;
            return 0;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            ViewGroup.LayoutParams p = child.getLayoutParams();
            child.measure(spec(p.width, width), spec(p.height, height));
        }
        setMeasuredDimension(width, height);
    }

    private static int spec(int size, int parentSize) {
        if (size >= 0) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
        return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            ViewGroup.LayoutParams p = child.getLayoutParams();
            int left = 0;
            int top = 0;
            if (p instanceof LayoutParams) {
                left = ((LayoutParams) p).resolveLeft(width, cw);
                top = ((LayoutParams) p).resolveTop(height, ch);
            }
            child.layout(left, top, left + cw, top + ch);
        }
    }
}
