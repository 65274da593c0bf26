/*
 * Binds the view_no_available_assets layout, a LinearLayout root holding an image, a title and a
 * subtitle. inflate creates the tree and hands it to bind, which finds each child by id and builds
 * the binding through the private constructor, or throws naming the first missing id. rootView and
 * noAssetsViewRoot hold the same root object.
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

public final class ViewNoAvailableAssetsBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView noAssetsImage;

   @NonNull
   public final TextView noAssetsSubtitle;

   @NonNull
   public final TextView noAssetsTitle;

   @NonNull
   public final LinearLayout noAssetsViewRoot;

   @NonNull
   public static ViewNoAvailableAssetsBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent the root gets no container layout params and is not attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public View getRoot() {
      return this.getRootView();
   }

   @NonNull
   public static ViewNoAvailableAssetsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // false stops the inflater from attaching; the parent only lends layout params, and addView
      // below attaches on request, needing a non-null parent.
      View root = inflater.inflate(R.layout.view_no_available_assets, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public LinearLayout getRootView() {
      return this.rootView;
   }

   private ViewNoAvailableAssetsBinding(@NonNull LinearLayout rootView, @NonNull ImageView noAssetsImage,
         @NonNull TextView noAssetsSubtitle, @NonNull TextView noAssetsTitle,
         @NonNull LinearLayout noAssetsViewRoot) {
      this.rootView = rootView;
      this.noAssetsImage = noAssetsImage;
      this.noAssetsSubtitle = noAssetsSubtitle;
      this.noAssetsTitle = noAssetsTitle;
      this.noAssetsViewRoot = noAssetsViewRoot;
   }

   @NonNull
   public static ViewNoAvailableAssetsBinding bind(@NonNull View view) {
      int id;
      // findChildViewById searches under view but not view itself; null means the layout lacks
      // that id, and a view of another type fails the cast.
      ImageView noAssetsImage = (ImageView) ViewBindings.findChildViewById(view, R.id.noAssetsImage);

      // Lookups go noAssetsImage, noAssetsSubtitle, noAssetsTitle and stop at the first miss; if
      // the image and title are both absent, only the image id is reported.
      if (noAssetsImage == null) {
         id = R.id.noAssetsImage;
      } else {
         TextView noAssetsSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.noAssetsSubtitle);
         if (noAssetsSubtitle == null) {
            id = R.id.noAssetsSubtitle;
         } else {
            TextView noAssetsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.noAssetsTitle);
            if (noAssetsTitle == null) {
               id = R.id.noAssetsTitle;
            } else {
               // The root is cast only after all three children are found, so a missing child is
               // reported before a wrong root type, which throws ClassCastException here.
               LinearLayout _noAssetsViewRoot = (LinearLayout) view;
               return new ViewNoAvailableAssetsBinding((LinearLayout) view, noAssetsImage, noAssetsSubtitle,
                     noAssetsTitle, _noAssetsViewRoot);
            }
         }
      }

      // getResourceName yields the package:type/name form, so the message ends like
      // "<package>:id/noAssetsTitle".
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
