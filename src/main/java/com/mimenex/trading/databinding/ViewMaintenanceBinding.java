/*
 * Binds the view_maintenance layout, a LinearLayout root with one required ScalableButton child.
 * inflate builds the tree and passes it to bind, which finds the button by id and returns a
 * binding holding the root twice, as rootView and maintenanceViewRoot, plus the button, or throws
 * if the button is absent.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMaintenanceBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final LinearLayout maintenanceViewRoot;

   @NonNull
   public final ScalableButton toMobileWebButton;

   @NonNull
   public static ViewMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the root gets no layout params from a container and is not
      // attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public View getRoot() {
      return this.getRootView();
   }

   @NonNull
   public static ViewMaintenanceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // false keeps the inflater from attaching; addView below does it when requested, and then
      // parent must be non-null.
      View root = inflater.inflate(R.layout.view_maintenance, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public LinearLayout getRootView() {
      return this.rootView;
   }

   private ViewMaintenanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout maintenanceViewRoot,
         @NonNull ScalableButton toMobileWebButton) {
      this.rootView = rootView;
      this.maintenanceViewRoot = maintenanceViewRoot;
      this.toMobileWebButton = toMobileWebButton;
   }

   @NonNull
   public static ViewMaintenanceBinding bind(@NonNull View view) {
      // The root is cast before the child lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the button is present.
      LinearLayout _maintenanceViewRoot = (LinearLayout) view;
      // The search covers views below the root only; a found view must also be a ScalableButton or
      // the cast throws.
      ScalableButton _toMobileWebButton = (ScalableButton) ViewBindings.findChildViewById(view,
            R.id.toMobileWebButton);
      if (_toMobileWebButton == null) {
         // With a single required child the missing id is already known, so no id variable is
         // tracked.
         String missingId = view.getResources().getResourceName(R.id.toMobileWebButton);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new ViewMaintenanceBinding((LinearLayout) view, _maintenanceViewRoot, _toMobileWebButton);
      }
   }
}
