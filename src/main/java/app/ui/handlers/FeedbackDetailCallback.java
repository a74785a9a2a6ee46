/*
 * Fills the feedback detail screen from a FeedbackDetailBean response. It first asks the server to
 * mark the feedback read. If the reply list is not empty, its first entry fills the fragment's
 * header views and each later entry gets an inflated reply row in linearLayout2. The current
 * user's nickname and avatar from userInfo are used for the header and for every reply whose user
 * id is not -1. A footer with a reply button is appended last on every call, whether or not any
 * replies were shown.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.api.ShopApi;
import app.image2.RequestParams;
import app.openapi.base.AbstractDataHolder;
import kotlin.text.StringsKt;
import app.image2.StringUtils;
import drawable.DividerDrawable;
import ui.drawable.CircleTextDrawable;
import app.util2.AppUtilsKt;
import app.util2.ViewUtils2;
import app.util2.ViewUtils3;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.telbevo.remember.databinding.FeedbackReplyItemBinding;
import com.telbevo.remember.net.data.BaseResp;
import com.telbevo.remember.net.data.FeedbackDetailBean;
import com.telbevo.remember.net.data.FeedbackDetailData;
import com.telbevo.remember.net.data.UserInfoBean;
import com.telbevo.remember.ui.fragment.MyFeedbackFragment;
import com.telbevo.remember.widget.ClipImageView;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class FeedbackDetailCallback extends AbstractDataHolder {
    public final long feedbackId;
    public final UserInfoBean userInfo;
    public final MyFeedbackFragment fragment;
    public final Context context;

    public FeedbackDetailCallback(long feedbackId, Context context, UserInfoBean userInfoBean, MyFeedbackFragment myFeedbackFragment) {
        // Registers FeedbackDetailBean as the response type, which is what lets onSuccess cast the
        // response to it.
        super(FeedbackDetailBean.class);

        this.feedbackId = feedbackId;
        this.userInfo = userInfoBean;
        this.fragment = myFeedbackFragment;
        this.context = context;
    }

    @Override
    public final void onSuccess(BaseResp response) {
        // The cast holds only if the response matches the class given to the base constructor; any
        // other BaseResp subtype throws ClassCastException here.
        FeedbackDetailBean feedbackDetails = (FeedbackDetailBean) response;

        // Mark the feedback as read on the server
        ShopApi api = ShopApi.Companion.getInstance();
        // The mark-read request is sent before the reply list is checked, so it goes out even when
        // there is nothing to show; its result is not used in this method.
        api.request("/feedback/markRead", RequestParams.buildParams(new Object[]{"feedbackId", feedbackId}, true), new JsonResponseParser(BaseResp.class, 9));

        if (!feedbackDetails.getReplyList().isEmpty()) {
            FeedbackDetailData firstReply = feedbackDetails.getReplyList().get(0);
            String userNickName = userInfo.getNickName();
            String userAvatar = userInfo.getAvatar();

            // A non-empty avatar is loaded directly. With no avatar but a nickname, a circle
            // drawable with the nickname's first character is drawn. With neither, the empty
            // avatar value is still handed to Glide.
            if (userAvatar == null || StringUtils.isEmpty(userAvatar)) {
                if (userNickName == null || StringUtils.isEmpty(userNickName)) {
                    Glide.with(fragment.getBinding().roundImageView)
                            .load(userInfo.getAvatar())
                            .into(fragment.getBinding().roundImageView);
                } else {
                    // take keeps at most one character, e.g. "Mia" gives "M".
                    String firstChar = StringsKt.take(userNickName, 1);
                    Glide.with(fragment.getBinding().roundImageView)
                            .load(new CircleTextDrawable(context, firstChar))
                            .into(fragment.getBinding().roundImageView);
                }
            } else {
                Glide.with(fragment.getBinding().roundImageView)
                        .load(userInfo.getAvatar())
                        .into(fragment.getBinding().roundImageView);
            }

            ViewUtils3.setDebouncedClickListener(fragment.getBinding().imageView3, new FeedbackActionListener(context, fragment, feedbackDetails));
            fragment.getBinding().textView5.setText(userNickName);
            fragment.getBinding().textView1.setText(firstReply.getContent());


            fragment.getBinding().textView1.setOnLongClickListener(new ItemLongClickListener(0, context, fragment));
            // The count leaves out the first entry, which is the feedback itself, so a list of 3
            // entries shows "2"; the list is known to be non-empty here, so the value is never
            // negative.
            fragment.getBinding().textView3.setText(String.valueOf(feedbackDetails.getReplyList().size() - 1));
            // The count text and its icon tint share one color, switched on whether at least one
            // reply exists.
            if (feedbackDetails.getReplyList().size() > 1) {
                fragment.getBinding().textView3.setTextColor(-16313040);
                ViewUtils3.setImageTint(fragment.getBinding().imageView2, -16313040);
            } else {
                fragment.getBinding().textView3.setTextColor(-7895161);
                ViewUtils3.setImageTint(fragment.getBinding().imageView2, -7895161);
            }

            fragment.getBinding().textView2.setText(MyFeedbackFragment.formatElapsedTime(fragment, firstReply.getReplyTime()));

            // The header image strip is shown only when the first entry has files.
            ViewUtils2.setFadeVisible(fragment.getBinding().scrollView, !firstReply.getFiles().isEmpty(), 0L);
            fragment.getBinding().linearLayout1.setDividerDrawable(new DividerDrawable(ViewUtils2.dpToPx(context, 10.0F), 0));
            // Value 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so the 10dp gap appears only between
            // thumbnails, not before the first or after the last.
            fragment.getBinding().linearLayout1.setShowDividers(2);
            // Clearing first keeps thumbnails from an earlier call from piling up when the detail
            // is loaded again.
            fragment.getBinding().linearLayout1.removeAllViews();

            for (String filePath : firstReply.getFiles()) {
                ClipImageView imageView = new ClipImageView(context, null);
                // Each thumbnail is a 50dp square with rounded corners, cropped to fill; its path
                // is kept both as the view tag and in its click listener.
                imageView.setTag(filePath);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewUtils2.dpToPx(context, 50.0F),
                        ViewUtils2.dpToPx(context, 50.0F)));
                imageView.setRadius(ViewUtils2.dipToPx(context, 5.0f));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(imageView).load(filePath).into(imageView);
                ViewUtils3.setDebouncedClickListener(imageView, new ClickActionLambda2(fragment, filePath, imageView, firstReply, 2));
                fragment.getBinding().linearLayout1.addView(imageView);
            }

            // Removes reply rows and any footer left from an earlier call before the new rows are
            // added.
            fragment.getBinding().linearLayout2.removeAllViews();

            // The first entry is the feedback itself; the following entries are the replies
            int index = 0;
            for (FeedbackDetailData reply : feedbackDetails.getReplyList()) {
                if (index != 0) {
                    FeedbackReplyItemBinding replyItemBinding =
                            FeedbackReplyItemBinding.inflate(LayoutInflater.from(context), fragment.getBinding().linearLayout2, false);

                    // Only a positive user id counts as the user's own message; zero and negative
                    // ids hide the icon, which also changes the name shown below.
                    boolean isFromUser = reply.getUserId() > 0L;
                    if (isFromUser) {
                        ViewUtils2.fadeIn(replyItemBinding.iconImage, 0L, null, 14);
                    } else {
                        ViewUtils2.fadeInvisible(0L, replyItemBinding.iconImage);
                    }

                    // The name follows the icon's visibility after the fade calls, not isFromUser
                    // directly: a visible icon gives the user's nickname, otherwise a localized
                    // string resource is used.
                    replyItemBinding.nameText.setText(replyItemBinding.iconImage.getVisibility() == 0 ? userNickName : AppUtilsKt.getLocalizedString(2131821019));

                    // Only id -1 gets the built-in avatar and the alternate name color. Every
                    // other id, including 0 and other negatives, uses the current user's avatar or
                    // initial.
                    if (reply.getUserId() == -1L) {
                        // Built-in avatar; Glide keys a resource by theme and app version itself.
                        Glide.with(replyItemBinding.avatarImage).load(Integer.valueOf(2131623951)).into(replyItemBinding.avatarImage);
                        replyItemBinding.nameText.setTextColor(-8492844);
                    } else {
                        replyItemBinding.nameText.setTextColor(-16313040);
                        String replyAvatar = userInfo.getAvatar();
                        // By operator precedence this reads: avatar non-empty, or nickname null,
                        // or nickname empty. Only a missing avatar together with a usable nickname
                        // falls through to the initial drawable, matching the header rules.
                        if (replyAvatar != null && !StringUtils.isEmpty(replyAvatar) || userNickName == null || StringUtils.isEmpty(userNickName)) {
                            Glide.with(replyItemBinding.avatarImage).load(userInfo.getAvatar()).into(replyItemBinding.avatarImage);
                        } else {
                            String firstChar = StringsKt.take(userNickName, 1);
                            Glide.with(replyItemBinding.avatarImage).load(new CircleTextDrawable(context, firstChar)).into(replyItemBinding.avatarImage);
                        }
                    }

                    // Unlike the header strip, imagesLayout is freshly inflated for each row, so
                    // it needs no clearing before thumbnails are added.
                    ViewUtils2.setFadeVisible(replyItemBinding.imageScroll, !reply.getFiles().isEmpty(), 0L);
                    DividerDrawable divider = new DividerDrawable(ViewUtils2.dpToPx(context, 10.0F), 0);
                    replyItemBinding.imagesLayout.setDividerDrawable(divider);
                    replyItemBinding.imagesLayout.setShowDividers(2);

                    for (String path : reply.getFiles()) {
                        ClipImageView imgView = new ClipImageView(context, null);
                        imgView.setTag(path);
                        imgView.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewUtils2.dpToPx(context, 50.0F),
                                ViewUtils2.dpToPx(context, 50.0F)));
                        imgView.setRadius(ViewUtils2.dipToPx(context, 5.0f));
                        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(imgView).load(path).into(imgView);
                        // The preview listener receives this row's binding and reply, where the
                        // header thumbnails pass the first entry instead.
                        ViewUtils3.setDebouncedClickListener(imgView, new PreviewImageClick(fragment, path, imgView, replyItemBinding, reply));
                        replyItemBinding.imagesLayout.addView(imgView);
                    }

                    String replyContent = reply.getContent();
                    replyItemBinding.contentText.setText(replyContent);
                    // Variant 1 with the row binding sets this long-press apart from the header's,
                    // which uses variant 0 with the fragment.
                    replyItemBinding.contentText.setOnLongClickListener(new ItemLongClickListener(1, context, replyItemBinding));

                    String replyTime = MyFeedbackFragment.formatElapsedTime(fragment, reply.getReplyTime());
                    replyItemBinding.timeText.setText(replyTime);
                    ViewUtils3.setDebouncedClickListener(replyItemBinding.iconImage, new FeedbackActionLambda(context, fragment, reply));
                    // Rows are attached in list order, so replies appear in the order the response
                    // lists them.
                    fragment.getBinding().linearLayout2.addView(replyItemBinding.rootView);
                }
                index++;
            }
        }


        // The footer is built on every call, including when the reply list is empty, and is added
        // after all reply rows so it ends the list.
        View footerView = LayoutInflater.from(context)
                .inflate(2131492935, fragment.getBinding().linearLayout2, false);
        TextView replyButton = ViewBindings.findChildViewById(footerView, 2131296503);
        // If the inflated layout lacks the reply button, a NullPointerException naming the
        // resource is thrown at once rather than failing later.
        if (replyButton == null) {
            String resourceName = footerView.getResources().getResourceName(2131296503);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The footer's root view must be a LinearLayout; any other root type throws
        // ClassCastException here.
        LinearLayout footerLayout = (LinearLayout) footerView;

        int dpPx = ViewUtils2.dpToPx(context, 10.0F);
        ViewUtils3.setCornerRadius(dpPx, replyButton);
        fragment.getBinding().linearLayout2.addView(footerLayout);
        // The reply button's listener carries the feedback id, so its action is tied to this
        // feedback.
        ViewUtils3.setDebouncedClickListener(replyButton, new FeedbackLambda(fragment, feedbackId, 1));
    }
}
