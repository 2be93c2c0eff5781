// Adapter: the obfuscated name g.a.a.b_2 used by the sources for retrofit2.adapter.rxjava.HttpException
// (retrofit2 adapter-rxjava 2.3.0). The real class is final: this one extends its base, retrofit2.HttpException,
// and h.c_2CallAdapterFactory turns every HttpException of an ApiService call into one of these.
// response() is handed back as the nested Response, whose errorBody() the sources call under the letter e.
package g.a.a;

import retrofit2.HttpException;

public class b_2 extends HttpException {

    public b_2(retrofit2.Response<?> response) {
        super(response);
    }

    /** response */
    public Response a() {
        return new Response(response());
    }

    /** The retrofit2.Response of the failed call (a final class, so held). */
    public static class Response {
        private final retrofit2.Response<?> response;

        public Response(retrofit2.Response<?> response) {
            this.response = response;
        }

        /** errorBody */
        public e.ab.Body e() {
            okhttp3.ResponseBody body = response.errorBody();
            return body == null ? null : new e.ab.Body(body);
        }
    }
}
