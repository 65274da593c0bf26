// Stand-in for the ixvevio charting SDK (not served): typed look-ups of resources stored in an asset manager.
package com.ixvevio.drawing.utility;

import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.ResourceId;

public final class AssetManagerUtil {
    private AssetManagerUtil() {
    }

    /** The stored resource when it is of the type, else null. */
    @SuppressWarnings("unchecked")
    public static <T> T tryGetResource(IAssetManager2D assetManager, ResourceId id, Class<T> type) {
        IDisposable resource = assetManager.getResource(id);
        return type.isInstance(resource) ? (T) resource : null;
    }

    /** The stored texture when it is of the type and size, else null. */
    public static <T extends ITexture2D> T tryGetTextureWithSize(IAssetManager2D assetManager, ResourceId id, int width, int height, Class<T> type) {
        T texture = tryGetResource(assetManager, id, type);
        return texture != null && texture.getWidth() == width && texture.getHeight() == height ? texture : null;
    }
}
