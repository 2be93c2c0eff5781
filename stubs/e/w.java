// Adapter: the obfuscated name e.w used by the sources for okhttp3.OkHttpClient (okhttp 3.8.0).
// A client built by a builder cannot be a subclass: this one holds an OkHttpClient and hands calls on to it.
// Its nested a_2 is OkHttpClient.Builder (final in okhttp, so held as well).
package e;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class w implements Call.Factory {
    private final OkHttpClient client;

    public w() {
        this(new OkHttpClient());
    }

    private w(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    /** newCall */
    public e_2 a(z request) {
        return e_2.wrap(client.newCall(request.unwrap()));
    }

    /** okhttp3.OkHttpClient.Builder */
    public static class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** connectTimeout */
        public a_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout */
        public a_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public a_2 c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** build */
        public w a() {
            return new w(builder.build());
        }
    }
}
