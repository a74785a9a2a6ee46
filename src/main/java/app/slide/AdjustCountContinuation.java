/*
 * Coroutine body that raises the owning StockpileSlideView's adjust count by one each time it
 * runs. create binds a fresh instance to the same view. invoke builds one and runs invokeSuspend
 * at once, without suspending, and invokeSuspend does the work.
 */
package app.slide;

import Callbacks.ResultListener;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

public final class AdjustCountContinuation extends BaseCoroutineScope implements ResultListener {
    public final StockpileSlideView owner;

    public AdjustCountContinuation(StockpileSlideView view, Continuation continuation) {
        super(2, continuation);
        this.owner = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdjustCountContinuation(this.owner, continuation);
    }

    @Override // Callbacks.ResultListener
    public final Object invoke(Object obj, Object obj2) {
        AdjustCountContinuation continuation = (AdjustCountContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, so the count is not changed after an
        // error.
        ResultKt.throwOnFailure(obj);
        StockpileSlideView stockpileSlideView = this.owner;
        // Example: with getAdjustCount() at 3, adjustBy receives 4.
        stockpileSlideView.adjustBy(stockpileSlideView.getAdjustCount() + 1);
        return Unit.INSTANCE;
    }
}
