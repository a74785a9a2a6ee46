/*
 * Queue task with two modes: type 0 runs a CleanupTask, and any other type writes pending traffic
 * records to a local database.
 */
package app.diag;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.TrafficDbHelper;
import app.logging.Logger;

import java.util.ArrayList;
import java.util.List;

final public class TrafficTask extends WorkItem {
	public final Object arg;
	public final int taskType;

	public TrafficTask(Object arg, int taskType) {
		super();
		this.taskType = taskType;
		this.arg = arg;
	}

	public void execute() {
		// For type 0, arg must be a CleanupTask. For every other type, arg must be a Context.
		switch (taskType) {
			case 0: {
				CleanupTask task = (CleanupTask) arg;
				task.run();
			}
			break;
			default: {

				final String DATABASE_NAME = "traffic.db";
				final int DATABASE_VERSION = 1;

				final List<TrafficRecord> records = new ArrayList<TrafficRecord>();

				// Copy and clear under the shared lock, so records added later wait for the next
				// run and none are copied twice.
				synchronized (TrafficStats2.lock) {
					records.addAll(TrafficStats2.records);
					TrafficStats2.records.clear();
				}

				final Context context = (Context) arg;

				try {
					// The helper is created lazily on first use and reused through
					// TrafficStats2.dbHelper.
					synchronized (TrafficDbHelper.instance) {
						TrafficDbHelper helper = TrafficStats2.dbHelper;
						if (helper == null) {
							helper = new TrafficDbHelper(context, DATABASE_NAME, null, DATABASE_VERSION);
							TrafficStats2.dbHelper = helper;
						}

						SQLiteDatabase db = helper.getWritableDatabase();

						// All rows commit together. If the loop throws before
						// setTransactionSuccessful, endTransaction rolls back every insert.
						db.beginTransaction();
						try {
							TrafficRecord record;
							ContentValues values;
							for (TrafficRecord r : records) {
								record = r;
								values = new ContentValues();
								values.put("package_name", record.packageName);
								values.put("message_ts", record.timestamp);
								values.put("network_type", record.networkType);
								values.put("bytes", record.bytes);
								values.put("rcv", record.rcv);
								values.put("imsi", record.imsi);
								db.insert("traffic", null, values);
							}
							db.setTransactionSuccessful();
						} finally {
							db.endTransaction();
						}

					}
				} catch (Throwable t) {
					Logger.error(t);
					return;
				}

			}
			break;
		}

	}
}
