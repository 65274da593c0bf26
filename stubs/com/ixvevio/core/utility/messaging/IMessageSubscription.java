// Stand-in for the ixvevio charting SDK (not served): one subscriber of an IEventAggregator.
package com.ixvevio.core.utility.messaging;

public interface IMessageSubscription {
    void deliver(IMessage message);

    MessageSubscriptionToken getSubscriptionToken();
}
