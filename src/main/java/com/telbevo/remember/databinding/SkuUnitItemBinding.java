/*
 * Inflates the sku_unit_item layout, whose root is the app's SlideItemViewGroup, and collects its
 * content layout, texts, images and highlight view into final fields. Unlike the other bindings,
 * the lookups happen inline in inflate. There is no bind method and no one-argument inflate, and
 * the root is never attached to parent. rootView and slideLayout hold the same object, and getRoot
 * returns it typed as SlideItemViewGroup.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.SlideItemViewGroup;

public final class SkuUnitItemBinding implements ViewBinding {
  /**
   * The inflated root; inflate passes the same object as slideLayout.
   */
  @NonNull
  public final SlideItemViewGroup rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * The same instance as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final SlideItemViewGroup slideLayout;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final View highlightView;

  /**
   * Assigns all fields without checks; the only shown caller is inflate.
   */
  public SkuUnitItemBinding(@NonNull SlideItemViewGroup rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull ImageView thumbImage, @NonNull TextView stockText,
      @NonNull ImageView deleteIcon, @NonNull SlideItemViewGroup slideLayout,
      @NonNull TextView unitText, @NonNull View highlightView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.thumbImage = thumbImage;
    this.stockText = stockText;
    this.deleteIcon = deleteIcon;
    this.slideLayout = slideLayout;
    this.unitText = unitText;
    this.highlightView = highlightView;
  }

  /**
   * Narrows the ViewBinding return type to SlideItemViewGroup, so callers get the root with its
   * own type and need no cast.
   */
  @Override
  @NonNull
  public SlideItemViewGroup getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout params and may be null. The root is always returned detached, and
   * attaching it is left to the caller.
   */
  @NonNull
  public static SkuUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, root is the inflated SlideItemViewGroup; with true, the inflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.sku_unit_item, parent, false);
    int id;
    // A null lookup breaks out of this block; id then still holds that lookup's id for the message
    // below.
    missingId: {
      // The ids are short snake_case names (content_layout, name, price, thumb, stock, delete,
      // unit, highlight) that differ from the field names. The layout must keep them exactly.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceText = ViewBindings.findChildViewById(root, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumbImage = ViewBindings.findChildViewById(root, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stockText = ViewBindings.findChildViewById(root, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(root, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below the root and
      // would never return the root itself. A root of another class throws ClassCastException
      // here, before unit and highlight are checked.
      SlideItemViewGroup slideLayout = (SlideItemViewGroup) root;

      id = R.id.unit;
      TextView unitText = ViewBindings.findChildViewById(root, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.highlight;
      View highlightView = ViewBindings.findChildViewById(root, id);
      if (highlightView == null) {
        break missingId;
      }

      // The cast root is passed as rootView, alongside slideLayout, which holds the same object.
      return new SkuUnitItemBinding((SlideItemViewGroup) root, contentLayout, nameText, priceText,
          thumbImage, stockText, deleteIcon, slideLayout, unitText, highlightView);
    }
    // Reached only through a break. root.getResources resolves id to its resource name for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
