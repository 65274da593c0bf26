// Stand-in for the ixvevio charting SDK (not served): modifiers that are attached, enabled and fed touches together.
package com.ixvevio.charting.modifiers;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModifierGroup extends ChartModifierBase {
    private final List<IChartModifier> childModifiers = new ArrayList<>();

    public ModifierGroup(IChartModifier... childModifiers) {
        this.childModifiers.addAll(Arrays.asList(childModifiers));
    }

    public List<IChartModifier> getChildModifiers() {
        return childModifiers;
    }

    /** The child whose events-group tag is the tag, or null. */
    public IChartModifier getChildModifierByTag(String tag) {
        if (tag == null) return null;
        for (IChartModifier child : childModifiers) if (tag.equals(child.getEventsGroupTag())) return child;
        return null;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        for (IChartModifier child : childModifiers) child.attachTo(services);
    }

    @Override
    public void detach() {
        for (IChartModifier child : childModifiers) child.detach();
        super.detach();
    }

    @Override
    protected void onIsEnabledChanged(boolean isEnabled) {
        for (IChartModifier child : childModifiers) child.setIsEnabled(isEnabled);
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        for (IChartModifier child : childModifiers) {
            if (child.getIsEnabled() && (child.getReceiveHandledEvents() || !args.isHandled)) child.onTouch(args);
        }
    }
}
