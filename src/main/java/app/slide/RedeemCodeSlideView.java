/*
 * Slide panel where the user types a redeem code. It shows a length counter against a limit of 10,
 * and animates an icon and a submit button as the length moves between empty, within the limit and
 * over the limit. setupViews styles the views, attaches listeners, clears the input and calls
 * updateCounter once, so the panel starts in its empty state. updateCounter keeps three cached
 * states (tint, icon expanded, button visible), so each animation runs only when its state
 * actually changes. Showing the panel and ending its slide both hide the keyboard.
 */
package app.slide;

import app.image2.StatusBarUtils;

import Callbacks.ResultListener;

import app.collections.ViewActionHandler;
import app.slide2.SlidePanel;
import app.ui.handlers.ClickDispatcher;
import app.ui.handlers.ConfirmCallback;
import app.ui.handlers.FieldTextWatcher;
import app.util2.AppUtilsKt;
import app.util2.ViewUtils2;
import app.util2.ViewUtils3;

import anim.AnimationInterpolators;
import app.color.ColorUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.telbevo.remember.databinding.RedeemCodeSlideViewBinding;
import com.telbevo.remember.ui.base.BaseActivity;

import java.util.Arrays;
import java.util.Locale;

/**
 * 兑换码幻灯片视图
 * 
 * 用户输入兑换码，包含：
 * - 兑换码输入框
 * - 字数计数
 */
public final class RedeemCodeSlideView extends SlidePanel<RedeemCodeSlideViewBinding> {

    public final BaseActivity<?> activity;

    /**
     * Last tint applied to the counter text; it is null until the first updateCounter call, so
     * that call always animates the tint.
     */
    public Integer lastTintColor;

    /**
     * Last visibility chosen for the submit button; it is null at start, so the first
     * updateCounter call always runs one of the two button animations.
     */
    public Boolean lastVisible;

    public int mode;

    public final ConfirmCallback onConfirmCallback;

    public final String title;
    /**
     * Whether the icon is shown at full scale; starting true means the empty input set in
     * setupViews collapses the icon on the first update.
     */
    public boolean expanded2 = true;
    /**
     * A code longer than this counts as over the limit in updateCounter.
     */
    public final int limitCount = 10;

    /**
     * 初始化，设置标题与确认回调
     * 
     * @param activity 基础活动
     * @param title 标题
     * @param onConfirm 确认回调
     */
    public RedeemCodeSlideView(BaseActivity<?> activity, String title, ConfirmCallback onConfirm) {
        super(activity, ViewUtils2.dpToPx(activity, 274f), 244);
        this.activity = activity;
        this.title = title;
        this.onConfirmCallback = onConfirm;
    }

    @Override
    public RedeemCodeSlideViewBinding getViewBinding() {
        return RedeemCodeSlideViewBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void setupViews() {
        super.setupViews();
        ((RedeemCodeSlideViewBinding) getBinding()).hintText.setText(this.title);
        View divider = ((RedeemCodeSlideViewBinding) getBinding()).divider;
        divider.setBackground(ViewUtils3.createRoundedDrawable(-526345, ViewUtils2.dipToPx(getContext(), 1.0f)));
        ((RedeemCodeSlideViewBinding) getBinding()).inputLayout.setBackground(ViewUtils3.createRoundedDrawable(-328966, ViewUtils2.dipToPx(getContext(), 4.0f)));
        ViewUtils3.applyRippleBackground(((RedeemCodeSlideViewBinding) getBinding()).titleText, -8492844, ColorUtils.darken(-8492844), ViewUtils2.dpToPx(getContext(), 4.0f));
        ((RedeemCodeSlideViewBinding) getBinding()).codeInput.addTextChangedListener(new FieldTextWatcher(this, 6));
        ((RedeemCodeSlideViewBinding) getBinding()).iconImage.setOnClickListener(new ClickDispatcher(this, 13));
        ViewUtils3.setDebouncedClickListener(((RedeemCodeSlideViewBinding) getBinding()).titleText, new ViewActionHandler(this, 27));
        ((RedeemCodeSlideViewBinding) getBinding()).codeInput.setText("");
        // Runs after the field is cleared, so the panel opens in its empty-input state: counter
        // 0/10, icon collapsed and localized text on a visible submit button.
        updateCounter();
    }

    /**
     * 获取基础活动
     * 
     * @return BaseActivity<?> 基础活动实例
     */
    public final BaseActivity<?> getActivity() {
        return this.activity;
    }

    /**
     * 获取确认回调
     * 
     * @return ResultListener 确认回调
     */
    public final ResultListener getOnConfirmCallback() {
        return this.onConfirmCallback;
    }

    /**
     * 获取标题
     * 
     * @return String 标题
     */
    public final String getTitle() {
        return this.title;
    }

    public final void updateCounter() {
        // 更新字符计数显示
        ((RedeemCodeSlideViewBinding) getBinding()).subtitleText.setText(String.format(Locale.CHINA, "%d/%d", Arrays.copyOf(new Object[]{Integer.valueOf(((RedeemCodeSlideViewBinding) getBinding()).codeInput.length()), Integer.valueOf(this.limitCount)}, 2)));
        // The counter set above reads length/limit, for example 12/10 when twelve characters are
        // typed.
        int length = ((RedeemCodeSlideViewBinding) getBinding()).codeInput.length();
        boolean z = true;
        // Over the limit: the submit text is cleared, the counter takes tint -3407872 and the icon
        // is restored; z stays true, so the button stays visible.
        if (length > this.limitCount) {
            ((RedeemCodeSlideViewBinding) getBinding()).submitButton.setText("");
            Integer num = this.lastTintColor;
            if (num == null || num.intValue() != -3407872) {
                ViewUtils2.animateTextChange(((RedeemCodeSlideViewBinding) getBinding()).subtitleText, null, -3407872, 51);
                this.lastTintColor = -3407872;
            }
            if (!this.expanded2) {
                this.expanded2 = true;
                ViewPropertyAnimator animate = ((RedeemCodeSlideViewBinding) getBinding()).iconImage.animate();
                animate.scaleX(1.0f);
                animate.scaleY(1.0f);
                animate.alpha(1.0f);
                animate.setDuration(200L);
                animate.start();
            }
        } else if (((RedeemCodeSlideViewBinding) getBinding()).codeInput.length() > 0) {
            if (!this.expanded2) {
                this.expanded2 = true;
                ViewPropertyAnimator animate2 = ((RedeemCodeSlideViewBinding) getBinding()).iconImage.animate();
                animate2.scaleX(1.0f);
                animate2.scaleY(1.0f);
                animate2.alpha(1.0f);
                animate2.setDuration(200L);
                animate2.start();
            }
            Integer num2 = this.lastTintColor;
            if (num2 == null || num2.intValue() != -4868683) {
                ViewUtils2.animateTextChange(((RedeemCodeSlideViewBinding) getBinding()).subtitleText, null, -4868683, 51);
                this.lastTintColor = -4868683;
            }
            z = false;
        } else {
            ((RedeemCodeSlideViewBinding) getBinding()).submitButton.setText(AppUtilsKt.getLocalizedString(2131820837));
            // Empty input: the button text was just set to a localized string, the counter takes
            // -4868683 and the icon shrinks to zero scale and alpha.
            Integer num3 = this.lastTintColor;
            if (num3 == null || num3.intValue() != -4868683) {
                ViewUtils2.animateTextChange(((RedeemCodeSlideViewBinding) getBinding()).subtitleText, null, -4868683, 51);
                this.lastTintColor = -4868683;
            }
            if (this.expanded2) {
                this.expanded2 = false;
                ViewPropertyAnimator animate3 = ((RedeemCodeSlideViewBinding) getBinding()).iconImage.animate();
                animate3.scaleX(0.0f);
                animate3.scaleY(0.0f);
                animate3.alpha(0.0f);
                animate3.setDuration(200L);
                animate3.start();
            }
        }
        // Animates the button only when z differs from the cached visibility. For example, typing
        // the first character turns z from true to false and fades the button out 5dp upward.
        // Deleting that character again brings the button back in from 5dp above.
        if (!Boolean.valueOf(z).equals(this.lastVisible)) {
            this.lastVisible = Boolean.valueOf(z);
            // A shown button starts 5dp above its place and transparent, so it drops into place as
            // it fades in.
            if (z) {
                ((RedeemCodeSlideViewBinding) getBinding()).submitButton.setTranslationY(-ViewUtils2.dipToPx(getContext(), 5.0f));
                ((RedeemCodeSlideViewBinding) getBinding()).submitButton.setAlpha(0.0f);
                ViewPropertyAnimator animate4 = ((RedeemCodeSlideViewBinding) getBinding()).submitButton.animate();
                animate4.alpha(1.0f);
                animate4.translationY(0.0f);
                animate4.setDuration(200L);
                animate4.setInterpolator(AnimationInterpolators.standard);
                animate4.start();
                return;
            }
            ViewPropertyAnimator animate5 = ((RedeemCodeSlideViewBinding) getBinding()).submitButton.animate();
            animate5.alpha(0.0f);
            animate5.translationY(-ViewUtils2.dipToPx(getContext(), 5.0f));
            animate5.setDuration(200L);
            animate5.setInterpolator(AnimationInterpolators.standard);
            animate5.start();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Hides the keyboard through the activity window when the panel appears.
        StatusBarUtils.hideKeyboard(this.activity, this.activity.getWindow());
    }

    @Override
    public void onSlideEnded() {
        // Hides the keyboard tied to the code field once sliding ends.
        StatusBarUtils.hideKeyboard(((RedeemCodeSlideViewBinding) getBinding()).codeInput);
    }
}
