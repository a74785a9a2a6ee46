/*
 * Coroutine body that reacts to a WeChat payment result on the recharge screen. create copies the
 * event and fragment into a new instance bound to a continuation, and invoke runs that instance at
 * once. invokeSuspend shows a cancel toast, checks a pending order or refreshes member data, then
 * dismisses the loading dialog if one exists.
 */
package app.ui.handlers;

import app.callback.ResultListener;
import org.greenrobot.eventbus.EventBus;
import kotlin.coroutines.Continuation;
import ui.dialog.LoadingDialog;
import events.UserInfoRefresh;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.toast.ToastMessenger;
import kotlin.ResultKt;
import app.toast.ToastMessenger;
import app.util2.AppUtilsKt;
import com.telbevo.remember.R;
import com.telbevo.remember.data.WechatPayEvent;
import com.telbevo.remember.ui.fragment.MemberRechargeFragment;

/**
 * pay complete receiver
 */
public final class WechatPayResultHandler extends SuspendLambda implements ResultListener {

    public final WechatPayEvent payEvent;
    public final MemberRechargeFragment rechargeFragment;

    public WechatPayResultHandler(WechatPayEvent event, MemberRechargeFragment fragment, Continuation completion) {
        // Arity 2 matches invoke's two arguments: the coroutine receiver and the continuation.
        super(2, completion);
        this.payEvent = event;
        this.rechargeFragment = fragment;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new WechatPayResultHandler(payEvent, rechargeFragment, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        WechatPayResultHandler handler = (WechatPayResultHandler) create(o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result; invoke always passes Unit.
        ResultKt.throwOnFailure(o);

        WechatPayEvent payEvent = this.payEvent;
        MemberRechargeFragment fragment = rechargeFragment;

        // -2 only shows the pay_cancel toast; results other than -2 and 0 skip straight to closing
        // the dialog.
        if (payEvent.getResult() == -2) {
            ToastMessenger.getInstance().showText(AppUtilsKt.getLocalizedString(R.string.pay_cancel));
        } else if (payEvent.getResult() == 0) {
            // With a pending order id, that order is checked; without one, the cached expiry and
            // feedback values are cleared, a UserInfoRefresh is posted and the recharge list
            // reloads.
            if (fragment.pendingOrderId != null) {
                MemberRechargeFragment.checkOrder(fragment, fragment.pendingOrderId);
            } else {
                AppUtilsKt.cacheExpiryMillis = null;
                AppUtilsKt.cachedFeedbackUnread = null;
                UserInfoRefresh event1 = new UserInfoRefresh(7, null, null, true);

                EventBus appContainer = EventBus.getDefault();
                appContainer.post(event1);
                fragment.loadRechargeList();
            }
        }

        LoadingDialog loadingDialog = fragment.getLoadingDialog(fragment.getContext());
        if (loadingDialog != null) {
            loadingDialog.dismiss2();
        }

        return Unit.INSTANCE;
    }
}
