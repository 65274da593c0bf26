// Stand-in for the Zendesk Messaging SDK's help-article viewer sheet (not served here): the SDK's views for the
// project's article viewer view model (from the factory that the project's messaging graph injects): the article's
// title over its web page; a link the viewer hands out opens in the browser.
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import brisator.BrisaTorViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.LocalMessaging

class BrisaTorViewerBottomSheetFragment : BottomSheetDialogFragment() {

    internal var viewModelFactory: BrisaTorViewModelFactory? = null

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory!!)[BrisaTorViewModel::class.java] }

    private lateinit var title: TextView
    private lateinit var page: WebView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LocalMessaging.graph(context).brisaTorViewerFactory.create(this, arguments).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        title = TextView(requireContext())
        page = WebView(requireContext())
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(page)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                if (state is CashierCouponsRepository.Loaded) {
                    title.text = state.articleId
                    page.loadUrl(state.url)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is ConnectionManager.OpenLink -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                    is ConnectionManager.Close, ConnectionManager.ArticleUnavailable -> dismiss()
                }
            }
        }
        if (savedInstanceState == null) arguments?.getString(ARG_URL)?.let { viewModel.onAction(BrisaTorAction.ArticleLink(it)) }
    }

    companion object {
        const val ARG_URL = "ArticleViewer.ARG_URL"

        @JvmStatic
        fun newInstance(url: String) = BrisaTorViewerBottomSheetFragment().apply { arguments = bundleOf(ARG_URL to url) }
    }
}
