// Stand-in for Aliyun OSS Android SDK (not available here): a client-side failure (the upload could not
// reach OSS or was refused).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
