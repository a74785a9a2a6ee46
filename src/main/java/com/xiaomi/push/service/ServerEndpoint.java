/*
 * Holds a host, an address and a label, each fixed when the object is constructed.
 */
package com.xiaomi.push.service;

public final class ServerEndpoint {
    public final String host;
    public final String address;
    public final String label;

    public ServerEndpoint(String host, String address, String label) {
        this.host = host;
        this.address = address;
        this.label = label;
    }
}
