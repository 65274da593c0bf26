/*
 * Binds a paragraph row of a number label and a text label. bind finds both text views under the
 * root and stores them with the root, which also fills paragraphRoot, then returns the holder.
 * inflate creates the row from its layout and passes it to bind. A missing label makes bind throw
 * a NullPointerException naming its id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final LinearLayout paragraphRoot;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public static AdapterItemParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemParagraphBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private AdapterItemParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numberLabel, @NonNull LinearLayout paragraphRoot,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.numberLabel = numberLabel;
    this.paragraphRoot = paragraphRoot;
    this.textLabel = textLabel;
  }

  @NonNull
  public static AdapterItemParagraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // numberLabel is checked before textLabel, so if both are absent the error names numberLabel.
    missingId: {
      id = R.id.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      // The cast runs only after numberLabel is found; a root that is not a LinearLayout then
      // fails here with ClassCastException.
      LinearLayout paragraphRoot = (LinearLayout) rootView;

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // Both labels are known to be non-null at this point, and paragraphRoot and rootView refer
      // to the same LinearLayout.
      return new AdapterItemParagraphBinding((LinearLayout) rootView, numberLabel, paragraphRoot,
          textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
