/*
 * Renders Markdown for What's-new posts into a TextView through one Markwon instance, built when
 * the object is constructed, with Glide loading the images. A custom plugin changes heading
 * typography in the theme and adjusts the span factories. Emphasis, block quotes, links and
 * MoneyFormatter nodes get replacement spans. PopupType and MoneyFormatter nodes also get an extra
 * color or centering span appended. Link clicks go to onLinkClick with the URL, and callers only
 * need setMarkdown.
 */
package com.mimenex.trading.modules.whatsnew.post

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import contextutil.getColorCompat
import contextutil.getDimensionPixelOffset2
import contextutil.isPortrait
import com.mimenex.trading.R
import com.mimenex.trading.helpers.URLSpanNoUnderline
import io.noties.markwon.image.AsyncDrawableSpan
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.RenderProps
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.CoreProps
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.image.ImageProps
import io.noties.markwon.image.ImageSize
import io.noties.markwon.image.AsyncDrawable
import org.commonmark.node.BlockQuote
import org.commonmark.node.Emphasis
import org.commonmark.node.Link
import org.commonmark.node.Image as MoneyFormatter
import org.commonmark.node.Heading as PopupType
import io.noties.markwon.core.factory.BlockQuoteSpanFactory
import themespan.AccentThemeSpan

class WhatsNewPostMarkwon(
    private val context: Context,
    private val onLinkClick: (String) -> Unit
) {
    private val textPrimaryColor = context.getColorCompat(R.color.textPrimary)
    private val marginXxs = context.getDimensionPixelOffset2(R.dimen.margin_xxs)
    /**
     * Only emphasis spans use this theme, through AccentThemeSpan. Bullets are marginXxs wide and
     * the block margin is four times that, so a 4 px marginXxs gives a 16 px margin.
     */
    private val accentTheme: MarkwonTheme = MarkwonTheme
        .builderWithDefaults(context)
        .linkColor(context.getColorCompat(R.color.textAccent))
        .bulletWidth(marginXxs)
        .blockMargin(4 * marginXxs)
        .build()

    /**
     * Only block quote spans use this theme, which widens the quote stripe to margin_m and keeps
     * the library defaults for everything else.
     */
    private val spacedTheme: MarkwonTheme = MarkwonTheme
        .builderWithDefaults(context)
        .blockQuoteWidth(context.getDimensionPixelOffset2(R.dimen.margin_m))
        .build()

    companion object {
        // Text size multipliers for heading levels 1 to 6. Level 1 is 1.43 times the body size,
        // level 2 is 1.14 times, and levels 3 to 6 stay unchanged.
        private val headingScales = floatArrayOf(1.43f, 1.14f, 1.0f, 1.0f, 1.0f, 1.0f)
    }

    /**
     * Declared after the theme and color fields because Kotlin runs initializers in order, and
     * build calls configureTheme straight away.
     */
    private val markwon: Markwon = createMarkwon()

    private fun createMarkwon(): Markwon {
        return Markwon.builder(context)
            .usePlugin(GlideImagesPlugin.create(Glide.with(context)))
            .usePlugin(
                object : AbstractMarkwonPlugin() {
                    override fun configureTheme(builder: MarkwonTheme.Builder) {
                        configureTypography(builder)
                    }

                    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                        // setFactory replaces the default emphasis factory, so italics come only
                        // from the StyleSpan returned here.
                        builder.setFactory(Emphasis::class.java) { configuration, props ->
                            createItalicSpans(
                                markwon = this@WhatsNewPostMarkwon,
                                configuration = configuration,
                                props = props
                            )
                        }
                        // appendFactory keeps the default heading spans and adds the text color on
                        // top of them.
                        builder.appendFactory(PopupType::class.java) { configuration, props ->
                            createForegroundSpan(
                                markwon = this@WhatsNewPostMarkwon,
                                configuration = configuration,
                                props = props
                            )
                        }
                        builder.setFactory(BlockQuote::class.java) { configuration, props ->
                            createBlockQuoteSpans(
                                markwon = this@WhatsNewPostMarkwon,
                                spansBuilder = builder,
                                configuration = configuration,
                                props = props
                            )
                        }
                        // Replaces the default link span so that clicks also reach onLinkClick.
                        builder.setFactory(Link::class.java) { configuration, props ->
                            createLinkSpan(markwon = this@WhatsNewPostMarkwon, configuration = configuration, prop = props)
                        }
                        builder.setFactory(MoneyFormatter::class.java) { configuration, props ->
                            createImageSpan(
                                markwon = this@WhatsNewPostMarkwon,
                                configuration = configuration,
                                props = props
                            )
                        }
                        // Must come after the setFactory call above, because setFactory for the
                        // same node type would drop this appended factory and leave images
                        // uncentered.
                        builder.appendFactory(MoneyFormatter::class.java) { configuration, props ->
                            createCenterAlignSpan(configuration = configuration, props = props)
                        }
                    }

                }
            )
            .build()
    }

    private fun createLinkSpan(
        markwon: WhatsNewPostMarkwon,
        configuration: MarkwonConfiguration,
        prop: RenderProps
    ): Any {
        // The !! throws NullPointerException when the render props carry no link destination.
        val url = prop.get(CoreProps.LINK_DESTINATION)!!
        return object : URLSpanNoUnderline(url) {
            override fun onClick(widget: View) {
                super.onClick(widget)
                // this.url is the span's own URL, which is the destination read above.
                markwon.onLinkClick(this.url)
            }
        }
    }

    private fun createCenterAlignSpan(
        configuration: MarkwonConfiguration,
        props: RenderProps
    ): AlignmentSpan {
        // Both parameters are unused, so every image gets the same centered alignment.
        return AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
    }

    private fun configureTypography(builder: MarkwonTheme.Builder) {
        builder.headingTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
        builder.headingTextSizeMultipliers(headingScales)
        // Sets the height of the break line drawn under headings to zero.
        builder.headingBreakHeight(0)
    }

    private fun createItalicSpans(
        markwon: WhatsNewPostMarkwon,
        configuration: MarkwonConfiguration,
        props: RenderProps
    ): Array<Any> {
        // Returns both spans as one array, so each emphasis range gets italics plus the accent
        // theme span.
        return arrayOf(
            StyleSpan(Typeface.ITALIC),
            AccentThemeSpan(markwon.accentTheme)
        )
    }

    private fun createForegroundSpan(
        markwon: WhatsNewPostMarkwon,
        configuration: MarkwonConfiguration,
        props: RenderProps
    ): ForegroundColorSpan {
        return ForegroundColorSpan(markwon.textPrimaryColor)
    }

    private fun createBlockQuoteSpans(
        markwon: WhatsNewPostMarkwon,
        spansBuilder: MarkwonSpansFactory.Builder,
        configuration: MarkwonConfiguration,
        props: RenderProps
    ): Any? {
        // Builds a new configuration for each block quote from spacedTheme and the current
        // factories. The library block quote factory then draws with the wider quote width instead
        // of the main theme.
        val quoteConfiguration: MarkwonConfiguration = MarkwonConfiguration.builder().build(markwon.spacedTheme, spansBuilder.build())
        return BlockQuoteSpanFactory().getSpans(quoteConfiguration, props)
    }

    private fun createImageSpan(
        markwon: WhatsNewPostMarkwon,
        configuration: MarkwonConfiguration,
        props: RenderProps
    ): AsyncDrawableSpan {
        // require throws when the image node has no destination.
        val destination = ImageProps.DESTINATION.require(props)
        val loader = configuration.asyncDrawableLoader()
        val sizeResolver = configuration.imageSizeResolver()
        // Only the width is set. The height is null, so the size resolver decides it.
        val width = markwon.createRelativeSize()
        val imageSize = ImageSize(width, null)
        val drawable = AsyncDrawable(
            destination,
            loader,
            sizeResolver,
            imageSize
        )
        // The span uses the theme of the active configuration, not accentTheme or spacedTheme.
        val theme: MarkwonTheme = configuration.theme()
        // Falls back to false when the prop is absent.
        val replacementTextIsLink: Boolean = ImageProps.REPLACEMENT_TEXT_IS_LINK.get(props, false)
        return AsyncDrawableSpan(
            theme,
            drawable,
            2,
            replacementTextIsLink
        )
    }

    // Image width in percent: full width in portrait, half of it otherwise.
    private fun createRelativeSize(): ImageSize.Dimension {
        val width = if (context.isPortrait()) 100.0f else 50.0f
        return ImageSize.Dimension(width, "%")
    }

    fun setMarkdown(textView: TextView, markdown: String) {
        // Parses the Markdown, renders it and applies the spans to textView in one call, using the
        // shared markwon instance.
        markwon.setMarkdown(textView, markdown)
    }
}
