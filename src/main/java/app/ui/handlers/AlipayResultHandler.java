/*
 * Runs as a coroutine body after a payment call returns its result map, then reacts to the map's
 * resultStatus entry. Status "9000" starts an order check for the bean's order id, and status
 * "6001" shows a localized toast. After either branch, or neither, the fragment's loading dialog
 * is dismissed if there is one. Each instance made by create copies the captured map, fragment,
 * bean and context.
 */
package app.ui.handlers;

import app.toast.ToastMessenger;
import app.toast.ToastMessenger;
import app.util2.AppUtilsKt;

import android.content.Context;

import com.telbevo.remember.net.data.AlipayOrderBean;
import com.telbevo.remember.ui.fragment.MemberRechargeFragment;

import java.util.Map;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ui.dialog.LoadingDialog;

public final class AlipayResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Map params;
   public final MemberRechargeFragment fragment;
   public final AlipayOrderBean bean;
   public final Context context;

   public AlipayResultHandler(Map params, MemberRechargeFragment fragment, AlipayOrderBean bean, Context context, Continuation continuation) {
      super(2, continuation);
      this.params = params;
      this.fragment = fragment;
      this.bean = bean;
      this.context = context;
   }

   /**
    * Builds a fresh instance bound to the given continuation and runs its body at once, returning
    * Unit whatever the body returns.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      ((AlipayResultHandler) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new AlipayResultHandler(params, fragment, bean, context, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineState1 = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result carries a failure, so the status checks run only on a
      // normal resume.
      ResultKt.throwOnFailure(result);
      if ("9000".equals(params.get("resultStatus"))) {
         MemberRechargeFragment.checkOrder(fragment, bean.getOrderId());
      } else if ("6001".equals(params.get("resultStatus"))) {
         Object lazyInstance = ToastMessenger.Companion.getLazyInstance();
         ToastMessenger.getInstance().showText(AppUtilsKt.getLocalizedString(2131821048));
      }

      // Reached for every status, including ones matched by neither branch.
      LoadingDialog loadingDialog = fragment.getLoadingDialog(context);
      if (loadingDialog != null) {
         loadingDialog.dismiss2();
      }

      return Unit.INSTANCE;
   }
}
