// Stand-in for the ixvevio charting SDK (not served): the base of chart modifiers: enabled state, handled-event and group settings, and its own
// services, attached to the surface's.
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public abstract class ChartModifierCore implements IChartModifier {
    protected final ServiceContainer services = new ServiceContainer();
    private boolean isEnabled = true;
    private boolean receiveHandledEvents;
    private String eventsGroupTag;
    private String motionEventGroup;

    @Override
    public void attachTo(IServiceContainer services) {
        this.services.attachTo(services);
    }

    @Override
    public void detach() {
        services.detach();
    }

    @Override
    public boolean isAttached() {
        return services.isAttached();
    }

    @Override
    public boolean getIsEnabled() {
        return isEnabled;
    }

    @Override
    public void setIsEnabled(boolean isEnabled) {
        if (this.isEnabled != isEnabled) {
            this.isEnabled = isEnabled;
            onIsEnabledChanged(isEnabled);
        }
    }

    protected void onIsEnabledChanged(boolean isEnabled) {
    }

    @Override
    public boolean getReceiveHandledEvents() {
        return receiveHandledEvents;
    }

    @Override
    public void setReceiveHandledEvents(boolean receiveHandledEvents) {
        this.receiveHandledEvents = receiveHandledEvents;
    }

    @Override
    public String getEventsGroupTag() {
        return eventsGroupTag;
    }

    @Override
    public void setEventsGroupTag(String tag) {
        eventsGroupTag = tag;
    }

    @Override
    public String getMotionEventGroup() {
        return motionEventGroup;
    }

    public void setMotionEventGroup(String group) {
        motionEventGroup = group;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
    }

    @Override
    public void onGenericMotion(ModifierTouchEventArgs args) {
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
    }
}
