/*
 * Task that records the current wall-clock time in milliseconds under a given key in the holder's
 * preferences.
 */
package app.diag;

import android.content.SharedPreferences;

final public class TimestampWriter extends BaseTask {
	public final GoodsItem holder;
	public final String timeKey;

	public TimestampWriter(GoodsItem holder, ServiceContext ctx, String timeKey) {
		super(ctx);
		this.holder = holder;
		this.timeKey = timeKey;
	}

	/**
	 * commit writes the value synchronously before execute returns.
	 */
	@Override
	final public void execute() {
		((SharedPreferences) this.holder.preferences).
				edit().putLong(this.timeKey, System.currentTimeMillis()).commit();
	}
}
