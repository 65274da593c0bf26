/*
 * Binds the drawing-tool list item to typed fields. inflate builds the view tree from
 * R.layout.adapter_item_drawing_tool and hands its root to bind. bind casts that root to
 * MaterialCardView and looks up the icon and name children beneath it. Callers that already hold
 * an inflated view can call bind directly and skip inflation.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemDrawingToolBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView drawingToolRoot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private AdapterItemDrawingToolBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView drawingToolRoot, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.drawingToolRoot = drawingToolRoot;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDrawingToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_* attributes on the XML root are not applied, so the returned
    // card has no parent layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDrawingToolBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, because with true it would return the
    // parent instead of the new card. bind needs the card, so it is added to the parent by hand
    // instead. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_item_drawing_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDrawingToolBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break reports the first missing child: with icon
    // present and name absent, the message names R.id.name.
    missingId: {
      MaterialCardView drawingToolRoot = (MaterialCardView) rootView;

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new AdapterItemDrawingToolBinding((MaterialCardView) rootView, drawingToolRoot, icon,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
