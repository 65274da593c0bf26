// Stand-in for the ixvevio charting SDK (not served): connects publishers of motion events to receivers.
package com.ixvevio.core.utility.touch;

public interface IMotionEventManager {
    void subscribe(IPublishMotionEvents source, IReceiveMotionEvents target);

    void unsubscribe(IPublishMotionEvents source);

    void unsubscribe(IReceiveMotionEvents target);
}
