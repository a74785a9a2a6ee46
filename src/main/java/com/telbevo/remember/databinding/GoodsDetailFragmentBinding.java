package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Binds the goods detail screen with many views under one ConstraintLayout root, including two
 * RecyclerViews (reviewList and specList) and a FlexboxLayout of tags.
 */
public final class GoodsDetailFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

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

    /**
     * Takes 36 views in a fixed order; many share a type (View, TextView, ImageView,
     * ConstraintLayout, RecyclerView), so a swapped argument still compiles yet binds the wrong
     * field.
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
        // Every field is final and set only here, so the binding keeps pointing at this one
        // inflated tree for its whole life.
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
        // reviewList and specList are both RecyclerViews; keeping them in this order keeps each
        // list on its own adapter.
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
        // tagLayout is the only Flexbox view, so it is the one to hold the wrapping tag children.
        this.tagLayout = tagLayout;
        this.reviewHeaderLayout = reviewHeaderLayout;
        this.imageReviewLayout = imageReviewLayout;
        this.priceText = priceText;
        this.arrowImage = arrowImage;
    }

    /**
     * Returns the ConstraintLayout root, not bottomLayout or any of the other ConstraintLayouts.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
