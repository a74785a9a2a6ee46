/*
 * Acts as an animation listener whose behaviour depends on the kind it is given, updating views in
 * the add-object fragment's binding. Kind 0 fills the date label with today's date when the
 * animation starts and enables the date controls. Kind 1 disables those controls at start. Kind 2
 * re-enables the toggle button when the animation ends, and any other kind disables that button at
 * start. Repeat and cancel callbacks do nothing for any kind.
 */
package app.ui.handlers;

import android.animation.Animator;
import android.widget.TextView;

import com.telbevo.remember.databinding.AddObjFragmentBinding;
import com.telbevo.remember.ui.base.BaseFragment;
import com.telbevo.remember.ui.fragment.AddObjFragment;

import java.util.Arrays;
import java.util.Calendar;

public final class AddObjAnimatorListener implements Animator.AnimatorListener {
   /**
    * Selects the branch taken in each callback; values other than 0, 1 and 2 fall to the default
    * branches.
    */
   public final int kind;
   public final AddObjFragment fragment;

   public AddObjAnimatorListener(AddObjFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      switch (kind) {
         case 0:
            break;
         case 1:
            break;
         case 2:
            break;
         default:
            break;
      }
   }

   private final void onDateSetStart(Animator animator) {
   }

   private final void onDateSetEnd(Animator animator) {
   }

   private final void onPickerOpen(Animator animator) {
   }

   private final void onSaveEnabled(Animator animator) {
   }

   private final void onTitleReset(Animator animator) {
   }

   private final void onFormShow(Animator animator) {
   }

   private final void onFormHide(Animator animator) {
   }

   private final void onInputLock(Animator animator) {
   }

   private final void onInputUnlock(Animator animator) {
   }

   private final void onLabelShow(Animator animator) {
   }

   private final void onLabelHide(Animator animator) {
   }

   private final void onFieldsReady(Animator animator) {
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      switch (kind) {
         case 0:
            break;
         case 1:
            break;
         case 2:
            break;
         default:
            break;
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch (kind) {
         case 0:
         case 1:
            break;
         case 2:
            ((AddObjFragmentBinding) fragment.getBinding()).btnToggle.setEnabled(true);
            break;
         default:
            return;
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch (kind) {
         case 0: {
            Object[] args = new Object[3];
            Calendar calendar = Calendar.getInstance();
            AddObjFragment addObjFragment = fragment;
            TextView dateView = ((AddObjFragmentBinding) addObjFragment.getBinding()).tvDate;
            // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH; MONTH counts from zero,
            // so one is added, and a month index of 2 with day 5 is printed as 03 and 05 after the
            // four-digit year.
            args[0] = calendar.get(1);
            args[1] = calendar.get(2) + 1;
            args[2] = calendar.get(5);
            // After the text is set, the date label is enabled only outside edit mode, while the
            // date icon is enabled in both modes.
            dateView.setText(String.format("%1$04d.%2$02d.%3$02d", Arrays.copyOf(args, 3)));
            ((AddObjFragmentBinding) addObjFragment.getBinding()).tvDate.setEnabled(!addObjFragment.isEditMode());
            ((AddObjFragmentBinding) addObjFragment.getBinding()).ivDate.setEnabled(true);
            return;
         }
         case 1: {
            // Kind 1 turns off both the date label and the date icon, and nothing in this listener
            // turns them back on.
            BaseFragment baseFragment = fragment;
            ((AddObjFragmentBinding) baseFragment.getBinding()).tvDate.setEnabled(false);
            ((AddObjFragmentBinding) baseFragment.getBinding()).ivDate.setEnabled(false);
            return;
         }
         case 2:
            break;
         // Any kind other than 0, 1 and 2 disables the toggle button when its animation starts;
         // onAnimationEnd re-enables it only for kind 2.
         default:
            ((AddObjFragmentBinding) fragment.getBinding()).btnToggle.setEnabled(false);
            break;
      }
   }
}
