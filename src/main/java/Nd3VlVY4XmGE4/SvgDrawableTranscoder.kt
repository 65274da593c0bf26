/*
 * Renders a decoded SVG document to a picture once and wraps it in a PictureDrawable. The result
 * goes into a SimpleResource, which is how Glide's SVG pipeline gets a drawable out of the decoded
 * document.
 */
package Nd3VlVY4XmGE4

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import vectorimage.FlowCollector

/** Turns a decoded SVG document into a drawable that draws its picture. */
class SvgDrawableTranscoder : ResourceTranscoder<FlowCollector, PictureDrawable> {

    override fun transcode(toTranscode: Resource<FlowCollector>, options: Options): Resource<PictureDrawable> =
        SimpleResource(PictureDrawable(toTranscode.get().renderToPicture()))
}
