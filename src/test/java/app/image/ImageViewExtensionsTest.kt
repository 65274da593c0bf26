package app.image

import android.app.Application
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageViewExtensionsTest {

    @Test
    fun svgLoadKeepsItsOwnListenerBesideTheReadyOne() {
        val view = ImageView(RuntimeEnvironment.getApplication())
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // A load with no address fails at once; the SVG listener then takes the view off the software layer.
        view.loadImage(UrlSvgImageData(null))
        assertEquals(View.LAYER_TYPE_NONE, view.layerType)
    }
}
