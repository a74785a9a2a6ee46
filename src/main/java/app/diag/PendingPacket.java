/*
 * Holds a callback. All instances share one pool created with capacity 12 and an empty linked
 * list.
 */
package app.diag;

import java.util.LinkedList;

public final class PendingPacket {
	public static final ObjectPool pool;

	static {
		ObjectPool created = new ObjectPool(12);
		created.items = new LinkedList<>();
		pool = created;
	}

	public Callback callback;
}
