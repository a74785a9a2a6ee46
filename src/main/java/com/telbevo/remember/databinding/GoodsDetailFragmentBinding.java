/*
 * Binds the goods_detail_fragment layout: a ConstraintLayout root and 35 required children. Among
 * them are two RecyclerViews (reviewList, specList), a FlexboxLayout tagLayout, and many texts and
 * images. inflate builds the tree and hands it to bind, which resolves every required id in
 * declaration order. bind either builds the binding or throws a NullPointerException naming the
 * first missing id. The constructor then adds three fields that are second names for bound views,
 * plus one more view it finds by id. Several getters either return bound fields under other names
 * or search the tree by id on each call.
 */
package com.telbevo.remember.databinding;

import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.telbevo.remember.R;

public final class GoodsDetailFragmentBinding implements ViewBinding {
    /**
     * The root that getRoot returns. It is also where the constructor and the id-searching getters
     * start their findViewById calls.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The fields from buyText through arrowImage each match one id that bind requires, and appear
     * in the same order bind looks them up.
     */
    @NonNull
    public final TextView buyText;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ImageView buyImage;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView cartImage;

    @NonNull
    public final TextView detailTitle;

    @NonNull
    public final TextView reviewText;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView shopText;

    /**
     * reviewList and specList are RecyclerViews that bind only finds; adapters and layout managers
     * come from callers.
     */
    @NonNull
    public final RecyclerView reviewList;

    @NonNull
    public final TextView specTitle;

    @NonNull
    public final ConstraintLayout reviewLayout;

    @NonNull
    public final RecyclerView specList;

    @NonNull
    public final TextView imageReviewTitle;

    @NonNull
    public final View lineView;

    @NonNull
    public final ImageView menuImage;

    @NonNull
    public final TextView imageReviewSubtitle;

    @NonNull
    public final ImageView shopImage;

    @NonNull
    public final TextView rateTitle;

    @NonNull
    public final TextView rateValue;

    @NonNull
    public final TextView rateDesc;

    @NonNull
    public final ImageView serviceImage;

    @NonNull
    public final TextView descText;

    /**
     * A FlexboxLayout from the com.google.android.flexbox library, so that library has to be on
     * the classpath for this class to load.
     */
    @NonNull
    public final FlexboxLayout tagLayout;

    @NonNull
    public final ConstraintLayout reviewHeaderLayout;

    @NonNull
    public final ConstraintLayout imageReviewLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView arrowImage;

    /* The select-mode footer buttons and the seller section, as fields for the Java handlers
       (GoodsDetailAnimatorListener, GoodsItemsCallback); the getters below return the same views. */
    @NonNull
    public final ImageView footerImage;

    /**
     * Set to the same ImageView as arrowImage, not a view of its own.
     */
    @NonNull
    public final ImageView sellerAvatar;

    /**
     * Not resolved in bind. The constructor finds it with findViewById from rootView, which checks
     * the root itself as well as its descendants.
     */
    @NonNull
    public final LinearLayout sellerLayout;

    /** The remaining-stock line (rateTitle) GoodsItemsCallback fills, a field for that Java handler. */
    @NonNull
    public final TextView tagText;

    /**
     * Stores the root and the 35 views bind passes, in bind's order, then derives footerImage,
     * sellerAvatar, sellerLayout and tagText from them.
     */
    public GoodsDetailFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView buyText, @NonNull ImageView bannerImage,
            @NonNull ImageView buyImage, @NonNull TextView detailText, @NonNull LinearLayout infoLayout,
            @NonNull View dividerView, @NonNull View separatorView, @NonNull ConstraintLayout bottomLayout,
            @NonNull ImageView cartImage, @NonNull TextView detailTitle,
            @NonNull TextView reviewText, @NonNull ImageView favoriteImage,
            @NonNull TextView stockText, @NonNull ImageView shareImage,
            @NonNull ImageView backImage, @NonNull TextView shopText,
            @NonNull RecyclerView reviewList, @NonNull TextView specTitle,
            @NonNull ConstraintLayout reviewLayout, @NonNull RecyclerView specList,
            @NonNull TextView imageReviewTitle, @NonNull View lineView, @NonNull ImageView menuImage,
            @NonNull TextView imageReviewSubtitle, @NonNull ImageView shopImage,
            @NonNull TextView rateTitle, @NonNull TextView rateValue, @NonNull TextView rateDesc,
            @NonNull ImageView serviceImage, @NonNull TextView descText,
            @NonNull FlexboxLayout tagLayout, @NonNull ConstraintLayout reviewHeaderLayout,
            @NonNull ConstraintLayout imageReviewLayout, @NonNull TextView priceText,
            @NonNull ImageView arrowImage) {
        this.rootView = rootView;
        this.buyText = buyText;
        this.bannerImage = bannerImage;
        this.buyImage = buyImage;
        this.detailText = detailText;
        this.infoLayout = infoLayout;
        this.dividerView = dividerView;
        this.separatorView = separatorView;
        this.bottomLayout = bottomLayout;
        this.cartImage = cartImage;
        this.detailTitle = detailTitle;
        this.reviewText = reviewText;
        this.favoriteImage = favoriteImage;
        this.stockText = stockText;
        this.shareImage = shareImage;
        this.backImage = backImage;
        this.shopText = shopText;
        this.reviewList = reviewList;
        this.specTitle = specTitle;
        this.reviewLayout = reviewLayout;
        this.specList = specList;
        this.imageReviewTitle = imageReviewTitle;
        this.lineView = lineView;
        this.menuImage = menuImage;
        this.imageReviewSubtitle = imageReviewSubtitle;
        this.shopImage = shopImage;
        this.rateTitle = rateTitle;
        this.rateValue = rateValue;
        this.rateDesc = rateDesc;
        this.serviceImage = serviceImage;
        this.descText = descText;
        this.tagLayout = tagLayout;
        this.reviewHeaderLayout = reviewHeaderLayout;
        this.imageReviewLayout = imageReviewLayout;
        this.priceText = priceText;
        this.arrowImage = arrowImage;
        // footerImage, sellerAvatar and tagText alias backImage, arrowImage and rateTitle. Text,
        // visibility or listeners set through either name land on the same widget.
        this.footerImage = backImage;
        this.sellerAvatar = arrowImage;
        // This search runs on every construction, including direct calls that skip bind, and
        // starts from whatever rootView was passed in.
        this.sellerLayout = rootView.findViewById(R.id.sellerLayout);
        this.tagText = rateTitle;
    }

    /** The text directly before tagLayout (descText), which the tag row's leading spacer matches. */
    @NonNull
    public TextView getSellerName() {
        // Returns the descText field itself, with no separate lookup.
        return descText;
    }

    /*
     * The names GoodsDetailCallback2 fills the screen through: the "more" button, the reminder
     * icon, the last-update footer and the expiry line.
     */
    @NonNull
    public ImageView getReviewImage() {
        // These four getters read fields bind already set, so they cost no search. getReviewImage
        // gives menuImage, getReviewAvatar gives serviceImage, getFooterText gives rateDesc and
        // getSellerDesc gives rateValue.
        return menuImage;
    }

    @NonNull
    public ImageView getReviewAvatar() {
        return serviceImage;
    }

    @NonNull
    public TextView getFooterText() {
        return rateDesc;
    }

    @NonNull
    public TextView getSellerDesc() {
        return rateValue;
    }

    /**
     * The item list's heading (the title before specTitle's count), which GoodsDetailItemAdapter
     * switches between the details and the select-mode text.
     */
    @NonNull
    public TextView getReviewTitle() {
        // The same TextView as the imageReviewTitle field.
        return imageReviewTitle;
    }

    /** The top bar, padded down below the status bar. */
    @NonNull
    public FrameLayout getFooterLayout() {
        // Unlike the getters above, this one and the five after it run findViewById on every call
        // instead of reading a stored field. None of their ids is among those bind requires.
        // Callers using one of them often can keep the result.
        return rootView.findViewById(R.id.footerLayout);
    }

    /** The add-item button of the bar. */
    @NonNull
    public TextView getTitleText() {
        // The found view is cast to TextView here, so a view of another class under this id throws
        // ClassCastException at the call.
        return rootView.findViewById(R.id.titleText);
    }

    /** The white rounded card behind the item list. */
    @NonNull
    public View getReviewDivider() {
        // Typed only as View, so callers get no class-specific methods without a cast.
        return rootView.findViewById(R.id.reviewDivider);
    }

    /** Folds and unfolds the item list. */
    @NonNull
    public View getCollapseButton() {
        // Also a plain View lookup; repeated calls search the tree again each time.
        return rootView.findViewById(R.id.collapseButton);
    }

    /** The favourite action of the goods. */
    @NonNull
    public View getFavoriteButton() {
        // Distinct from the favoriteImage field: it uses its own id, favoriteButton, found at call
        // time.
        return rootView.findViewById(R.id.favoriteButton);
    }

    /** Opens the goods detail actions. */
    @NonNull
    public View getDetailButton() {
        // Like the others in this group, returns whatever findViewById yields for detailButton at
        // the moment of the call.
        return rootView.findViewById(R.id.detailButton);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the stored root as a plain View, without a new search.
        return rootView;
    }

  @NonNull
  public static GoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent. The addView
    // below attaches it only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.goods_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and the first null breaks out of the block. So a
    // layout without stockText reports stockText even if later ids such as priceText are also
    // missing.
    missingId: {
      id = R.id.buyText;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.buyImage;
      ImageView buyImage = ViewBindings.findChildViewById(rootView, id);
      if (buyImage == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cartImage;
      ImageView cartImage = ViewBindings.findChildViewById(rootView, id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.favoriteImage;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.stockText;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // backImage is the view footerImage later aliases, so this check also covers that field.
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.shopText;
      TextView shopText = ViewBindings.findChildViewById(rootView, id);
      if (shopText == null) {
        break missingId;
      }

      id = R.id.reviewList;
      RecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.specTitle;
      TextView specTitle = ViewBindings.findChildViewById(rootView, id);
      if (specTitle == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      ConstraintLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.specList;
      RecyclerView specList = ViewBindings.findChildViewById(rootView, id);
      if (specList == null) {
        break missingId;
      }

      id = R.id.imageReviewTitle;
      TextView imageReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageReviewTitle == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // menuImage is what getReviewImage returns; finding it here is why that getter needs no
      // search.
      id = R.id.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.imageReviewSubtitle;
      TextView imageReviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (imageReviewSubtitle == null) {
        break missingId;
      }

      id = R.id.shopImage;
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      // rateTitle is also the view tagText aliases, so its presence here covers both fields.
      id = R.id.rateTitle;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.rateValue;
      TextView rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      id = R.id.rateDesc;
      TextView rateDesc = ViewBindings.findChildViewById(rootView, id);
      if (rateDesc == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      // findChildViewById is generic, so the FlexboxLayout type comes from the assignment; a view
      // of another class under this id throws ClassCastException.
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.reviewHeaderLayout;
      ConstraintLayout reviewHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewHeaderLayout == null) {
        break missingId;
      }

      id = R.id.imageReviewLayout;
      ConstraintLayout imageReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageReviewLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // arrowImage, the last required id, is also what sellerAvatar aliases.
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // Reached only after all 35 lookups succeed. The root is cast to ConstraintLayout, and the
      // constructor then runs its own sellerLayout search outside these checks.
      return new GoodsDetailFragmentBinding((ConstraintLayout) rootView, buyText, bannerImage, buyImage, detailText, infoLayout, dividerView, separatorView, bottomLayout, cartImage, detailTitle, reviewText, favoriteImage, stockText, shareImage, backImage, shopText, reviewList, specTitle, reviewLayout, specList, imageReviewTitle, lineView, menuImage, imageReviewSubtitle, shopImage, rateTitle, rateValue, rateDesc, serviceImage, descText, tagLayout, reviewHeaderLayout, imageReviewLayout, priceText, arrowImage);
    }
    // The leftover id becomes its full resource name, for example one ending in id/rateValue when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
