/*
 * Draws a bubble chart by stamping one pre-rendered bubble texture at each point, passing X, Y and
 * Z coordinates to the series drawing manager. The bubble, a filled oval outlined by the stroke,
 * is painted into one square texture kept in the asset manager. That texture is repainted only
 * when it is new or when the combined pen and brush hash changes. The auto Z range and Z scale
 * settings are copied into BubbleRenderPassData when render data is rebuilt. With a fill palette
 * provider, the bubbles are drawn through a stored texture color provider that makes a texture for
 * each color.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.BubbleRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.BubbleHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestBubblePointProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.NotifiableSmartProperty;
import com.ixvevio.core.framework.NotifiableSmartPropertyBoolean;
import com.ixvevio.core.framework.NotifiableSmartPropertyDouble;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.ResourceId;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.utility.AssetManagerUtil;

public class FastBubbleRenderableSeries extends XyzRenderableSeriesBase
{
	/**
	 * The width and height of the bubble texture. Both the stored texture and the per-color
	 * textures made by the color provider use this size.
	 */
	public static final int MAX_BUBBLE_SIZE_IN_PIXELS = 300;

	/**
	 * autoZRange and zScaleFactor invalidate the render pass data because they are read only when
	 * that data is rebuilt. The brush style only invalidates the element, because it is read at
	 * draw time.
	 */
	protected final SmartPropertyBoolean autoZRangeProperty = new NotifiableSmartPropertyBoolean(invalidateRenderPassDataCallback, true);
	/**
	 * Defaults to opaque white, which is also the color getSeriesColor falls back to when the
	 * style is null.
	 */
	protected final SmartProperty<BrushStyle> bubbleBrushStyleProperty = new NotifiableSmartProperty<BrushStyle>(invalidateElementCallback, new SolidBrushStyle(0xFFFFFFFF));
	protected final SmartPropertyDouble zScaleFactorProperty = new NotifiableSmartPropertyDouble(invalidateRenderPassDataCallback, 1);

	/**
	 * Keys under which the bubble texture and the palette color provider are stored in the asset
	 * manager, so that later draws can find them again.
	 */
	private final ResourceId textureId = new ResourceId();
	private final ResourceId colorProviderId = new ResourceId();
	/**
	 * A single reusable command; its paints are set from the current styles before each texture
	 * repaint.
	 */
	private final DrawBubbleCommand drawBubbleCommand = new DrawBubbleCommand();

	/**
	 * The hash of the pen and brush last painted into the texture. It is 0 until a texture has
	 * been painted.
	 */
	private int lastStyleHash = 0;
	
	public FastBubbleRenderableSeries()
	{
		this(
				new BubbleRenderPassData(), 
				new BubbleHitProvider(), 
				new NearestBubblePointProvider());
	}

	protected FastBubbleRenderableSeries(BubbleRenderPassData renderPassData, IHitProvider hitFactory,
			INearestPointProvider nearestPointProvider) 
	{
		super(renderPassData, hitFactory, nearestPointProvider);
	}

	/**
	 * Gets a value that determines whether or not to autosize the bubble based on Z range
	 */
	public final boolean getAutoZRange()
	{
		return autoZRangeProperty.getValue();
	}

	/**
	 * Gets the brush style used for fill
	 */
	public final BrushStyle getBubbleBrushStyle()
	{
		return bubbleBrushStyleProperty.getValue();
	}
	
	/**
	 * Obtains the series color 
	 */
	@Override
	public int getSeriesColor() {
		BrushStyle fillBrushStyle = getBubbleBrushStyle();
		return (fillBrushStyle != null) ? fillBrushStyle.getColor() : 0xFFFFFFFF;
	}

	/**
	 * Gets a value that defines the scale factor to apply to Z values
	 */
	public final double getZScaleFactor()
	{
		return zScaleFactorProperty.getValue();
	}

	/**
	 * Sets a value that determines whether or not to autosize the bubble based on Z range
	 */
	public final void setAutoZRange(boolean value)
	{
		autoZRangeProperty.setStrongValue(value);
	}

	/**
	 * Sets the brush style used for fill
	 */
	public final void setBubbleBrushStyle(BrushStyle value)
	{
		bubbleBrushStyleProperty.setStrongValue(value);
	}

	/**
	 * Sets a value that defines the scale factor to apply to Z values
	 */
	public final void setZScaleFactor(double value)
	{
		zScaleFactorProperty.setStrongValue(value);
	}
	/**
	 * Update the cached RenderPassData with new source data.
	 * @param renderPassData The RenderPassData cached on the {@link IRenderableSeries}.
	 *                       The same instance as {@link #getCurrentRenderPassData()}
	 * @param dataSeries The {@link IDataSeries} property value of the {@link IRenderableSeries}
	 * @param pointResamplingMode The {@link ResamplingMode} property value of the {@link IRenderableSeries}
	 * @param pointResamplerFactory The {@link IPointResamplerFactory} property value of the {@link IRenderableSeries}
	 */
    @Override
    protected void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries, ResamplingMode pointResamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {
        super.internalUpdateRenderPassData(renderPassData, dataSeries, pointResamplingMode, pointResamplerFactory);
		final BubbleRenderPassData d = (BubbleRenderPassData) renderPassData;
        d.autoZRange = getAutoZRange();
		// Copied here because both properties use the render pass data callback. The scale factor
		// is narrowed from double to float.
		d.zScaleFactor = (float)getZScaleFactor();
    }

	/**
	 * Canvas callback that paints one bubble: a filled oval over the whole canvas, then the stroke
	 * outline just inside it.
	 */
	private static class DrawBubbleCommand implements Action1<Canvas>
	{
		private final Paint strokePaint = new Paint();
		private final Paint fillPaint = new Paint();
		private final RectF bounds = new RectF();

		@Override
		public void execute(Canvas canvas) {
			
			// Clearing first matters because the texture is reused: without it, the pixels of the
			// previous bubble would stay outside the new oval.
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			
			final int width = canvas.getWidth();
			final int height = canvas.getHeight();
			
			bounds.set(0, 0, width, height);
			canvas.drawOval(bounds, fillPaint);
			
			// Canvas strokes are centred on the path, so the outline oval is inset by half the
			// stroke width to keep it inside the texture. For example, a 4-pixel stroke on the
			// 300-pixel texture gives an oval that spans 2 to 298.
			final float strokeGap = strokePaint.getStrokeWidth() / 2;
			
			bounds.set(0 + strokeGap, 0 + strokeGap, width - strokeGap, height - strokeGap);
			canvas.drawOval(bounds, strokePaint);
		}
	}
	
	private static int combineStyleHash(final PenStyle penStyle, final BrushStyle fillBrushStyle)
	{
		// A 31-multiplier combination that wraps on int overflow. For example, a pen hash of 2 and
		// a brush hash of 5 give 2 * 31 + 5 = 67.
		return penStyle.hashCode() * 31 + fillBrushStyle.hashCode();
	}
	
    @Override
    protected void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
		final float opacity = getOpacity();
		// Nothing is drawn at zero opacity, and no texture or provider is created.
		if (opacity == 0) 
			return;
		
		final PenStyle penStyle = getStrokeStyle();
		final BrushStyle fillBrushStyle = getBubbleBrushStyle();
		// Both styles must exist, and drawing stops when both are hidden. Unlike the band series,
		// a single null pen or null brush is enough to end drawing.
		if (penStyle == null 
			|| fillBrushStyle == null
			|| (!penStyle.isVisible() && !fillBrushStyle.isVisible()))
			return;

		// The texture is looked up by textureId and by the requested size. When none is returned,
		// a new one is created and stored under the same id.
		ICanvasTexture2D tempTexture = AssetManagerUtil.tryGetTextureWithSize(assetManager, textureId, MAX_BUBBLE_SIZE_IN_PIXELS, MAX_BUBBLE_SIZE_IN_PIXELS, ICanvasTexture2D.class);
		// Recorded before the null branch fills tempTexture, because a new texture holds no bubble
		// yet and must be painted even if the style hash matches.
		final boolean textureCreated = tempTexture == null;
		if (tempTexture == null)
		{
			tempTexture = assetManager.createCanvasTexture(MAX_BUBBLE_SIZE_IN_PIXELS, MAX_BUBBLE_SIZE_IN_PIXELS);
			assetManager.storeResource(textureId, tempTexture);
		}
		


		final int styleHash = combineStyleHash(penStyle, fillBrushStyle);
		// The texture is re-rendered when it was just created or when the combined style hash
		// differs from the last one drawn. Otherwise the existing pixels are reused.
		if(textureCreated || lastStyleHash != styleHash)
		{
			// The paints are set from the current styles just before the command runs, and the
			// fill is laid out over the full 300 by 300 texture.
			penStyle.initPaint(drawBubbleCommand.strokePaint);
			fillBrushStyle.initPaint(drawBubbleCommand.fillPaint, 0, 0, MAX_BUBBLE_SIZE_IN_PIXELS, MAX_BUBBLE_SIZE_IN_PIXELS);
			
			renderContext.drawCanvasTexture(tempTexture, drawBubbleCommand);
			// Stored after painting, so later draws with the same styles reuse the existing
			// texture pixels.
			lastStyleHash = styleHash;
		}
		
		
		// A new texture context is made on every draw, carrying this draw's opacity.
		IDrawingContext context = DrawingContextFactory.createTextureContext(opacity);
		final ICanvasTexture2D canvasTexture = tempTexture;
		
        ISeriesDrawingManager drawingManager = getServices().getService(ISeriesDrawingManager.class);
		// Wraps the shared bubble texture. It is used directly when there is no fill palette, and
		// as the base color when the color provider is first created.
		final TexturePathColor texturePathColor = new TexturePathColor(canvasTexture);
        
		BubbleRenderPassData currentRenderPassData = (BubbleRenderPassData) renderPassData;

		drawingManager.beginDraw(renderContext, currentRenderPassData);
        
		final IPaletteProvider paletteProvider = getPaletteProvider();

		// Per-point colors come only from an IFillPaletteProvider. Any other palette provider
		// type, or none at all, gives every bubble the same texture.
		if (paletteProvider instanceof IFillPaletteProvider)
		{
			IFillPaletteProvider fillPaletteProvider = (IFillPaletteProvider) paletteProvider;
			// Found by colorProviderId. When it is absent, it is built around the current bubble
			// texture and stored, so later draws reuse it; it renders a new texture for each color
			// it makes.
			IDynamicPathColorProvider colorProvider = AssetManagerUtil.tryGetResource(assetManager, colorProviderId, IDynamicPathColorProvider.class);
			
			if(colorProvider == null)
			{
				colorProvider = new DefaultTexturePathColorProvider(texturePathColor, renderContext, assetManager, MAX_BUBBLE_SIZE_IN_PIXELS);
				assetManager.storeResource(colorProviderId, colorProvider);
			}
			
			drawingManager.iterateBubbles(
					context, colorProvider,
					currentRenderPassData.xCoords, currentRenderPassData.yCoords,
					currentRenderPassData.zCoords, fillPaletteProvider);
		}
		else
		{
			drawingManager.iterateBubbles(context, texturePathColor,
				currentRenderPassData.xCoords, currentRenderPassData.yCoords,
				currentRenderPassData.zCoords);
		}

		// Closes the pass opened by beginDraw, after whichever iterateBubbles branch ran.
		drawingManager.endDraw();
    }
}
