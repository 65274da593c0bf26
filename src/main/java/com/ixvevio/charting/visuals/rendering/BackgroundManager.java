/*
 * Draws the surface's background drawable as a full-size sprite and caches it as a texture in the
 * asset manager under a fixed resource id. On each draw a signature is computed from the
 * drawable's hash code and the surface size. The texture is rebuilt only when no texture of that
 * size is stored or the signature has changed. Rebuilding renders a mutated copy of the drawable
 * into an ARGB bitmap, turns that bitmap into a texture and then releases it.
 */
package com.ixvevio.charting.visuals.rendering;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.ResourceId;
import com.ixvevio.drawing.utility.AssetManagerUtil;

final class BackgroundManager extends DisposableBase {
    private final IIxveVioSurface surface;
    private final ResourceId textureResourceId = new ResourceId();

    /**
     * Signature of the background that the stored texture was built from; the constructor sets it
     * to the value for no background at a -1 by -1 size.
     */
    private int backgroundSignature;

    final void draw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        final Drawable background = surface.getBackground();
        final int width = surface.getWidth();
        final int height = surface.getHeight();

        int signature = computeBackgroundHash(background, width, height);
        ITexture2D texture = AssetManagerUtil.tryGetTextureWithSize(assetManager, textureResourceId, width, height, ITexture2D.class);

        if(texture == null || backgroundSignature != signature){
            texture = createBackgroundTexture(assetManager, background, width, height);
            assetManager.storeResource(textureResourceId, texture);
            backgroundSignature = signature;
        }

        renderContext.drawSprite(texture, 0, 0);
    }

    private static int computeBackgroundHash(Drawable background, int width, int height) {
        int hash = background != null ? background.hashCode() : 0;
        // For example, a null background at 100 by 50 gives 31 * (31 * 0 + 100) + 50 = 3150.
        hash = 31 * hash + width;
        return 31 * hash + height;
    }

    private static ITexture2D createBackgroundTexture(IAssetManager2D assetManager, Drawable background,  int width, int height) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            final Canvas canvas = new Canvas(bitmap);

            // A new mutated drawable from the constant state is used, so setting its bounds here
            // does not change the bounds of the surface's own background.
            final Drawable drawable = background.getConstantState().newDrawable().mutate();
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return assetManager.createTexture(bitmap);
        } finally {
            // The bitmap is recycled whether or not texture creation succeeds.
            bitmap.recycle();
        }
    }

    @Override
    public void dispose() {

    }

    BackgroundManager(IIxveVioSurface surface){
        this.surface = surface;
        this.backgroundSignature = computeBackgroundHash(null ,-1, -1);
    }
}
