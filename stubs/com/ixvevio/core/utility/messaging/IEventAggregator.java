// Stand-in for the ixvevio charting SDK (not served): publishes messages to the subscribers of their type.
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.common.Action1;

public interface IEventAggregator {
    <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction);

    <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction, boolean keepStrongReference);

    <TMessage extends IMessage> void publish(TMessage message);

    void unsubscribe(MessageSubscriptionToken token);
}
