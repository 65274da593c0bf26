/*
 * Caches fonts, pens and brushes under an int key made from their style (plus opacity, and mapping
 * mode for brushes), and builds each one through an abstract factory method the first time its key
 * is asked for. It also keeps a map of disposable resources keyed by ResourceId. The shorter
 * createBrush and createPen overloads fill in opacity 1.0 and the PerPrimitive mapping mode, then
 * go through the same keyed lookup. Subclasses supply the actual object creation, and dispose
 * passes all four stores to tryDispose.
 */
package com.ixvevio.drawing.common;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.SparseArray;

import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.framework.IDisposable;

import java.util.HashMap;

public abstract class AssetManagerBase extends DisposableBase implements IAssetManager2D
{
    /**
     * Static, so every instance shares it. It spans 0 to 1 on both axes and is the region passed
     * to createTexture(Bitmap, RectF) when the caller gives only a bitmap.
     */
    private static RectF unitRect = new RectF(0f, 0f, 1f, 1f);

    /**
     * The three caches are keyed by an int from fontStyle.hashCode(), penKey or brushKey, not by
     * the style objects, so a lookup compares only that int.
     */
    private final SparseArray<IFont> fontCache = new SparseArray<>();
    private final SparseArray<IBrush2D> brushCache = new SparseArray<>();
    private final SparseArray<IPen2D> penCache = new SparseArray<>();
    private final HashMap<ResourceId, IDisposable> resources = new HashMap<>();

    /**
     * Mixes the style hash with the opacity bits using the same 31-multiplier scheme as the style
     * hashCode methods. For opacity 1.0f the bits are 0x3F800000, so key = 31 *
     * penStyle.hashCode() + 0x3F800000, with int overflow wrapping silently. Opacity 0 or -0 adds
     * nothing.
     */
    private int penKey(PenStyle penStyle, float opacity)
    {
        int result = penStyle.hashCode();
        result = 31 * result + (opacity != 0.0f ? Float.floatToIntBits(opacity) : 0);

        return result;
    }

    public final IBrush2D createBrush(BrushStyle style, TextureMappingMode textureMappingMode)
    {
        return createBrush(style, textureMappingMode, 1.0F);
    }

    public final IPen2D createPen(PenStyle penStyle)
    {
        return createPen(penStyle, 1.0f);
    }

    public final IBrush2D createBrush(BrushStyle style)
    {
        return createBrush(style, TextureMappingMode.PerPrimitive, 1.0F);
    }

    public final IPen2D createPen(PenStyle penStyle, float opacity)
    {
        final int key = penKey(penStyle, opacity);

        // get returns null for a key not yet seen, which triggers creation. The new pen is then
        // stored, so later calls with the same key get this same instance.
        IPen2D pen = penCache.get(key);

        if (pen == null)
        {
            pen = createNewPenFrom(penStyle, opacity);

            penCache.append(key, pen);
        }

        return pen;
    }

    /**
     * Uses the same scheme as penKey, with the mapping mode folded in between the style and the
     * opacity.
     */
    private int brushKey(BrushStyle brushStyle, TextureMappingMode textureMappingMode, float opacity)
    {
        int result = brushStyle.hashCode();

        result = 31 * result + textureMappingMode.hashCode();
        result = 31 * result + (opacity != 0.0f ? Float.floatToIntBits(opacity) : 0);

        return result;
    }

    public final IBrush2D createBrush(BrushStyle brushStyle, TextureMappingMode textureMappingMode, float opacity)
    {
        final int key = brushKey(brushStyle, textureMappingMode, opacity);

        IBrush2D brush = brushCache.get(key);

        if (brush == null)
        {
            brush = createNewBrushFrom(brushStyle, textureMappingMode, opacity);

            brushCache.append(key, brush);
        }

        return brush;
    }

    public final IFont createFont(FontStyle fontStyle)
    {
        final int key = fontStyle.hashCode();

        IFont font = fontCache.get(key);

        if (font == null)
        {
            font = createNewFontFrom(fontStyle);

            fontCache.append(key, font);
        }

        return font;
    }

    protected abstract IBrush2D createNewBrushFrom(BrushStyle brushStyle, TextureMappingMode textureMappingMode, float opacity);

    protected abstract IFont createNewFontFrom(FontStyle fontStyle);

    protected abstract IPen2D createNewPenFrom(PenStyle penStyle, float opacity);

    public final IPixelTexture2D createTexture(Bitmap bitmap)
    {
        return createTexture(bitmap, unitRect);
    }

    /**
     * Passes each cache and the resource map to tryDispose, which is inherited from
     * DisposableBase.
     */
    @Override
    public void dispose()
    {
        tryDispose(fontCache);
        tryDispose(penCache);
        tryDispose(brushCache);
        tryDispose(resources);
    }

    public final void disposeResource(ResourceId resourceId)
    {
        // remove returns null when nothing is stored under the id, and that null is what reaches
        // tryDispose.
        final IDisposable resource = resources.remove(resourceId);

        tryDispose(resource);
    }

    public final IDisposable getResource(ResourceId resourceId)
    {
        return resources.get(resourceId);
    }

    public final boolean hasResource(ResourceId resourceId)
    {
        return resources.containsKey(resourceId);
    }

    public final void storeResource(ResourceId resourceId, IDisposable resource)
    {
        // put returns the value it replaced, or null for a new id. The replaced resource is handed
        // to tryDispose, so storing under an existing id releases the previous occupant.
        final IDisposable oldValue = resources.put(resourceId, resource);

        tryDispose(oldValue);
    }
}
