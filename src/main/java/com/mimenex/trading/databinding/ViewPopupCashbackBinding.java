/*
 * Inflates or adopts the view_popup_cashback tree and exposes its root and three children through
 * public final fields. Both inflate overloads end in bind, which casts the root, finds
 * popupHeader, popupImage and popupText by id in that order, and calls the private constructor
 * once all are found. The first missing child stops the search and becomes a NullPointerException
 * naming its id.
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

/**
 * Binds view_popup_cashback. The root ConstraintLayout is kept as both rootView and
 * cyraZoPopupRoot, and header, image and text are required.
 */
public final class ViewPopupCashbackBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout cyraZoPopupRoot;

   @NonNull
   public final TextView popupHeader;

   @NonNull
   public final ImageView popupImage;

   @NonNull
   public final TextView popupText;

   @NonNull
   public static ViewPopupCashbackBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent the root gets no container layout params and is left detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public View getRoot() {
      return this.getRootView();
   }

   @NonNull
   public static ViewPopupCashbackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // false stops the inflater from attaching; the parent only lends layout params, and addView
      // below attaches when requested, needing a non-null parent.
      View root = inflater.inflate(R.layout.view_popup_cashback, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public ConstraintLayout getRootView() {
      return this.rootView;
   }

   private ViewPopupCashbackBinding(@NonNull ConstraintLayout rootView,
         @NonNull ConstraintLayout cyraZoPopupRoot, @NonNull TextView popupHeader,
         @NonNull ImageView popupImage, @NonNull TextView popupText) {
      this.rootView = rootView;
      this.cyraZoPopupRoot = cyraZoPopupRoot;
      this.popupHeader = popupHeader;
      this.popupImage = popupImage;
      this.popupText = popupText;
   }

   @NonNull
   public static ViewPopupCashbackBinding bind(@NonNull View view) {
      int id;
      // The root cast comes before the child lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before any missing child is reported.
      ConstraintLayout _cyraZoPopupRoot = (ConstraintLayout) view;
      // findChildViewById looks below view only; a null result means the layout has no such id,
      // and a view of another type fails the cast.
      TextView popupHeader = (TextView) ViewBindings.findChildViewById(view, R.id.popupHeader);

      // Once a lookup misses, the later ones are skipped, so with the image and text both absent
      // only popupImage is reported.
      if (popupHeader == null) {
         id = R.id.popupHeader;
      } else {
         ImageView popupImage = (ImageView) ViewBindings.findChildViewById(view, R.id.popupImage);
         if (popupImage == null) {
            id = R.id.popupImage;
         } else {
            TextView popupText = (TextView) ViewBindings.findChildViewById(view, R.id.popupText);
            if (popupText == null) {
               id = R.id.popupText;
            } else {
               return new ViewPopupCashbackBinding((ConstraintLayout) view, _cyraZoPopupRoot, popupHeader,
                     popupImage, popupText);
            }
         }
      }

      // getResourceName turns the id into package:type/name, so the message ends like
      // "<package>:id/popupText".
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
