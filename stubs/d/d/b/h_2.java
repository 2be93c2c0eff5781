// Adapter: the obfuscated name d.d.b.h_2 used by the sources for kotlin.jvm.internal.Lambda (kotlin stdlib).
package d.d.b;

public abstract class h_2<R> extends kotlin.jvm.internal.Lambda<R> {

    public h_2(int arity) {
        super(arity);
    }
}
