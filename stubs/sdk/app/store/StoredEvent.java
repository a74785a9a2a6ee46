// Stand-in for Google datatransport runtime's PersistedEvent, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.store;

import app.transport.DeliveryContext;

public final class StoredEvent {
    public final long id;
    public final DeliveryContext context;
    public final Record record;

    public StoredEvent(long id, DeliveryContext context, Record record) {
        this.id = id;
        this.context = context;
        this.record = record;
    }

    public static final class Record {
        public Builder toBuilder() {
            throw new UnsupportedOperationException("SDK stand-in");
        }
    }

    public static final class Builder {
        public Builder addMetadata(String key, String value) {
            throw new UnsupportedOperationException("SDK stand-in");
        }

        public Record build() {
            throw new UnsupportedOperationException("SDK stand-in");
        }
    }
}
