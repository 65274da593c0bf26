/*
 * Shows one post by the id in its arguments and hands every user action to the
 * WhatsNewPostPresenter made by the PresenterFactory: retry, scroll progress, deep link, like or
 * dislike, and clicked links. The four overridden state methods at the end switch the progress
 * bar, the content group and the error view, with onEmptyState showing the same as onDataState.
 * showPost fills the content once a post arrives.
 */
package com.mimenex.trading.modules.whatsnew.post

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.di3.ScreenComponentProvider
import app.whatsnew.WhatsNewPost
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentWhatsNewPostBinding
import com.mimenex.trading.modules.loadable.content.LoadableContentFragment
import presenters.PresenterFactory
import snackbar.showError
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * One what's-new post: its picture, title, date and markdown body, the like and dislike buttons
 * and the "try it" button that follows the post's deep link.
 */
class WhatsNewPostFragment : LoadableContentFragment<WhatsNewPostPresenter>(
    R.layout.fragment_whats_new_post,
    PresenterFactory { ScreenComponentProvider.requireValue().whatsNewPostPresenter() },
) {

    private val binding by FragmentViewBindingProperty { fragment: WhatsNewPostFragment ->
        BindFragmentFunction(ViewBindingReflector(FragmentWhatsNewPostBinding::class.java))
            .invoke(fragment) as FragmentWhatsNewPostBinding
    }

    // Only newInstance puts ARG_POST_ID into the arguments.
    val postId: String by lazy { StringArgument(this, ARG_POST_ID, null).invoke() as String }

    private val markwon by lazy { WhatsNewPostMarkwon(requireContext(), OnLinkClickedAction(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SetSharedElementTransitionsAction(this).invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            whatsNewPostContent.errorView.setOnRetryClickListener { presenter.retryPost(postId) }
            // Reports how far down the reader has got. scrollY plus the view's height is the
            // bottom edge of what is shown, compared with the full height of the child. For
            // example, scrollY 800, view 1200 and content 2000 give 2000 of 2000, so the end has
            // been reached.
            postScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, _, scrollY, _, _ ->
                presenter.onContentScrolled(postId, scrollY + scrollView.height, scrollView.getChildAt(0).height)
            })
        }
        super.onViewCreated(view, savedInstanceState)
    }

    fun showPost(post: WhatsNewPost?) {
        // A null post leaves the content shown as it is.
        post ?: return
        with(binding.whatsNewPostContent) {
            header.titleText.text = post.title
            header.createTimeText.text = post.date
            markwon.setMarkdown(bodyText, post.body)
            // The button shows only when the post has a deep link, and the click checks again and
            // does nothing without one.
            tryItButton.isVisible = post.deepLink != null
            tryItButton.text = post.deepLinkName
            tryItButton.setOnClickListener { post.deepLink?.let { presenter.openDeepLink(it, post.id) } }
            likeButton.bind(post.likeButtonVO)
            dislikeButton.bind(post.dislikeButtonVO)
            // wasSelected comes from the post captured by this showPost call, so it reflects the
            // state at the last bind, not any tap since then.
            likeButton.setOnClickListener {
                likeButton.markNextChangeAnimated()
                presenter.onLikeClicked(post.id, isLike = true, wasSelected = post.likeButtonVO.isSelected)
            }
            dislikeButton.setOnClickListener {
                dislikeButton.markNextChangeAnimated()
                presenter.onLikeClicked(post.id, isLike = false, wasSelected = post.dislikeButtonVO.isSelected)
            }
        }
        // The image request, if there is one, loads into the toolbar image, which sits outside the
        // content group.
        post.imageRequest?.into(binding.toolbarImage)
    }

    fun showMessage(@StringRes message: Int) {
        requireView().showError(message)
    }

    fun onLinkClicked(url: String) {
        // Links are reported with postId from the arguments, not with the id of a shown post.
        presenter.sharePost(postId, url)
    }

    override fun onLoadingState() = with(binding.whatsNewPostContent) {
        progressBar.isVisible = true
        postContentGroup.isVisible = false
        errorView.hide()
    }

    override fun onDataState() = with(binding.whatsNewPostContent) {
        progressBar.isVisible = false
        postContentGroup.isVisible = true
        errorView.hide()
    }

    // An empty result shows the content group, the same as data does.
    override fun onEmptyState() = onDataState()

    // The error view gets its texts before it is shown, and its retry asks again for postId.
    override fun onErrorState() = with(binding.whatsNewPostContent) {
        progressBar.isVisible = false
        postContentGroup.isVisible = false
        errorView.showError(R.string.unknown_error, R.string.try_again)
        errorView.show()
    }

    companion object {
        private const val ARG_POST_ID = "post_id"

        fun newInstance(postId: String) = WhatsNewPostFragment().apply {
            arguments = bundleOf(ARG_POST_ID to postId)
        }
    }
}
