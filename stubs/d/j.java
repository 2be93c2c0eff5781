// Adapter: the obfuscated name d.j used by the sources for kotlin.Unit (kotlin stdlib).
// The real class is final: this one holds its single value.
package d;

public final class j {
    private j() {
    }

    /** INSTANCE */
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
