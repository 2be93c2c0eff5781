// Adapter: the obfuscated name e.f_2 used by the sources for okhttp3.Callback (okhttp 3.8.0).
// The sources implement onFailure and onResponse under the letter a, with the call as an e.e_2 and the
// response as an e.ab.
package e;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public interface f_2 extends Callback {

    /** onFailure */
    void a(e_2 call, IOException e);

    /** onResponse */
    void a(e_2 call, ab response) throws IOException;

    @Override
    default void onFailure(Call call, IOException e) {
        a(e_2.wrap(call), e);
    }

    @Override
    default void onResponse(Call call, Response response) throws IOException {
        a(e_2.wrap(call), ab.wrap(response));
    }
}
