/*
 * Wraps the view tree of the trading signals description layout and exposes its RecyclerView and
 * ShadingButtonsView as typed fields. Both inflate overloads finish in bind, which can also be
 * called directly on a view already inflated from that layout. bind finds every required child
 * before it constructs anything, and it throws rather than return a partial binding, so each
 * public field is non-null once an instance exists.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ShadingButtonsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_trading_signals_description. The layout's root FrameLayout is held
 * twice, as rootView and as dorveMexDescriptionRoot, and both always refer to the same
 * object.
 */
public final class FragmentDorveMexDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public final FrameLayout dorveMexDescriptionRoot;

  @NonNull
  public static FragmentDorveMexDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params and the returned
    // view is the layout root that bind casts. Attaching is done by hand below and fails when
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_trading_signals_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentDorveMexDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }


  private FragmentDorveMexDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShadingButtonsView shadingButtonsView,
      @NonNull FrameLayout dorveMexDescriptionRoot) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shadingButtonsView = shadingButtonsView;
    this.dorveMexDescriptionRoot = dorveMexDescriptionRoot;
  }

  @NonNull
  public static FragmentDorveMexDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so a break lands on the error path with the missing view's
    // id. recyclerView is checked first, so it is the one reported when both children are absent.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadingButtonsView;
      ShadingButtonsView shadingButtonsView = (ShadingButtonsView) ViewBindings.findChildViewById(rootView, id);
      if (shadingButtonsView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException, and only after both
      // children were found.
      FrameLayout dorveMexDescriptionRoot = (FrameLayout) rootView;

      return new FragmentDorveMexDescriptionBinding((FrameLayout) rootView, recyclerView,
          shadingButtonsView, dorveMexDescriptionRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
