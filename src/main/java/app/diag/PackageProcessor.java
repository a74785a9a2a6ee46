/*
 * Worker thread that takes WorkItems from its queue and runs each one. Around each run it posts
 * message 0 before and message 1 after to the config's handler. It stops when the shared config is
 * marked stopped.
 */
package app.diag;

import android.os.Handler;

import app.logging.Logger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final public class PackageProcessor extends Thread {
	public final NotifyTypeDialog config;
	public final LinkedBlockingQueue queue;

	public PackageProcessor(NotifyTypeDialog config) {
		super("PackageProcessor");
		this.queue = new LinkedBlockingQueue();
		this.config = config;
	}

	final public void run() {
		NotifyTypeDialog dialog = config;
		WorkItem task;
		// A timeout of zero or less means poll waits as long as a long value allows.
		long timeout = dialog.timeout > 0 ? dialog.timeout : Long.MAX_VALUE;
		while (!config.stopped)
			try {
				task = (WorkItem) queue.poll(timeout, TimeUnit.SECONDS);
				config.getClass();
				// A null task means poll timed out. With a positive timeout, the config is cleared
				// and stopped under its lock, so the loop ends.
				if (task == null) {
					dialog = config;
					if (dialog.timeout > 0)
						synchronized (dialog) {
							dialog.current = null;
							dialog.stopped = true;
						}
				} else {
					// Handler failures are only logged, so the task still executes.
					try {
						dialog = config;
						dialog.handler.sendMessage(dialog.handler.obtainMessage(0, task));
					} catch (Exception e) {
						Logger.error(e);
					}

					task.execute();

					try {
						dialog = config;
						dialog.handler.sendMessage(dialog.handler.obtainMessage(1, task));
					} catch (Exception e) {
						Logger.error(e);
					}
				}
			} catch (InterruptedException e) {
				Logger.error(e);
			}
	}
}
