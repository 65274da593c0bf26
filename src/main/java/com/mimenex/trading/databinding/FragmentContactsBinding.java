/*
 * Wraps one inflated fragment_contacts view tree. bind finds the error view, the list, and an
 * included progress-bar layout, which is wrapped by its own binding class. It builds the object
 * only if every lookup succeeds, and otherwise throws naming the first id not found.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TryAgainView contactsErrorView;

  @NonNull
  public final RecyclerView contactsListView;

  /**
   * A wrapper produced by ViewProgressbarBinding.bind from the included view, not the view itself.
   */
  @NonNull
  public final ViewProgressbarBinding contactsProgressBar;

  @NonNull
  public final FrameLayout contactsRoot;

  private FragmentContactsBinding(@NonNull FrameLayout rootView,
      @NonNull TryAgainView contactsErrorView, @NonNull RecyclerView contactsListView,
      @NonNull ViewProgressbarBinding contactsProgressBar, @NonNull FrameLayout contactsRoot) {
    this.rootView = rootView;
    this.contactsErrorView = contactsErrorView;
    this.contactsListView = contactsListView;
    this.contactsProgressBar = contactsProgressBar;
    this.contactsRoot = contactsRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A non-null parent only provides layout params, and
    // addView below attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.contactsErrorView;
      TryAgainView contactsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (contactsErrorView == null) {
        break missingId;
      }

      id = R.id.contactsListView;
      RecyclerView contactsListView = ViewBindings.findChildViewById(rootView, id);
      if (contactsListView == null) {
        break missingId;
      }

      id = R.id.contactsProgressBar;
      // Found as a plain View, since it is only passed on to ViewProgressbarBinding.bind.
      View contactsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contactsProgressBar == null) {
        break missingId;
      }
      ViewProgressbarBinding binding_contactsProgressBar = ViewProgressbarBinding.bind(contactsProgressBar);

      // The root is cast last, so a root of the wrong type throws ClassCastException only after
      // all three children were found.
      FrameLayout contactsRoot = (FrameLayout) rootView;

      return new FragmentContactsBinding((FrameLayout) rootView, contactsErrorView,
          contactsListView, binding_contactsProgressBar, contactsRoot);
    }
    // Reached only through break, with id left on the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
