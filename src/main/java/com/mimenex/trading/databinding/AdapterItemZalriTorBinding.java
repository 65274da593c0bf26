/*
 * Inflates R.layout.adapter_item_doc_verification; the layout name differs from the class name, so
 * that is the resource this binding reads. bind looks up docBadgeIcon, docBadgeText,
 * docDescription and docName in that order, then casts the root. If a child is not found, the
 * chain stops and bind throws a NullPointerException naming it.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of one document verification row. Every field is non-null once bind returns, and
 * zalriTorItemRoot is the same LinearLayout that getRoot() returns.
 */
public final class AdapterItemZalriTorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView docBadgeIcon;

  @NonNull
  public final TextView docBadgeText;

  @NonNull
  public final TextView docDescription;

  @NonNull
  public final TextView docName;

  @NonNull
  public final LinearLayout zalriTorItemRoot;

  private AdapterItemZalriTorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView docBadgeIcon, @NonNull TextView docBadgeText,
      @NonNull TextView docDescription, @NonNull TextView docName,
      @NonNull LinearLayout zalriTorItemRoot) {
    this.rootView = rootView;
    this.docBadgeIcon = docBadgeIcon;
    this.docBadgeText = docBadgeText;
    this.docDescription = docDescription;
    this.docName = docName;
    this.zalriTorItemRoot = zalriTorItemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemZalriTorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not applied, and the row is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemZalriTorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout, not the parent, is returned to bind. Attaching
    // happens afterwards, only on request.
    View root = inflater.inflate(R.layout.adapter_item_doc_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemZalriTorBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error names the first missing view: with docDescription
    // and docName both absent, the message names docDescription.
    int id;
    missingId: {
      id = R.id.docBadgeIcon;
      ImageView docBadgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (docBadgeIcon == null) {
        break missingId;
      }

      id = R.id.docBadgeText;
      TextView docBadgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (docBadgeText == null) {
        break missingId;
      }

      id = R.id.docDescription;
      TextView docDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (docDescription == null) {
        break missingId;
      }

      id = R.id.docName;
      TextView docName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A missing child is therefore
      // reported before a wrong root class, which throws ClassCastException.
      LinearLayout zalriTorItemRoot = (LinearLayout) rootView;

      return new AdapterItemZalriTorBinding((LinearLayout) rootView, docBadgeIcon,
          docBadgeText, docDescription, docName, zalriTorItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
