/*
 * On a connected and available network event, it refreshes bucket fallbacks at most hourly. It
 * clears and reloads the host manager's entries, then fetches fallbacks only for hosts that lack
 * one and stores the results. Next it looks up the fallback host list for the current connection's
 * configured host. If that list is non-empty and no longer contains the connected host, it
 * disconnects and schedules a reconnect. lastFetchTime is the shared throttle and starts at 0, so
 * the first qualifying event always fetches.
 */
package com.xiaomi.push.service;

import connection.Connection;
import connection.ConnectionConfig;
import connection.Fallback;
import connection.HostEntry;
import connection.HostManager;
import connection.NetworkState;
import connection.SocketConnection;
import logging.PushLogger;

import java.util.ArrayList;
import java.util.Iterator;

public final class BucketChangeHandler extends NetworkChangeHandler {
    public XMPushService xmPushService;
    public long lastFetchTime;

    @Override
    public final void handleEvent(NetworkState networkState) {
        if (!networkState.connected) {
            return;
        }
        if (networkState.available
                && System.currentTimeMillis() - lastFetchTime > 3600000L) { // at most once per hour
            PushLogger.log("fetch bucket :" + networkState.available);
            // The time is recorded before fetching, so a failed or empty fetch still counts toward
            // the hourly limit.
            this.lastFetchTime = System.currentTimeMillis();
            HostManager hostManager = HostManager.getInstance();
            synchronized (hostManager.hostEntries) {
                hostManager.hostEntries.clear();
            }
            ArrayList hosts;
            synchronized (hostManager.hostEntries) {
                hostManager.ensureLoaded();
                hosts = new ArrayList(hostManager.hostEntries.keySet());
                // only hosts that have no fallback yet are fetched
                for (int i = hosts.size() - 1; i >= 0; i--) {
                    HostEntry entry = (HostEntry) hostManager.hostEntries.get(hosts.get(i));
                    if (entry != null && entry.getFallback() != null) {
                        hosts.remove(i);
                    }
                }
            }
            // Results are matched to hosts by index, and a null result leaves that host's fallback
            // unchanged.
            ArrayList fetched = hostManager.fetchFallbacks(hosts);
            for (int i = 0; i < hosts.size(); i++) {
                if (fetched.get(i) != null) {
                    hostManager.updateFallback((String) hosts.get(i), (Fallback) fetched.get(i));
                }
            }

            Connection connection = this.xmPushService.getCurrentConnection();
            if (connection == null) {
                return;
            }
            ConnectionConfig config = connection.config;
            if (config.host == null) {
                // A missing host is filled with the default so that getFallback has a key to look
                // up.
                config.host = ConnectionConfig.getDefaultHost();
            }
            Fallback fallback = hostManager.getFallback(config.host, true);

            ArrayList<String> arrayList;
            synchronized (fallback) {
                // The host list is taken under the fallback's lock so it is read consistently.
                arrayList = fallback.getHosts(false);
            }

            // reconnect only when the current host is no longer among the bucket's hosts
            Iterator<String> it = arrayList.iterator();
            boolean stillListed = false;
            while (it.hasNext()) {
                // The current connection is cast to SocketConnection to read the host it actually
                // connected to.
                if (it.next().equals(((SocketConnection) connection).connectedHost)) {
                    stillListed = true;
                    break;
                }
            }
            // An empty host list gives no basis for comparison, so the existing connection is
            // kept.
            if (arrayList.isEmpty()) {
                return;
            }
            if (!stillListed) {
                PushLogger.log("bucket changed, force reconnect");
                // The disconnect comes first so the scheduled connect starts from a closed
                // connection.
                this.xmPushService.disconnect(0, null);
                this.xmPushService.scheduleConnect(false);
            }
        }
    }
}
