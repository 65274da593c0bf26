// Stand-in for the ixvevio charting SDK (not served): a receiver that shares events with the receivers of the same group name.
package com.ixvevio.core.utility.touch;

public interface IReceiveMotionEventGroup extends IReceiveMotionEvents {
    String getMotionEventGroup();
}
