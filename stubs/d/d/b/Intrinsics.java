// Adapter: the obfuscated name d.d.b.Intrinsics used by the sources for kotlin.jvm.internal.Intrinsics (kotlin stdlib).
package d.d.b;

public final class Intrinsics {
    private Intrinsics() {
    }

    /** checkExpressionValueIsNotNull */
    public static void a(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** throwUninitializedPropertyAccessException */
    public static void b(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** checkParameterIsNotNull */
    public static void b(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, paramName);
    }
}
