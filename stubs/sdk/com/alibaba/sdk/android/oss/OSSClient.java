// Stand-in for Aliyun OSS Android SDK (not available here): there is no network access to OSS, so
// every upload ends at once with a client failure and nothing is stored.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class OSSClient {
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
    }

    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        OSSAsyncTask<PutObjectResult> task = new OSSAsyncTask<>();
        if (callback != null) {
            callback.onFailure(request, new ClientException("OSS is not reachable"), null);
        }
        return task;
    }
}
