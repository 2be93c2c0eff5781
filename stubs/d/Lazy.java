// Adapter: the obfuscated name d.Lazy used by the sources for kotlin.Lazy (kotlin stdlib).
package d;

public interface Lazy<T> extends kotlin.Lazy<T> {

    static <T> Lazy<T> wrap(final kotlin.Lazy<T> lazy) {
        if (lazy instanceof Lazy) {
            return (Lazy<T>) lazy;
        }
        return new Lazy<T>() {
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
}
