/*
 * Binds the view_popup_bonus layout, a ConstraintLayout root with a header, an image and a timer
 * text. inflate builds the tree and passes it to bind, which casts the root, looks up the three
 * children by id in turn, and returns a binding holding them or throws naming the first missing
 * id. rootView and bonusPopupRoot refer to the same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPopupBonusBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout bonusPopupRoot;

   @NonNull
   public final TextView popupHeader;

   @NonNull
   public final ImageView popupImage;

   @NonNull
   public final TextView popupTimer;

   @NonNull
   public static ViewPopupBonusBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public View getRoot() {
      return this.getRootView();
   }

   @NonNull
   public static ViewPopupBonusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // false keeps the inflater from attaching; the parent only supplies layout params, and
      // addView below attaches when asked, which throws NullPointerException on a null parent.
      View root = inflater.inflate(R.layout.view_popup_bonus, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public ConstraintLayout getRootView() {
      return this.rootView;
   }

   private ViewPopupBonusBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bonusPopupRoot,
         @NonNull TextView popupHeader, @NonNull ImageView popupImage, @NonNull TextView popupTimer) {
      this.rootView = rootView;
      this.bonusPopupRoot = bonusPopupRoot;
      this.popupHeader = popupHeader;
      this.popupImage = popupImage;
      this.popupTimer = popupTimer;
   }

   @NonNull
   public static ViewPopupBonusBinding bind(@NonNull View view) {
      int id;
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child is present.
      ConstraintLayout _bonusPopupRoot = (ConstraintLayout) view;
      TextView popupHeader = (TextView) ViewBindings.findChildViewById(view, R.id.popupHeader);

      // Checks run popupHeader, popupImage, popupTimer and stop at the first miss, so with the
      // header and timer both absent only the header is named.
      if (popupHeader == null) {
         id = R.id.popupHeader;
      } else {
         ImageView popupImage = (ImageView) ViewBindings.findChildViewById(view, R.id.popupImage);
         if (popupImage == null) {
            id = R.id.popupImage;
         } else {
            TextView popupTimer = (TextView) ViewBindings.findChildViewById(view, R.id.popupTimer);
            if (popupTimer == null) {
               id = R.id.popupTimer;
            } else {
               return new ViewPopupBonusBinding((ConstraintLayout) view, _bonusPopupRoot, popupHeader, popupImage,
                     popupTimer);
            }
         }
      }

      // getResourceName gives the package:type/name form, for example "<package>:id/popupTimer",
      // appended to the message.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
