// Adapter: the obfuscated name d.d.b.e_2 used by the sources for kotlin.jvm.internal.DefaultConstructorMarker (kotlin stdlib).
// The real class is final with a private constructor; like it, this one is only ever passed as null.
package d.d.b;

public final class e_2 {
    private e_2() {
    }
}
