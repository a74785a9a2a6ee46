/*
 * Listens to view animations and reads its three Object fields as different types depending on
 * kind. For kind 0 they are the preview-images binding, a ClipImageView and the preview fragment;
 * when the animation ends, the background is made fully opaque and a PreviewImageLoader is posted.
 * For any other kind they are a FrameLayout overlay, its parent ViewGroup and a second
 * FrameLayout. The second FrameLayout is faded in at start, and at the end the overlay is faded
 * out, painted black and removed from the parent.
 */
package app.ui.handlers;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.archive.PreviewImageLoader;
import app.util2.ViewUtils2;

import com.telbevo.remember.databinding.FragmentPreviewImagesBinding;
import com.telbevo.remember.ui.fragment.PreviewImagesFragment;
import com.telbevo.remember.widget.ClipImageView;

public final class ViewAnimatorListener implements Animator.AnimatorListener {
   public final int kind;
   /**
    * Callers must pass objects that match the kind, since the casts are checked only when a
    * callback runs and a mismatch throws ClassCastException there.
    */
   public final Object target;
   public final View view;
   public final Object extra;

   public ViewAnimatorListener(Object target, View view, Object extra, int kind) {
      this.kind = kind;
      this.target = target;
      this.view = view;
      this.extra = extra;
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      switch (kind) {
         case 0:
            break;
         default:
            break;
      }
   }

   private final void onFadeIn(Animator animator) {
   }

   private final void onFadeOut(Animator animator) {
   }

   private final void onSlideIn(Animator animator) {
   }

   private final void onSlideOut(Animator animator) {
   }

   private final void onReveal(Animator animator) {
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      switch (kind) {
         case 0:
            break;
         default:
            break;
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch (kind) {
         case 0: {
            FragmentPreviewImagesBinding binding = (FragmentPreviewImagesBinding) target;
            View background = binding.bgView;
            background.setAlpha(1.0F);
            // The pager under the overlay is shown first, and the loader removes the overlay about
            // 100 ms later on the view's message queue.
            background.postDelayed(new PreviewImageLoader(binding, (ClipImageView) view,
                  (PreviewImagesFragment) extra, 1), 100L);
            return;
         }
         default: {
            View frame = (FrameLayout) target;
            ViewUtils2.fadeOut(frame, 0L, null, 7);
            // -16777216 is the ARGB int 0xFF000000, opaque black.
            frame.setBackgroundColor(-16777216);
            ((ViewGroup) view).removeView(frame);
            return;
         }
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch (kind) {
         case 0:
            break;
         default:
            ViewUtils2.fadeIn((FrameLayout) extra, 0L, null, 15);
            break;
      }
   }
}
