// Stand-in for Aliyun OSS Android SDK (not available here): the result of a finished upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
