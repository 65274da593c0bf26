/*
 * Binds view_more_button, whose whole layout is a single ImageView; bind rejects null, casts the
 * view and stores it as both rootView and moreButtonRoot, and both inflate overloads end in bind.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewMoreButtonBinding implements ViewBinding {
   @NonNull
   private final ImageView rootView;

   @NonNull
   public final ImageView moreButtonRoot;

   @NonNull
   public static ViewMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public View getRoot() {
      // Returns the ImageView from getRootView typed as View, as ViewBinding requires.
      return this.getRootView();
   }

   @NonNull
   public static ViewMoreButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // false stops the inflater from attaching; addView below attaches when asked, which needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.view_more_button, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public ImageView getRootView() {
      return this.rootView;
   }

   private ViewMoreButtonBinding(@NonNull ImageView rootView, @NonNull ImageView moreButtonRoot) {
      this.rootView = rootView;
      this.moreButtonRoot = moreButtonRoot;
   }

   @NonNull
   public static ViewMoreButtonBinding bind(@NonNull View view) {
      // Null fails with a NullPointerException naming rootView; any view that is not an ImageView
      // fails the cast below with ClassCastException.
      if (view == null) {
         throw new NullPointerException("rootView");
      } else {
         ImageView _moreButtonRoot = (ImageView) view;
         return new ViewMoreButtonBinding((ImageView) view, _moreButtonRoot);
      }
   }
}
