// Stand-in for the Zendesk Messaging SDK's help-article viewer sheet (not served here): a bottom sheet
// showing the article's web page.
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BrisaTorViewerBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply { arguments?.getString(ARG_URL)?.let { loadUrl(it) } }

    companion object {
        const val ARG_URL = "ArticleViewer.ARG_URL"

        @JvmStatic
        fun newInstance(url: String) = BrisaTorViewerBottomSheetFragment().apply { arguments = bundleOf(ARG_URL to url) }
    }
}
