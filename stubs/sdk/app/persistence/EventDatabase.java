// Stand-in for Google datatransport runtime's SQLiteEventStore, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.persistence;

import android.database.sqlite.SQLiteDatabase;
import app.events.TransportTarget;

public final class EventDatabase {
    public Limits limits;

    public SQLiteDatabase getDatabase() {
        throw new UnsupportedOperationException("SDK stand-in");
    }

    public static Long findContextId(SQLiteDatabase database, TransportTarget target) {
        throw new UnsupportedOperationException("SDK stand-in");
    }

    public static final class Limits {
        public long maxStorageBytes;
        public int maxBlobBytes;
    }
}
