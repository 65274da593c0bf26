/*
 * Binds the view_invite_friend_step_card layout, a LinearLayout root holding a header, a
 * description and start and end icons. inflate builds the view tree and hands it to bind, which
 * looks up each required child by id and either builds the binding through the private constructor
 * or throws, naming the first id it could not find. Callers then set text and images through the
 * public final fields, which are fixed once the binding exists.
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

public final class ViewInviteFriendStepCardBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView description;

   @NonNull
   public final ImageView endIcon;

   @NonNull
   public final TextView header;

   @NonNull
   public final LinearLayout inviteFriendStepCardRoot;

   @NonNull
   public final ImageView startIcon;

   @NonNull
   public static ViewInviteFriendStepCardBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root gets no layout params from a container and stays detached until
      // the caller adds it.
      return inflate(inflater, null, false);
   }

   @NonNull
   public View getRoot() {
      // Widens the LinearLayout from getRootView to the View type the ViewBinding interface
      // returns.
      return this.getRootView();
   }

   @NonNull
   public static ViewInviteFriendStepCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // false stops the inflater from attaching; the parent only supplies layout params, and
      // addView below attaches when requested, which needs a non-null parent.
      View root = inflater.inflate(R.layout.view_invite_friend_step_card, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public LinearLayout getRootView() {
      return this.rootView;
   }

   private ViewInviteFriendStepCardBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
         @NonNull ImageView endIcon, @NonNull TextView header, @NonNull LinearLayout inviteFriendStepCardRoot,
         @NonNull ImageView startIcon) {
      this.rootView = rootView;
      this.description = description;
      this.endIcon = endIcon;
      this.header = header;
      this.inviteFriendStepCardRoot = inviteFriendStepCardRoot;
      this.startIcon = startIcon;
   }

   @NonNull
   public static ViewInviteFriendStepCardBinding bind(@NonNull View view) {
      int id;
      // findChildViewById searches below view, not the view itself, and a null result means the
      // layout has no child with that id.
      TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);

      // Lookups run in a fixed order, description, endIcon, header, then startIcon, and stop at
      // the first miss, so with endIcon and startIcon both absent only endIcon is reported.
      if (description == null) {
         id = R.id.description;
      } else {
         ImageView endIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.endIcon);
         if (endIcon == null) {
            id = R.id.endIcon;
         } else {
            TextView header = (TextView) ViewBindings.findChildViewById(view, R.id.header);
            if (header == null) {
               id = R.id.header;
            } else {
               // The root is cast only after three children were found, so a root that is not a
               // LinearLayout throws ClassCastException here; rootView and
               // inviteFriendReferrerFinishRoot-style duplicates both get this same object.
               LinearLayout _inviteFriendStepCardRoot = (LinearLayout) view;
               ImageView startIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.startIcon);
               if (startIcon == null) {
                  id = R.id.startIcon;
               } else {
                  return new ViewInviteFriendStepCardBinding((LinearLayout) view, description, endIcon, header, _inviteFriendStepCardRoot, startIcon);
               }
            }
         }
      }

      // getResourceName turns the numeric id into its package:type/name form, so the message reads
      // like "Missing required view with ID: <package>:id/startIcon".
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
