/*
 * Binds the view_need_update layout, a LinearLayout root holding an update button, an icon, a
 * title and a subtitle. inflate creates the tree and passes it to bind, which finds each child by
 * id and either returns a binding whose public final fields expose them, or throws with the name
 * of the first id it could not find. rootView and updateLayoutRoot are the same root object.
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
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNeedUpdateBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ScalableButton updateButton;

   @NonNull
   public final ImageView updateIcon;

   @NonNull
   public final LinearLayout updateLayoutRoot;

   @NonNull
   public final TextView updateSubtitle;

   @NonNull
   public final TextView updateTitle;

   @NonNull
   public static ViewNeedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is passed, so the root takes no layout params from a container and is left
      // detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public View getRoot() {
      return this.getRootView();
   }

   @NonNull
   public static ViewNeedUpdateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // false keeps the inflater from attaching the view; the parent only supplies layout params,
      // and addView below attaches when requested, which fails with NullPointerException if parent
      // is null.
      View root = inflater.inflate(R.layout.view_need_update, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public LinearLayout getRootView() {
      return this.rootView;
   }

   private ViewNeedUpdateBinding(@NonNull LinearLayout rootView, @NonNull ScalableButton updateButton,
         @NonNull ImageView updateIcon, @NonNull LinearLayout updateLayoutRoot, @NonNull TextView updateSubtitle,
         @NonNull TextView updateTitle) {
      this.rootView = rootView;
      this.updateButton = updateButton;
      this.updateIcon = updateIcon;
      this.updateLayoutRoot = updateLayoutRoot;
      this.updateSubtitle = updateSubtitle;
      this.updateTitle = updateTitle;
   }

   @NonNull
   public static ViewNeedUpdateBinding bind(@NonNull View view) {
      int id;
      // findChildViewById looks below view only; a found view must also match the cast type, here
      // ScalableButton, or ClassCastException is thrown.
      ScalableButton updateButton = (ScalableButton) ViewBindings.findChildViewById(view, R.id.updateButton);

      // Checks go updateButton, updateIcon, updateSubtitle, updateTitle and stop at the first
      // miss, so if both updateIcon and updateTitle are absent, only updateIcon is named.
      if (updateButton == null) {
         id = R.id.updateButton;
      } else {
         ImageView updateIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.updateIcon);
         if (updateIcon == null) {
            id = R.id.updateIcon;
         } else {
            // The root cast comes after two children were found, so a missing button or icon is
            // reported before a wrong root type would be.
            LinearLayout _updateLayoutRoot = (LinearLayout) view;
            TextView updateSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.updateSubtitle);
            if (updateSubtitle == null) {
               id = R.id.updateSubtitle;
            } else {
               TextView updateTitle = (TextView) ViewBindings.findChildViewById(view, R.id.updateTitle);
               if (updateTitle == null) {
                  id = R.id.updateTitle;
               } else {
                  return new ViewNeedUpdateBinding((LinearLayout) view, updateButton, updateIcon, _updateLayoutRoot, updateSubtitle, updateTitle);
               }
            }
         }
      }

      // getResourceName gives the package:type/name form, for example "<package>:id/updateTitle",
      // which is appended to the message.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
