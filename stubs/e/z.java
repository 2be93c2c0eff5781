// Adapter: the obfuscated name e.z used by the sources for okhttp3.Request (okhttp 3.8.0).
// The real class is final: this one holds a Request; its nested a_2 is Request.Builder.
package e;

import okhttp3.Request;

public final class z {
    private final Request request;

    private z(Request request) {
        this.request = request;
    }

    public Request unwrap() {
        return request;
    }

    /** okhttp3.Request.Builder */
    public static class a_2 extends Request.Builder {

        /** url */
        public a_2 a(String url) {
            url(url);
            return this;
        }

        /** header */
        public a_2 a(String name, String value) {
            header(name, value);
            return this;
        }

        /** addHeader */
        public a_2 b(String name, String value) {
            addHeader(name, value);
            return this;
        }

        /** post */
        public a_2 a(aa body) {
            post(body);
            return this;
        }

        /** build */
        public z a() {
            return new z(build());
        }
    }
}
