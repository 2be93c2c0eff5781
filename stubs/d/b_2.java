// Adapter: the obfuscated name d.b_2 used by the sources for kotlin.Lazy (kotlin stdlib).
package d;

public interface b_2<T> extends kotlin.Lazy<T> {

    static <T> b_2<T> wrap(final kotlin.Lazy<T> lazy) {
        if (lazy instanceof b_2) {
            return (b_2<T>) lazy;
        }
        return new b_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    /** getValue */
    default T a() {
        return getValue();
    }
}
