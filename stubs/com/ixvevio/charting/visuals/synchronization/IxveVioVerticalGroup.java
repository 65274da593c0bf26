// Stand-in for the ixvevio charting SDK (not served): the group that keeps vertically stacked chart surfaces together; here it only holds its members.
package com.ixvevio.charting.visuals.synchronization;

import com.ixvevio.charting.visuals.IxveVioSurface;

import java.util.ArrayList;
import java.util.List;

public class IxveVioVerticalGroup {
    private final List<IxveVioSurface> surfaces = new ArrayList<>();

    public void addSurfaceToGroup(IxveVioSurface surface) {
        if (!surfaces.contains(surface)) surfaces.add(surface);
    }

    public void removeSurfaceFromGroup(IxveVioSurface surface) {
        surfaces.remove(surface);
    }
}
