// Adapter: the obfuscated name e.e_2 used by the sources for okhttp3.Call (okhttp 3.8.0).
package e;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public interface e_2 extends Call {

    static e_2 wrap(final Call call) {
        if (call instanceof e_2) {
            return (e_2) call;
        }
        return new e_2() {
            @Override
            public Request request() {
                return call.request();
            }

            @Override
            public Response execute() throws IOException {
                return call.execute();
            }

            @Override
            public void enqueue(Callback responseCallback) {
                call.enqueue(responseCallback);
            }

            @Override
            public void cancel() {
                call.cancel();
            }

            @Override
            public boolean isExecuted() {
                return call.isExecuted();
            }

            @Override
            public boolean isCanceled() {
                return call.isCanceled();
            }

            @Override
            public Call clone() {
                return wrap(call.clone());
            }
        };
    }

    /** execute */
    default ab a() throws IOException {
        return ab.wrap(execute());
    }

    /** enqueue */
    default void a(f_2 callback) {
        enqueue(callback);
    }
}
