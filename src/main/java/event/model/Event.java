/*
 * Pairs a byte-array payload with a Priority. The constructor rejects a null payload and throws
 * ClassCastException for any payload that is not a byte[]. Arrays keep Object's equals and
 * hashCode, so equals and hashCode see the payload array's identity, not its bytes; two events
 * holding equal bytes in separate arrays are not equal.
 */
package event.model;

@SuppressWarnings("unused")
public final class Event {
    public final Priority priority;

    public final byte[] payload;

    public Event(Object payload, Priority priority) {
        if (payload == null) throw new NullPointerException("Null payload");
        this.payload = (byte[]) payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof Event) {
            Event that = (Event)obj;
            boolean eq = this.payload.equals(that.payload);
            return (!(!eq || !this.priority.equals(that.priority))) ;
        } else return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ *= 1000003;
        h$ ^= this.payload.hashCode();
        h$ *= 1000003;
        h$ ^= this.priority.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "Event{code=" + null
                + ", payload=" + this.payload
                + ", priority=" + this.priority
                + "}";
    }
}
