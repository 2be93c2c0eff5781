// Adapter: the obfuscated name com.b.a.a_2 used by the sources for com.jakewharton.picasso.OkHttp3Downloader
// (picasso2-okhttp3-downloader 1.1.0). The real class is final: this Downloader hands every call on to one.
package com.b.a;

import android.content.Context;
import android.net.Uri;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Downloader;

import java.io.IOException;

public class a_2 implements Downloader {
    private final OkHttp3Downloader downloader;

    public a_2(Context context) {
        this.downloader = new OkHttp3Downloader(context);
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        return downloader.load(uri, networkPolicy);
    }

    @Override
    public void shutdown() {
        downloader.shutdown();
    }
}
