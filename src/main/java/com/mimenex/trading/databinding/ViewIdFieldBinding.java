/*
 * Binds the ID field layout, a LinearLayout root with one required LabelTextTiles child; inflate
 * passes the new view to bind, which casts the root, finds the child and builds the binding.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.text.tiles.LabelTextTiles;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewIdFieldBinding implements ViewBinding {
  /**
   * Same object as idButtonRoot; both come from the cast root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idButtonRoot;

  @NonNull
  public final LabelTextTiles idTextTiles;

  @NonNull
  public static ViewIdFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ViewIdFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_id_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private ViewIdFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idButtonRoot, @NonNull LabelTextTiles idTextTiles) {
    this.rootView = rootView;
    this.idButtonRoot = idButtonRoot;
    this.idTextTiles = idTextTiles;
  }

  @NonNull
  public static ViewIdFieldBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong type throws ClassCastException
    // before a missing child is checked.
    LinearLayout idButtonRoot = (LinearLayout) rootView;

    int id = R.id.idTextTiles;
    LabelTextTiles idTextTiles = ViewBindings.findChildViewById(rootView, id);
    // With a single required child no labeled block is needed; the failure is thrown here with the
    // full resource name of the ID.
    if (idTextTiles == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewIdFieldBinding((LinearLayout) rootView, idButtonRoot, idTextTiles);
  }
}
