// Stand-in for the ixvevio charting SDK (not served): receives motion events from a publisher (chart modifiers do).
package com.ixvevio.core.utility.touch;

public interface IReceiveMotionEvents {
    boolean getIsEnabled();

    boolean getReceiveHandledEvents();

    String getName();

    void onTouch(ModifierTouchEventArgs args);

    void onGenericMotion(ModifierTouchEventArgs args);
}
