// Stand-in for Aliyun OSS Android SDK (not available here): a client-side failure (here: no network
// access to OSS).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
