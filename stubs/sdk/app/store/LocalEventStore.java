// Stand-in for Google datatransport runtime's SQLiteEventStore, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.transport.DeliveryContext;

public final class LocalEventStore {
    public static Object protoEncoding;

    public Config config;

    public static Long getContextId(SQLiteDatabase database, DeliveryContext context) {
        throw new UnsupportedOperationException("SDK stand-in");
    }

    public static Object tryWithCursor(Cursor cursor, Object function) {
        throw new UnsupportedOperationException("SDK stand-in");
    }

    public static final class Config {
        public int loadBatchSize;
    }
}
