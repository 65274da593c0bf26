/*
 * Binds the alligator indicator setting row, whose root is kept as a plain View, with a TextView
 * name and two MellaRio children for offset and period. The inflate overloads hand the new view to
 * bind. Bind finds the three children by ID in order and builds the binding, or throws naming the
 * first one missing.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.digit.field.MellaRio;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewIndicatorSettingAlligatorBinding implements ViewBinding {
  /**
   * Typed as View, so no cast is needed; alligatorSettingsItemRoot holds the same object.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View alligatorSettingsItemRoot;

  @NonNull
  public final TextView settingName;

  @NonNull
  public final MellaRio settingOffset;

  @NonNull
  public final MellaRio settingPeriod;

  @NonNull
  public static ViewIndicatorSettingAlligatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndicatorSettingAlligatorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the flag decides attaching, and true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_indicator_setting_alligator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewIndicatorSettingAlligatorBinding(@NonNull View rootView,
      @NonNull View alligatorSettingsItemRoot, @NonNull TextView settingName,
      @NonNull MellaRio settingOffset, @NonNull MellaRio settingPeriod) {
    this.rootView = rootView;
    this.alligatorSettingsItemRoot = alligatorSettingsItemRoot;
    this.settingName = settingName;
    this.settingOffset = settingOffset;
    this.settingPeriod = settingPeriod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndicatorSettingAlligatorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block, with id still set to the ID being
    // sought.
    missingId: {
      id = R.id.settingName;
      TextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      id = R.id.settingOffset;
      MellaRio settingOffset = ViewBindings.findChildViewById(rootView, id);
      if (settingOffset == null) {
        break missingId;
      }

      id = R.id.settingPeriod;
      MellaRio settingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (settingPeriod == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and alligatorSettingsItemRoot.
      return new ViewIndicatorSettingAlligatorBinding(rootView, rootView, settingName,
          settingOffset, settingPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
