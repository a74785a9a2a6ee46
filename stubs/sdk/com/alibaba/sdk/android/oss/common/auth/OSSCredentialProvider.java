// Stand-in for Aliyun OSS Android SDK (not available here): the source of upload credentials.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
