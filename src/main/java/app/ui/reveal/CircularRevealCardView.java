/*
 * A MaterialCardView that implements CircularRevealWidget. Its actualDraw and actualIsOpaque give
 * direct access to the superclass's own drawing and opacity result.
 */
package app.ui.reveal;

import com.google.android.material.circularreveal.CircularRevealWidget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.material.card.MaterialCardView;

public class CircularRevealCardView extends MaterialCardView implements CircularRevealWidget {

   /**
    * draw and actualDraw both run only MaterialCardView.draw on the given canvas, so the two paths
    * paint the same output.
    */
   @Override
   public void draw(Canvas canvas) {
      super.draw(canvas);
   }

   @Override
   public void buildCircularRevealCache() {
      throw null;
   }

   @Override
   public void destroyCircularRevealCache() {
      throw null;
   }

   public Drawable getCircularRevealOverlayDrawable() {
      throw null;
   }

   @Override
   public int getCircularRevealScrimColor() {
      throw null;
   }

   @Override
   public RevealInfo getRevealInfo() {
      throw null;
   }

   /**
    * isOpaque and actualIsOpaque both return the superclass answer, so the two always agree.
    */
   @Override
   public boolean isOpaque() {
      return super.isOpaque();
   }

   @Override
   public void actualDraw(Canvas canvas) {
      super.draw(canvas);
   }

   @Override
   public boolean actualIsOpaque() {
      return super.isOpaque();
   }

   @Override
   public void setCircularRevealOverlayDrawable(Drawable drawable) {
      throw null;
   }

   @Override
   public void setCircularRevealScrimColor(int color) {
      throw null;
   }

   @Override
   public void setRevealInfo(RevealInfo revealInfo) {
      throw null;
   }

   protected CircularRevealCardView() {
      super(null, null);
   }
}
