/*
 * Implements EventStore in memory and reuses the same four fields for other roles chosen by the
 * constructor. With the int constructor, add serializes a payload under a key from an AtomicLong
 * counter, readBatch deserializes up to capacity entries in key order, and remove drops one entry.
 * The LazyRef constructor holds response data that toString prints, and the TrackerBuilder
 * constructor holds a dispatcher and queue size. The notification methods treat capacity as a
 * notification id, keys as a Notification, handle as a Context and payloads as an AdHandle.
 */
package notify.memory;

import app.image2.Logger;

import http.LazyRef;
import http.ResponseBody;
import http.Url;

import store.EventStore;
import store.Serializer;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.meizu.cloud.pushinternal.DebugLogger;

import logging.LogLevel;

import util.Interpolators;

import app.manifest.AdapterCallback;

import ad.AdHandle;
import dispatch.Dispatcher;
import headers.HeadersBuilder;
import payload.Payload;
import request.Request;
import tracker.TrackerBuilder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings("unused")
public final class MemoryEventStore implements EventStore {

    // selects the role of this instance; the shared fields below hold different data per role
    public final int kind;
    public int capacity;
    public Object keys;
    public Object payloads;
    public Object handle;

    public MemoryEventStore() {
        // Only kind is set; the other fields stay null or 0 until assigned.
        kind = 0;
    }

    @Override
    public final boolean remove(long key) {
        // The boxed Long makes this an object removal rather than an index removal. The map is
        // touched only if the key was listed, and the result is true only when both removals
        // succeed.
        return ((CopyOnWriteArrayList) keys).remove((Long)key) && ((ConcurrentHashMap) payloads).remove(key) != null;
    }

    @Override
    public final AdapterCallback readBatch() {
        LinkedList<Long> currentChunkKeys = new LinkedList<>();
        ArrayList<Payload> events = new ArrayList<>();
        long size = size();
        // Caps the batch at capacity: with capacity 10, 3 keys reads 3, and 25 keys reads the
        // first 10.
        int i = ((size > capacity ) ? capacity : (int)size);

        for (int cursor=0; cursor < i; cursor++){
            Long currentKey = (Long)((CopyOnWriteArrayList) keys).get(cursor);
            if (currentKey==null) continue;
            byte[] payload = (byte[])((ConcurrentHashMap) payloads).get(currentKey);

            // rebuild the event from its stored bytes
            Payload event = new Payload();
            event.addData(Serializer.deserialize(payload));
            Logger.debug("MemoryStore"," current key " + currentKey
                    + " payload " + event);
            currentChunkKeys.add(currentKey);
            events.add(event);
        }
        return new AdapterCallback(events, currentChunkKeys);
    }

    @Override
    public final void add(Payload value) {
        byte[] payload = Serializer.serialize(value.data);
        // Keys start at 0 and rise by one per add, so list order matches insertion order.
        long cursor = ((AtomicLong) handle).getAndIncrement();
        ((CopyOnWriteArrayList) keys).add(cursor);
        ((ConcurrentHashMap) payloads).put(cursor, payload);
    }

    @Override
    public final long size() {
        return ((CopyOnWriteArrayList) keys).size();
    }

    public MemoryEventStore(int stackCapacity) {
        kind = 2;
        handle = new AtomicLong(0);
        payloads = new ConcurrentHashMap();
        keys = new CopyOnWriteArrayList();
        capacity = stackCapacity;
    }

    // the header list is copied to an array that is not kept
    public MemoryEventStore(LazyRef lazyRef) {
        kind = 1;
        handle = (Request) lazyRef.request;
        capacity = lazyRef.code;
        payloads = (String) lazyRef.message;
        HeadersBuilder headerBuilder = (HeadersBuilder) lazyRef.headers;
        ArrayList entries = headerBuilder.entries;
        String []headers = (String[]) entries.toArray(new String[entries.size()]);
        keys = (ResponseBody) lazyRef.body;
    }

    public MemoryEventStore(TrackerBuilder serviceHandle) {
        this.kind = 3;
        this.keys = new AtomicBoolean(true);
        this.handle = (Dispatcher) serviceHandle.dispatcher;
        this.payloads = null;
        // Queue size is at least 2: a size of 0 gives 2, and 5 stays 5.
        int cap = serviceHandle.queueSize  < 2 ? 2 : serviceHandle.queueSize;
        this.capacity = cap;
        // Sets the shared static Logger level, which affects logging beyond this instance.
        Logger.level = LogLevel.fromCode(serviceHandle.logLevel);
        Logger.debug("a","Tracker created successfully.");
    }

    public void cleanAdNotification(int notifyId) {
        // Clears only for a positive id equal to the stored one: with capacity 7, id 7 clears and
        // id 3 is ignored. Clearing sets capacity to 0, so repeated calls do nothing.
        if (notifyId > 0 && this.capacity> 0 && notifyId == capacity) {
            clear();
            DebugLogger.d("AdNotification", "clean ad notification, notifyId:" + notifyId);
        }
    }

    public void reshowAdNotification() {
        if (this.capacity > 0 && (Notification) this.keys != null) {
            try {
                Context context = (Context) handle;
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = (Notification) this.keys;
                // The stored capacity serves as the notification id, so this repost replaces any
                // shown notification with that id.
                notificationManager.notify(capacity, notification);
                DebugLogger.d("AdNotification", "again show old ad notification, notifyId:" + capacity);
            } catch (Exception e) {
                e.printStackTrace();
                Interpolators.logError(e, new StringBuilder("again show old ad notification error:"), "AdNotification");
            }
            // Runs whether or not the repost threw, so a stored notification is reshown at most
            // once.
            clear();
        }
    }

    public void clear() {
        this.capacity = 0;
        this.keys = null;
        AdHandle storage = (AdHandle)this.payloads;

        if (storage != null) {
            try {
                storage.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Drops the reference even when release throws; the exception is printed, not
                // rethrown.
                this.payloads = null;
            }

        }
    }
    @Override
    public final String toString() {
        // Only kind 1 has a custom form, built from the response fields; other kinds use Object's
        // toString.
        switch (kind) {
            case 1:
                return "Response{protocol="
                        + ", code=" + capacity
                        + ", message=" + (String) payloads
                        + ", url=" + (Url) ((Request) handle).url
                        + "}";
            default:
                return super.toString();
        }
    }

}
