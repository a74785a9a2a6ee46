// Stand-in for Aliyun OSS Android SDK (not available here): a failure reported by the OSS service.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
