/*
 * Sends one impression report in the background and does not wait for it. sendImpression turns the
 * ImpressionData into JSON with Gson and sends it as an HTTP POST to a fixed endpoint, using a
 * fresh OkHttp client each time. The method returns right after queuing the request, and the
 * outcome is only written to Logger. The caller never learns whether the send worked.
 */
package com.ixtevel.sdk.network;

import com.ixtevel.sdk.util.Logger;
import com.ixtevel.sdk.model.ImpressionData;
import com.google.gson.Gson;


import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ImpressionSender {

    /**
     * Builds a new client on every call, so requests do not share a connection pool. Connect,
     * write and read each have their own 60-second limit.
     */
    private static OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static void sendImpression(ImpressionData data, String mTrackingUserAgent) {
        MediaType mediaTypeJson = MediaType.parse("application/json; charset=utf-8");
        OkHttpClient client = buildClient();
        String bodyJson = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(mediaTypeJson, bodyJson);
        Request.Builder builder = new Request.Builder()
                .url("https://video.offers.example/apiv1/av/impression?os=android").post(requestBody);
        Logger.debug("Requesting POST https://video.offers.example/apiv1/av/impression?os=android");
        Logger.debug("With body " + new Gson().toJson(data));
        // With a null agent, no header is set here and OkHttp adds its own default User-Agent.
        if (mTrackingUserAgent != null) {
            builder.header("User-Agent", mTrackingUserAgent);
        }
        Request request = builder.build();
        // Taken before the call is queued, so the logged time also counts any wait in OkHttp's
        // dispatcher queue.
        final long startTime = System.currentTimeMillis();
        // enqueue returns at once, and the callbacks below run later on an OkHttp worker thread,
        // not the caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Logger.warn(e.getMessage());
                Logger.warn("Unable to send an impression");
                long executionTime = System.currentTimeMillis() - startTime;
                Logger.debug("Request finished in " + executionTime + " ms");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int statusCode = response.code();

                // Any 2xx code counts as success; for example, 204 counts and 302 does not.
                if (statusCode >= 200 && statusCode < 300) {
                    Logger.debug("Impression was sent successfully");
                    Logger.debug("Response code: " + statusCode);
                    // string() reads the whole body and closes it, and that also releases the
                    // response.
                    Logger.debug("Response body: " + response.body().string());
                } else {
                    Logger.warn("Unable to send an impression");
                    Logger.warn("Request body: " + bodyJson);
                    Logger.warn("Response code: " + statusCode);
                    Logger.warn("Response body: " + response.body().string());
                }
                long executionTime = System.currentTimeMillis() - startTime;
                Logger.debug("Request finished in " + executionTime + " ms");
            }
        });
    }
}
