// Adapter: a Retrofit call adapter factory for the obfuscated name h.c_2 (rx.Observable, rxjava 1.3.8), which
// ApiService returns from every endpoint. It asks RxJavaCallAdapterFactory for the adapter of rx.Observable<T>
// and wraps each Observable that adapter returns into an h.c_2<T>. An HttpException that the call ends with is
// handed on as a g.a.a.b_2, the name under which the sources catch it (api/model/ApiErrors).
package h;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import g.a.a.b_2;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class c_2CallAdapterFactory extends CallAdapter.Factory {
    private final CallAdapter.Factory rxFactory;

    private c_2CallAdapterFactory(CallAdapter.Factory rxFactory) {
        this.rxFactory = rxFactory;
    }

    public static c_2CallAdapterFactory create() {
        return new c_2CallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != c_2.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("h.c_2 return type must be parameterized as h.c_2<Foo>");
        }
        final Type[] typeArguments = ((ParameterizedType) returnType).getActualTypeArguments();
        Type observableType = new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return typeArguments.clone();
            }

            @Override
            public Type getRawType() {
                return rx.Observable.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> delegate =
                (CallAdapter<Object, Object>) rxFactory.get(observableType, annotations, retrofit);
        if (delegate == null) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                rx.Observable<?> observable = (rx.Observable<?>) delegate.adapt(call);
                return c_2.wrap(observable.onErrorResumeNext(error -> rx.Observable.error(
                        error instanceof HttpException && !(error instanceof b_2)
                                ? new b_2(((HttpException) error).response())
                                : error)));
            }
        };
    }
}
