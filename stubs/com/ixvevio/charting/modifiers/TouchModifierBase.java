// Stand-in for the ixvevio charting SDK (not served): a modifier that handles touches as down, move and up.
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public abstract class TouchModifierBase extends ChartModifierBase {
    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        super.onTouch(args);
        boolean handled;
        switch (args.e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: handled = onTouchDown(args); break;
            case MotionEvent.ACTION_MOVE: handled = onTouchMove(args); break;
            case MotionEvent.ACTION_UP: handled = onTouchUp(args); break;
            default: handled = false;
        }
        if (handled) args.isHandled = true;
    }

    protected abstract boolean onTouchDown(ModifierTouchEventArgs e);

    protected abstract boolean onTouchMove(ModifierTouchEventArgs e);

    protected abstract boolean onTouchUp(ModifierTouchEventArgs e);
}
