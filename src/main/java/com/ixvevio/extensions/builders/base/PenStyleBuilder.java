package com.ixvevio.extensions.builders.base;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.LinearGradientBrushStyle;
import com.ixvevio.drawing.common.LinearGradientPenStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.RadialGradientBrushStyle;
import com.ixvevio.drawing.common.RadialGradientPenStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.drawing.common.TextureBrushStyle;
import com.ixvevio.drawing.common.TexturePenStyle;

/**
 * An abstract base class for building styles which derive from <see cref="PenStyle"/> base abstract class
 *
 * @param <TPenStyle> the type of the built entity
 * @param <TBuilder>  the type of this builder itself
 */
public abstract class PenStyleBuilder<TPenStyle extends PenStyle,
        TBuilder extends PenStyleBuilder<TPenStyle, TBuilder>>
{
    /**
     * Built styles get a null dash array unless withStrokeDashArray or withPenStyle sets one.
     */
    private static final float[] defaultStrokeDashArray = null;

    protected boolean antiAliasing;
    protected float thickness;
    protected float[] strokeDashArray;
    protected BrushStyle fillStyle;

    private final DisplayMetrics displayMetrics;

    protected PenStyleBuilder(final Context context)
    {
        this(context.getResources().getDisplayMetrics());
    }

    protected PenStyleBuilder(final DisplayMetrics displayMetrics)
    {
        this.displayMetrics = displayMetrics;

        this.antiAliasing = true;
        // The default 1 is stored as is, while withThickness(1f) converts from dp. At density 2.0
        // the default stays 1, but the explicit call gives 2.
        this.thickness = 1;
        this.strokeDashArray = defaultStrokeDashArray;
        this.fillStyle = null;
    }

    /**
     * Returns this builder instance
     * <remarks>Method is necessary to automatically return derived builder class if inherited methods were invoked in chain of method calls</remarks>
     *
     * @return this builder instance.
     */
    protected abstract TBuilder getThis();

    /**
     * Returns built entity
     *
     * @return built entity
     */
    public abstract PenStyle build();

    /**
     * Sets <see cref="PenStyle.AntiAliasing"/> property
     *
     * @param antiAliasing specifies whether this style is anti-aliased or not
     * @return this builder
     */
    public TBuilder withAntiAliasing(final boolean antiAliasing)
    {
        this.antiAliasing = antiAliasing;
        return getThis();
    }

    /**
     * Set all applicable properties of the base <see cref="PenStyle"/> class and all inherited classes by copying them from the <see cref="TPenStyle"/> instance
     *
     * @param penStyle value to set
     * @return this builder
     */
    public TBuilder withPenStyle(@NonNull final TPenStyle penStyle)
    {
        // Copies only the base properties; each subclass override adds its own field. Thickness is
        // copied as stored, already in pixels, so it is not converted again.
        this.antiAliasing = penStyle.antiAliasing;
        this.thickness = penStyle.thickness;
        // Assigns the same array reference, so later changes to either array show up in both.
        this.strokeDashArray = penStyle.strokeDashArray;

        return getThis();
    }

    /**
     * Sets <see cref="PenStyle.Thickness"/> property
     *
     * @param thickness           thickness to set
     * @param dimenTypeDefinition specifies if length values are provided in absolute device units or device-independent units (scaled dp)
     * @return this builder
     */
    public TBuilder withThickness(final float thickness, final int dimenTypeDefinition)
    {
        // dimenTypeDefinition is one of the TypedValue.COMPLEX_UNIT_* values. For example, 2 with
        // COMPLEX_UNIT_DIP at density 3.0 stores 6, while COMPLEX_UNIT_PX stores 2.
        this.thickness = TypedValue.applyDimension(dimenTypeDefinition, thickness, displayMetrics);
        return getThis();
    }

    /**
     * Sets <see cref="PenStyle.Thickness"/> property in density-independent pixels
     *
     * @param thickness thickness to set
     * @return this builder
     */
    public TBuilder withThickness(final float thickness)
    {
        return this.withThickness(thickness, TypedValue.COMPLEX_UNIT_DIP);
    }

    /**
     * Sets <see cref="PenStyle.StrokeDashArray"/> property
     *
     * @param strokeDashArray array of alternating dashes and gaps
     * @return this builder
     */
    public TBuilder withStrokeDashArray(final float[] strokeDashArray)
    {
        // The array is kept by reference, not copied, and null is accepted.
        this.strokeDashArray = strokeDashArray;
        return getThis();
    }

    /**
     * Builder class for <see cref="SolidPenStyle"/>
     */
    public static class SolidPenStyleBuilder extends PenStyleBuilder<SolidPenStyle, SolidPenStyleBuilder>
    {
        protected int color;

        public SolidPenStyleBuilder(final Context context)
        {
            super(context);
            // Black unless withColor or withPenStyle replaces it.
            this.color = Color.BLACK;
        }

        public SolidPenStyleBuilder(final DisplayMetrics displayMetrics)
        {
            super(displayMetrics);
            this.color = Color.BLACK;
        }

        @Override
        protected SolidPenStyleBuilder getThis()
        {
            return this;
        }

        /**
         * Set all applicable properties of the base classes by copying them from the <see cref="SolidPenStyle"/> instance
         *
         * @param penStyle value to set
         * @return this builder
         */
        @Override
        public SolidPenStyleBuilder withPenStyle(@NonNull final SolidPenStyle penStyle)
        {
            // super.withPenStyle returns SolidPenStyleBuilder through getThis(), which is what
            // lets withColor be chained here.
            return super.withPenStyle(penStyle).withColor(penStyle.color);
        }

        /**
         * Returns built entity
         *
         * @return built entity
         */
        @Override
        public PenStyle build()
        {
            // Returns the base PenStyle type, as declared by the abstract build().
            return new SolidPenStyle(color, antiAliasing, thickness, strokeDashArray);
        }

        /**
         * Sets <see cref="SolidPenStyle.Color"/> property
         *
         * @param color color to set
         * @return this builder
         */
        public SolidPenStyleBuilder withColor(final int color)
        {
            this.color = color;
            return getThis();
        }
    }

    /**
     * Builder class for <see cref="LinearGradientPenStyle"/>
     */
    public static class LinearGradientPenStyleBuilder extends PenStyleBuilder<LinearGradientPenStyle, LinearGradientPenStyleBuilder>
    {
        /**
         * Starts null, and build() passes it to LinearGradientPenStyle as it stands. Call
         * withLinearGradientBrush or withPenStyle first for a gradient to be set.
         */
        private LinearGradientBrushStyle linearGradientBrushStyle;

        public LinearGradientPenStyleBuilder(final Context context)
        {
            super(context);
        }

        public LinearGradientPenStyleBuilder(final DisplayMetrics displayMetrics)
        {
            super(displayMetrics);
        }

        @Override
        protected LinearGradientPenStyleBuilder getThis()
        {
            return this;
        }

        /**
         * Set all applicable properties of the base classes by copying them from the <see cref="LinearGradientPenStyle"/> instance
         *
         * @param penStyle value to set
         * @return this builder
         */
        @Override
        public LinearGradientPenStyleBuilder withPenStyle(@NonNull final LinearGradientPenStyle penStyle)
        {
            // Base properties are copied first, then the gradient. The @NonNull on
            // withLinearGradientBrush applies to the copied gradientStyle too.
            return super.withPenStyle(penStyle).withLinearGradientBrush(penStyle.gradientStyle);
        }

        /**
         * Returns built entity
         *
         * @return built entity
         */
        @Override
        public PenStyle build()
        {
            // Thickness and dash array come from the base fields, so their defaults and dp
            // conversion match the other pen builders.
            return new LinearGradientPenStyle(linearGradientBrushStyle, antiAliasing, thickness, strokeDashArray);
        }

        /**
         * Sets <see cref="LinearGradientPenStyle.GradientStyle"/> property
         *
         * @param linearGradientBrushStyle gradient style to set
         * @return this builder
         */
        public LinearGradientPenStyleBuilder withLinearGradientBrush(@NonNull final LinearGradientBrushStyle linearGradientBrushStyle)
        {
            this.linearGradientBrushStyle = linearGradientBrushStyle;
            return getThis();
        }
    }

    /**
     * Builder class for <see cref="RadialGradientPenStyle"/>
     */
    public static class RadialGradientPenStyleBuilder extends PenStyleBuilder<RadialGradientPenStyle, RadialGradientPenStyleBuilder>
    {
        /**
         * Starts null, as in the linear builder. Set it through withRadialGradientBrush or
         * withPenStyle before build().
         */
        private RadialGradientBrushStyle radialGradientBrushStyle;

        public RadialGradientPenStyleBuilder(final Context context)
        {
            super(context);
        }

        public RadialGradientPenStyleBuilder(final DisplayMetrics displayMetrics)
        {
            super(displayMetrics);
        }

        @Override
        protected RadialGradientPenStyleBuilder getThis()
        {
            return this;
        }

        /**
         * Set all applicable properties of the base classes by copying them from the <see cref="RadialGradientPenStyle"/> instance
         *
         * @param penStyle value to set
         * @return this builder
         */
        @Override
        public RadialGradientPenStyleBuilder withPenStyle(@NonNull final RadialGradientPenStyle penStyle)
        {
            return super.withPenStyle(penStyle).withRadialGradientBrush(penStyle.gradientStyle);
        }

        /**
         * Returns built entity
         *
         * @return built entity
         */
        @Override
        public PenStyle build()
        {
            return new RadialGradientPenStyle(radialGradientBrushStyle, antiAliasing, thickness, strokeDashArray);
        }

        /**
         * Sets <see cref="RadialGradientPenStyle.GradientStyle"/> property
         *
         * @param radialGradientBrushStyle gradient style to set
         * @return this builder
         */
        public RadialGradientPenStyleBuilder withRadialGradientBrush(@NonNull final RadialGradientBrushStyle radialGradientBrushStyle)
        {
            this.radialGradientBrushStyle = radialGradientBrushStyle;
            return getThis();
        }
    }

    /**
     * Builder class for <see cref="TexturePenStyle"/>
     */
    public static class TexturePenStyleBuilder extends PenStyleBuilder<TexturePenStyle, TexturePenStyleBuilder>
    {
        /**
         * Starts null until withTextureBrush or withPenStyle sets it.
         */
        private TextureBrushStyle textureBrushStyle;

        public TexturePenStyleBuilder(final Context context)
        {
            super(context);
        }

        public TexturePenStyleBuilder(final DisplayMetrics displayMetrics)
        {
            super(displayMetrics);
        }

        @Override
        protected TexturePenStyleBuilder getThis()
        {
            return this;
        }

        /**
         * Set all applicable properties of the base classes by copying them from the <see cref="TexturePenStyle"/> instance
         *
         * @param penStyle value to set
         * @return this builder
         */
        @Override
        public TexturePenStyleBuilder withPenStyle(@NonNull final TexturePenStyle penStyle)
        {
            return super.withPenStyle(penStyle).withTextureBrush(penStyle.textureBrushStyle);
        }

        /**
         * Returns built entity
         *
         * @return built entity
         */
        @Override
        public PenStyle build()
        {
            return new TexturePenStyle(textureBrushStyle, antiAliasing, thickness, strokeDashArray);
        }

        /**
         * Sets <see cref="TexturePenStyle.TextureStyle"/> property
         *
         * @param textureBrushStyle texture style to set
         * @return this builder
         */
        public TexturePenStyleBuilder withTextureBrush(@NonNull final TextureBrushStyle textureBrushStyle)
        {
            this.textureBrushStyle = textureBrushStyle;
            return getThis();
        }
    }
}
