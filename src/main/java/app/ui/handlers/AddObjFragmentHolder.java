/*
 * Holds one AddObjFragment reference, set at construction and never reassigned.
 */
package app.ui.handlers;

import com.telbevo.remember.ui.fragment.AddObjFragment;

public final class AddObjFragmentHolder {
   public final AddObjFragment fragment;

   public AddObjFragmentHolder(AddObjFragment fragment) {
      this.fragment = fragment;
   }
}
