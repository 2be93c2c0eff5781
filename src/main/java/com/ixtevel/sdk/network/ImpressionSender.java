package com.ixtevel.sdk.network;

import com.ixtevel.sdk.util.Logger;
import com.ixtevel.sdk.model.ImpressionData;
import com.google.gson.Gson;

import e.aa;
import e.ab;
import e.f_2;
import e.u;
import e.w;
import e.z;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ImpressionSender {

    /**
     * New client per call with 60 second timeouts; connections are not shared between impressions.
     */
    private static w buildClient() {
        return new w.a_2()
                .a(60, TimeUnit.SECONDS)
                .c(60, TimeUnit.SECONDS)
                .b(60, TimeUnit.SECONDS)
                .a();
    }

    /**
     * Fire-and-forget: the request runs asynchronously and the result is only logged, never
     * reported to the caller.
     */
    public static void sendImpression(ImpressionData data, String mTrackingUserAgent) {
        u mediaTypeJson = u.a("application/json; charset=utf-8");
        w client = buildClient();
        String bodyJson = new Gson().toJson(data);
        aa requestBody = aa.a(mediaTypeJson, bodyJson);
        z.a_2 builder = new z.a_2()
                .a("https://video.offers.example/apiv1/av/impression?os=android").a(requestBody);
        Logger.debug("Requesting POST https://video.offers.example/apiv1/av/impression?os=android");
        // Logs the full body, including user and device ids, at debug level.
        Logger.debug("With body " + new Gson().toJson(data));
        if (mTrackingUserAgent != null) {
            builder.a("User-Agent", mTrackingUserAgent);
        }
        z request = builder.a();
        final long startTime = System.currentTimeMillis();
        client.a(request).a(new f_2() {
            @Override
            public void a(e.e_2 call, IOException e) {
                e.printStackTrace();
                Logger.warn(e.getMessage());
                Logger.warn("Unable to send an impression");
                long executionTime = System.currentTimeMillis() - startTime;
                Logger.debug("Request finished in " + executionTime + " ms");
            }

            @Override
            public void a(e.e_2 call, ab response) throws IOException {

                // Only 2xx counts as sent; other codes log the body for diagnosis.
                int statusCode = response.c();

                if (statusCode >= 200 && statusCode < 300) {
                    Logger.debug("Impression was sent successfully");
                    Logger.debug("Response code: " + statusCode);
                    // The response body is read in both branches.
                    Logger.debug("Response body: " + response.h().g());
                } else {
                    Logger.warn("Unable to send an impression");
                    Logger.warn("Request body: " + bodyJson);
                    Logger.warn("Response code: " + statusCode);
                    Logger.warn("Response body: " + response.h().g());
                }
                long executionTime = System.currentTimeMillis() - startTime;
                Logger.debug("Request finished in " + executionTime + " ms");
            }
        });
    }
}
