// Stand-in for Aliyun OSS Android SDK (not available here): an upload is a plain PUT of the bytes to
// the bucket's object URL (path style, endpoint/bucket/key, for an IP or localhost endpoint; else
// bucket.endpoint/key), on a background thread; the callback hears how it ended. No request signing.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

public class OSSClient {
    private final String endpoint;

    /**
     * The credential provider is ignored, so uploads go unsigned, unlike the Aliyun SDK, which
     * signs each request with it.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.endpoint = endpoint;
    }

    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        OSSAsyncTask<PutObjectResult> task = new OSSAsyncTask<>();
        new Thread(() -> {
            String error;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(objectUrl(request)).openConnection();
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.getUploadData());
                }
                int status = connection.getResponseCode();
                connection.disconnect();
                error = status / 100 == 2 ? null : "OSS answered HTTP " + status;
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            if (callback == null || task.isCanceled()) return;
            // A non-2xx answer arrives as a ClientException with a null ServiceException, unlike
            // the Aliyun SDK, which reports service errors as ServiceException.
            if (error == null) callback.onSuccess(request, new PutObjectResult());
            else callback.onFailure(request, new ClientException(error), null);
        }, "oss-put").start();
        return task;
    }

    private String objectUrl(PutObjectRequest request) {
        String base = endpoint.contains("://") ? endpoint : "https://" + endpoint;
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        URI uri = URI.create(base);
        String host = uri.getHost();
        boolean pathStyle = host == null || host.equals("localhost") || host.matches("[0-9.]+") || host.contains(":");
        if (pathStyle) return base + "/" + request.getBucketName() + "/" + request.getObjectKey();
        return uri.getScheme() + "://" + request.getBucketName() + "." + uri.getRawAuthority() + "/" + request.getObjectKey();
    }
}
