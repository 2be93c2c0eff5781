// Adapter: the obfuscated name e.aa used by the sources for okhttp3.RequestBody (okhttp 3.8.0).
package e;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class aa extends RequestBody {
    private final RequestBody body;

    protected aa(RequestBody body) {
        this.body = body;
    }

    /** create */
    public static aa a(u contentType, String content) {
        return new aa(RequestBody.create(contentType == null ? null : contentType.unwrap(), content));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
