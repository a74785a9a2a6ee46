/*
 * Binds feedback entries into list rows. Each row shows an avatar or an initial, the content, the
 * reply count, the user name, a relative time label and an unread-reply badge. createBinding
 * resolves every child view of the row layout and fails with the first missing ID.
 * onBindViewHolder then fills those views from a FeedbackData. Long clicks on the content and taps
 * on the row go to handler objects with action codes, so the handlers decide what those gestures
 * do.
 */
package com.telbevo.remember.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.ui.handlers.LongClickHandler
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.feedback.FeedbackData
import app.popup.ClickHandlerLambda
import app.image2.StringUtils
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.getLocalizedString

import com.bumptech.glide.Glide
import com.telbevo.remember.R
import com.telbevo.remember.databinding.MyFeedbackItemBinding
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.ui.fragment.FeedbackFragment
import com.telbevo.remember.widget.RoundImageView

import ui.drawable.CircleTextDrawable

import java.util.concurrent.TimeUnit

class MyFeedbackAdapter(context: Context, val feedbackFragment: FeedbackFragment?) :
    BaseDataAdapter(context) {

    /**
     * Same lookup pattern as a generated binding: missingId is moved to each ID before its lookup,
     * so the exception names the first view that is absent from my_feedback_item.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.my_feedback_item, parent, false)
        var missingId = R.id.avatar_image
        val avatarImage = ViewBindings.findChildViewById<RoundImageView>(rootView, R.id.avatar_image)
        if (avatarImage != null) {
            missingId = R.id.content_text
            val contentText = ViewBindings.findChildViewById<TextView>(rootView, R.id.content_text)
            if (contentText != null) {
                missingId = R.id.date_time_text
                val dateTimeText = ViewBindings.findChildViewById<TextView>(rootView, R.id.date_time_text)
                if (dateTimeText != null) {
                    missingId = R.id.new_dot
                    val newDot = ViewBindings.findChildViewById<RoundImageView>(rootView, R.id.new_dot)
                    if (newDot != null) {
                        missingId = R.id.new_reply_text
                        val newReplyText = ViewBindings.findChildViewById<TextView>(rootView, R.id.new_reply_text)
                        if (newReplyText != null) {
                            missingId = R.id.replay_text
                            val replayText = ViewBindings.findChildViewById<TextView>(rootView, R.id.replay_text)
                            if (replayText != null) {
                                missingId = R.id.reply_logo
                                val replyLogo = ViewBindings.findChildViewById<ImageView>(rootView, R.id.reply_logo)
                                if (replyLogo != null) {
                                    missingId = R.id.user_name_text
                                    val userNameText =
                                        ViewBindings.findChildViewById<TextView>(rootView, R.id.user_name_text)
                                    if (userNameText != null) {
                                        val root = rootView as ConstraintLayout
                                        return MyFeedbackItemBinding(
                                            root, avatarImage, contentText, dateTimeText,
                                            newDot, newReplyText, replayText, replyLogo,
                                            userNameText,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        val feedBackViewHolder = holder
        val feedbackData = getItem(feedBackViewHolder) as FeedbackData
        val targetUrl = feedbackData.avatar
        val recipeName = feedbackData.userName
        val binding = feedBackViewHolder.binding
        // && binds tighter than ||, so the URL branch runs when the avatar is non-null and
        // non-blank, or whenever the user name is blank. With a blank name, the avatar value is
        // loaded even if it is null.
        if (targetUrl != null
            && !StringUtils.isBlank(targetUrl) || StringUtils.isBlank(recipeName)
        ) {
            val feedbackItemBinding = binding as MyFeedbackItemBinding
            Glide.with(feedbackItemBinding.avatarImage)
                .load(feedbackData.avatar)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(feedbackItemBinding.avatarImage)
        } else {
            // Reached only with a non-blank name and no usable avatar. The avatar becomes a
            // CircleTextDrawable of the name's first character; for example, "Ann" gives "A".
            val feedbackItemBinding = binding as MyFeedbackItemBinding
            Glide.with(context)
                .load(CircleTextDrawable(context, recipeName.orEmpty().take(1)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(feedbackItemBinding.avatarImage)
        }
        val feedbackItemBinding = binding as MyFeedbackItemBinding
        feedbackItemBinding.contentText.text = feedbackData.content
        // A new listener is set on each bind, given the holder rather than a fixed position.
        feedbackItemBinding.contentText
            .setOnLongClickListener(LongClickHandler(2, this, feedBackViewHolder))
        val replayText = feedbackItemBinding.replayText
        replayText.text = feedbackData.replyCount.toString()
        val userNameText = feedbackItemBinding.userNameText
        userNameText.text = recipeName
        val dateTimeText = feedbackItemBinding.dateTimeText
        // Relative time label: minutes, hours, days, then coarser buckets
        val diff = System.currentTimeMillis() - feedbackData.replyTime
        val tu = TimeUnit.MILLISECONDS
        // The age is measured from replyTime, and every unit conversion truncates. Example: a diff
        // of 90 minutes gives toHours 1, so the hours string is used with 1. Negative ages and
        // ages under a minute share one label. Days 7–13 and days 30–59 get fixed labels, while
        // days 14–29 and 60 or more show the day count.
        val result = if (diff < 0) {
            getLocalizedString(2131820845)
        } else if (tu.toMinutes(diff) < 1) {
            getLocalizedString(2131820845)
        } else if (tu.toHours(diff) < 1) {
            java.lang.String.format(getLocalizedString(2131820904), tu.toMinutes(diff))
        } else if (tu.toHours(diff) < 24) {
            java.lang.String.format(getLocalizedString(2131820813), tu.toHours(diff))
        } else if (tu.toDays(diff) < 7) {
            java.lang.String.format(getLocalizedString(2131820725), tu.toDays(diff))
        } else if (tu.toDays(diff) < 14) {
            getLocalizedString(2131820848)
        } else if (tu.toDays(diff) < 30) {
            java.lang.String.format(getLocalizedString(2131820725), tu.toDays(diff))
        } else if (tu.toDays(diff) < 60) {
            getLocalizedString(2131820846)
        } else {
            java.lang.String.format(getLocalizedString(2131820725), tu.toDays(diff))
        }
        dateTimeText.text = result
        val newDot = feedbackItemBinding.newDot
        val newReplyText = feedbackItemBinding.newReplyText
        // A positive unreadCount is formatted into the reply string and fades in both the dot and
        // the text. Zero or negative counts fade both out, so a reused row never keeps an old
        // badge.
        if (feedbackData.unreadCount > 0) {
            val unreadCountText = getLocalizedString(2131821190)
            val unreadCountContent = String.format(unreadCountText, feedbackData.unreadCount)
            newReplyText.text = unreadCountContent
            ViewUtils2.fadeIn(newDot)
            ViewUtils2.fadeIn(newReplyText)
        } else {
            ViewUtils2.fadeOut(newDot)
            ViewUtils2.fadeOut(newReplyText)
        }
        val replyLogo = feedbackItemBinding.replyLogo
        val replyNum = feedbackData.replyCount
        // The text and the logo tint share one colour, active for any replies and grey for none,
        // and the colour is set on every bind so recycled rows do not keep the previous state.
        if (replyNum > 0) {
            val activeColor = -0xf8ead0
            replayText.setTextColor(activeColor)
            ViewUtils3.setImageTint(replyLogo, activeColor)
        } else {
            val gray = -0x787879
            replayText.setTextColor(gray)
            ViewUtils3.setImageTint(replyLogo, gray)
        }
        // Tapping anywhere on the row goes through the debounced listener to ClickHandlerLambda
        // with code 21 and this entry's FeedbackData.
        ViewUtils3.setDebouncedClickListener(
            feedbackItemBinding.root,
            ClickHandlerLambda(21, this, feedbackData)
        )
    }
}
