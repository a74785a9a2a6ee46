/*
 * Collects push packets in a shared queue capped at 100 entries and drains them into a batch
 * limited by encoded size. enqueue appends while holding the queue's monitor and drops the oldest
 * entry once the cap is passed. buildBatch swaps the queue for an empty one, then serializes
 * packets newest first into a byte buffer until the size limit is crossed. createPacket stamps a
 * new packet with the device status and the current time in seconds. getPushService reads the
 * service context from the shared instance held in PushSingletons.
 */
package app.diag;

import android.telephony.TelephonyManager;

import com.xiaomi.push.service.XMPushService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.NoSuchElementException;

public final class PushCommandBuffer {

    public ServiceContext pushService;
    public long timestamp;
    public String packageName;
    public int messageCount;
    public boolean simChecked;
    public ConfigManager pendingQueue;

    /**
     * Locks the shared instance from PushSingletons, not any caller's instance, so this read is
     * ordered with the synchronized instance methods on that same object.
     */
    public static ServiceContext getPushService() {
        PushCommandBuffer pushcommandbuffer = PushSingletons.commandBuffer;
        synchronized (pushcommandbuffer) {
            return pushcommandbuffer.pushService;
        }
    }

    /**
     * Holds this object's monitor and then the ConfigManager's; buildBatch takes only the latter,
     * so the queue lock is what orders appends against draining. Adding one entry and trimming at
     * most one keeps the size at 100 while only this method appends.
     */
    public final synchronized void enqueue(PushPacket subcontainer) {
        ConfigManager config = pendingQueue;
        synchronized (config) {
            LinkedList<PendingPacket> linkedlist = (LinkedList<PendingPacket>) config.queue;
            PendingPacket pendingpacket = new PendingPacket();
            pendingpacket.packet = subcontainer;
            linkedlist.add(pendingpacket);

            // keep only the 100 most recent packets
            if (((LinkedList<PendingPacket>) config.queue).size() > 100) {
                ((LinkedList<PendingPacket>) config.queue).removeFirst();
            }
        }
    }

    /**
     * Whole seconds come from truncating milliseconds, e.g. 5,500 ms becomes 5; channel 0 and type
     * 1 are fixed, and bit 4 of setFields is marked set for every packet built here.
     */
    public final synchronized PushPacket createPacket() {
        PushPacket subcontainer;
        subcontainer = new PushPacket();
        XMPushService xmpushservice = pushService.service;
        subcontainer.deviceStatus = DeviceStatus.current();
        subcontainer.channel = 0;
        subcontainer.type = 1;
        subcontainer.timeSeconds = (int) (System.currentTimeMillis() / 1000L);
        subcontainer.setFields.set(4, true);
        return subcontainer;
    }

    /**
     * The batch header is written before any packet is added, so the header's encoded size already
     * counts against maxSize.
     */
    public final MessageBatch buildBatch(int maxSize) {
        ArrayList containers = new ArrayList();
        MessageBatch messagepack = new MessageBatch();
        messagepack.packageName = packageName;
        messagepack.packets = containers;
        XMPushService xmpushservice = pushService.service;
        // The SIM operator name is added only when DeviceStatus does not ask to skip SIM data.
        if (!DeviceStatus.skipSimInfo()) {
            String simLabel = SimState.label;
            TelephonyManager telephonymanager = (TelephonyManager) pushService.service.getSystemService("phone");
            messagepack.simOperator = telephonymanager.getSimOperatorName();
        }

        ByteBufferStream bytebufferstream = new ByteBufferStream();
        bytebufferstream.buffer = new ByteStore(maxSize);
        BufferedTransport buffertransport = new BufferedTransport(bytebufferstream);

        // The packet list is still empty at this point, so this seeds the buffer with header bytes
        // only; a ReadException here is ignored and packing continues.
        try {
            messagepack.write(buffertransport);
        } catch (ReadException readexception) {}


        LinkedList<PendingPacket> linkedlist;
        ConfigManager config = pendingQueue;
        // Swapping in a fresh list under the lock lets enqueue keep running while this method
        // drains the old list without holding the lock.
        synchronized (config) {
            linkedlist = (LinkedList<PendingPacket>) config.queue;
            config.queue = new LinkedList<PendingPacket>();
        }

        PushPacket subcontainer = null;

        try {

            // take the newest packets first until the encoded size exceeds the limit
            while (linkedlist.size() > 0) {
                // With maxSize 1000, a 40-byte header and 300-byte packets, the sizes reach 340,
                // 640 and 940, so three packets are added newest first. The fourth brings the size
                // to 1240, ends the loop and is not added. Entries with a null packet are removed
                // without being written.
                PendingPacket pendingpacket = linkedlist.getLast();
                subcontainer = pendingpacket.packet;
                if (subcontainer == null) {
                    subcontainer = null;
                }
                if (subcontainer != null) {
                    subcontainer.write(buffertransport);
                }

                if (bytebufferstream.buffer.size() > maxSize) {
                    break;
                }

                if (subcontainer != null) {
                    containers.add(subcontainer);
                }

                linkedlist.removeLast();
            }
        } catch (NoSuchElementException localNoSuchElementException) {
        } catch (ReadException localReadException) {
        }

        return messagepack;
    }
}
