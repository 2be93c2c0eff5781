// Adapter: the obfuscated name d.d.b.o used by the sources for kotlin.jvm.internal.StringCompanionObject (kotlin stdlib).
// The real class is final with a private constructor: this one has its own single instance.
package d.d.b;

public final class o {
    private o() {
    }

    /** INSTANCE */
    public static final o a = new o();
}
