package Nd3VlVY4XmGE4

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import org.xmlpull.v1.XmlPullParserException
import vectorimage.FlowCollector
import java.io.IOException
import java.io.InputStream

/** Decodes a stream that Glide loads into an SVG document; text that is no XML fails the load. */
class SvgStreamDecoder : ResourceDecoder<InputStream, FlowCollector> {

    override fun handles(source: InputStream, options: Options): Boolean = true

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<FlowCollector> =
        try {
            SimpleResource(FlowCollector.getFromInputStream(source))
        } catch (e: XmlPullParserException) {
            throw IOException("Cannot load SVG from stream", e)
        }
}
