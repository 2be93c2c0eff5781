// Adapter: the obfuscated name e.u used by the sources for okhttp3.MediaType (okhttp 3.8.0).
// The real class is final: this one holds a MediaType.
package e;

import okhttp3.MediaType;

public final class u {
    private final MediaType mediaType;

    private u(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public MediaType unwrap() {
        return mediaType;
    }

    /** parse */
    public static u a(String string) {
        MediaType parsed = MediaType.parse(string);
        return parsed == null ? null : new u(parsed);
    }
}
