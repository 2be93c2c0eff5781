// Adapter: the obfuscated name d.Unit used by the sources for kotlin.Unit (kotlin stdlib).
// The real class is final: this one holds its single value.
package d;

public final class Unit {
    private Unit() {
    }

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
