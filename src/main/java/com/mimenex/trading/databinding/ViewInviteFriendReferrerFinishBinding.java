/*
 * Wraps the view_invite_friend_referrer_finish layout, whose whole tree is one LinearLayout, so
 * callers can inflate it or adopt an existing view and reach that root through typed fields. Both
 * inflate overloads end in bind, which is the only caller of the private constructor, and no child
 * views are looked up.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewInviteFriendReferrerFinishBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final LinearLayout inviteFriendReferrerFinishRoot;

   @NonNull
   public static ViewInviteFriendReferrerFinishBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public View getRoot() {
      return this.getRootView();
   }

   @NonNull
   public static ViewInviteFriendReferrerFinishBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the inflater from attaching the view; the parent only supplies layout
      // params, and attachment happens below when asked. With attachToParent true, parent must be
      // non-null, or addView throws NullPointerException.
      View root = inflater.inflate(R.layout.view_invite_friend_referrer_finish, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public LinearLayout getRootView() {
      return this.rootView;
   }

   private ViewInviteFriendReferrerFinishBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout inviteFriendReferrerFinishRoot) {
      this.rootView = rootView;
      this.inviteFriendReferrerFinishRoot = inviteFriendReferrerFinishRoot;
   }

   @NonNull
   public static ViewInviteFriendReferrerFinishBinding bind(@NonNull View view) {
      // A null view fails here with a NullPointerException naming rootView; a view that is not a
      // LinearLayout fails the cast below with ClassCastException.
      if (view == null) {
         throw new NullPointerException("rootView");
      } else {
         LinearLayout _inviteFriendReferrerFinishRoot = (LinearLayout) view;
         // rootView and inviteFriendReferrerFinishRoot end up as the same object.
         return new ViewInviteFriendReferrerFinishBinding((LinearLayout) view, _inviteFriendReferrerFinishRoot);
      }
   }
}
