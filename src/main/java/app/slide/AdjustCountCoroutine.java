/*
 * A Kotlin coroutine body that, when run, asks its StockpileSlideView to adjust by one less than
 * its current adjust count.
 */
package app.slide;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import Callbacks.ResultListener;
import kotlinx.coroutines.CoroutineScope;

public final class AdjustCountCoroutine extends BaseCoroutineScope implements ResultListener {

    public final StockpileSlideView owner;

    public AdjustCountCoroutine(StockpileSlideView resource, Continuation completion) {
        super(2, completion);
        this.owner = resource;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance bound to the same owner and runs it at once with Unit.
        return ((AdjustCountCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdjustCountCoroutine(this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object resource) {
        // Rethrows a failure carried by the resumed value before the view is touched.
        ResultKt.throwOnFailure(resource);
        // For an adjust count of 3 this calls adjustBy(2).
        this.owner.adjustBy(this.owner.getAdjustCount() - 1);
        return Unit.INSTANCE;
    }
}
