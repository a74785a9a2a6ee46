/*
 * Queues Runnable tasks across a chain of TaskRing segments, with _cur pointing at the ring in
 * use. When a ring reports it is frozen or cannot take a task, poll, offer and close each move
 * _cur to cur.next() and retry on the new ring. Only the first compare-and-set from a given ring
 * succeeds; other threads see that _cur has changed and stop spinning.
 */
package concurrent.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

@SuppressWarnings({"UnusedDeclaration", "unchecked"})
public class LockFreeTaskQueue {
	public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class,Object.class, "_cur");
	private volatile Object _cur = new TaskRing(8, false);
	
	public final int size() {
		
		final TaskRing cur = (TaskRing) LockFreeTaskQueue.stateUpdater.get(this);
		// the ring state holds two 30-bit indexes; the size is their difference
		final long state = TaskRing.stateFieldUpdater.get(cur);
		// Bits 30-59 and bits 0-29 each hold an index. Masking their difference to 30 bits keeps
		// wraparound correct: indexes 1 and 0x3fffffff give 2.
		return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state) & 0x3fffffff;
	}
	
	public final Object poll() {
		for(;;) {
			final AtomicReferenceFieldUpdater updater = LockFreeTaskQueue.stateUpdater;
			final TaskRing cur = (TaskRing) updater.get(this);
			final Object retVal = cur.removeFirst();
			if (retVal != TaskRing.FROZEN) {
				return retVal;
			}
			final TaskRing next = cur.next();
			// swap in the next ring unless another thread already did
			while (! updater.compareAndSet(this, cur, next) && updater.get(this) == cur) {
			}
		}
	}
	
	public final boolean offer(final Runnable task) {
		
		for( ; ;) {
			final AtomicReferenceFieldUpdater updater = LockFreeTaskQueue.stateUpdater;
			final TaskRing cur = (TaskRing)updater.get(this);
			final int addStatus = cur.addLast(task);
			// Status 0 means the task was added, and 2 makes offer return false. Status 1 advances
			// to the next ring, and any other value loops to retry.
			switch (addStatus) {
				case 1: {
					final TaskRing next = cur.next();
					while (! updater.compareAndSet(this, cur, next) && updater.get(this) == cur) {
					}
					break;
				} case 2: {
					return false;
				} case 0:
					return true;
			} // end switch
		} // end outer for loop
	}
	
	public final void close() {
		for (; ; ) {
			final AtomicReferenceFieldUpdater updater = LockFreeTaskQueue.stateUpdater;
			final TaskRing cur = (TaskRing) updater.get(this);
			if (cur.close()) {
				return;
			}
			final TaskRing next =  cur.next();
			while (! updater.compareAndSet(this, cur, next) && updater.get(this) == cur) {
			}
		}
	}
}
