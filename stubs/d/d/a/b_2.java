// Adapter: the obfuscated name d.d.a.b_2 used by the sources for kotlin.jvm.functions.Function1 (kotlin stdlib).
// The sources implement and call its invoke under the letter a.
package d.d.a;

public interface b_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {

    /** invoke */
    R a(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return a(p1);
    }
}
