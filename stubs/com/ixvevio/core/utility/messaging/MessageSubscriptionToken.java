// Stand-in for the ixvevio charting SDK (not served): identifies one subscription; unsubscribe() ends it.
package com.ixvevio.core.utility.messaging;

public final class MessageSubscriptionToken {
    private final IEventAggregator aggregator;
    private final Class messageType;

    public MessageSubscriptionToken(IEventAggregator aggregator, Class messageType) {
        this.aggregator = aggregator;
        this.messageType = messageType;
    }

    public Class getMessageType() {
        return messageType;
    }

    public void unsubscribe() {
        aggregator.unsubscribe(this);
    }
}
