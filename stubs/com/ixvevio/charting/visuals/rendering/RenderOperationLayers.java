// Stand-in for the ixvevio charting SDK (not served): ordered layers of drawing operations; each layer runs its queued operations in turn.
package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.core.common.Action2;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

import java.util.ArrayList;
import java.util.List;

public final class RenderOperationLayers {
    public static final class RenderOperationLayer {
        private final List<Action2<IRenderContext2D, IAssetManager2D>> operations = new ArrayList<>();

        public void enqueue(Action2<IRenderContext2D, IAssetManager2D> operation) {
            operations.add(operation);
        }
    }

    private final List<RenderOperationLayer> layers = new ArrayList<>();

    public RenderOperationLayer get(int index) {
        while (layers.size() <= index) layers.add(new RenderOperationLayer());
        return layers.get(index);
    }

    /** Runs and clears all queued operations, layer by layer. */
    public void draw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        for (RenderOperationLayer layer : layers) {
            for (Action2<IRenderContext2D, IAssetManager2D> operation : layer.operations) operation.execute(renderContext, assetManager);
            layer.operations.clear();
        }
    }
}
