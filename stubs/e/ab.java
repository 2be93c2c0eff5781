// Adapter: the obfuscated name e.ab used by the sources for okhttp3.Response (okhttp 3.8.0).
// The real class is final: this one holds a Response. body() is handed back as the nested Body, an
// okhttp3.ResponseBody whose string() the sources call under the letter g.
package e;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ab {
    private final Response response;

    private ab(Response response) {
        this.response = response;
    }

    public static ab wrap(Response response) {
        return response == null ? null : new ab(response);
    }

    /** code */
    public int c() {
        return response.code();
    }

    /** isSuccessful */
    public boolean d() {
        return response.isSuccessful();
    }

    /** body */
    public Body h() {
        ResponseBody body = response.body();
        return body == null ? null : new Body(body);
    }

    /** The okhttp3.ResponseBody of a response. */
    public static class Body extends ResponseBody {
        private final ResponseBody body;

        public Body(ResponseBody body) {
            this.body = body;
        }

        /** string */
        public String g() throws IOException {
            return body.string();
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            return body.source();
        }
    }
}
