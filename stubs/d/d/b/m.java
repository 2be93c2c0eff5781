// Adapter: the obfuscated name d.d.b.m used by the sources for kotlin.jvm.internal.Reflection (kotlin stdlib).
package d.d.b;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

public final class m {
    private m() {
    }

    /** getOrCreateKotlinClass */
    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** property1 */
    public static KProperty1 a(PropertyReference1 reference) {
        return Reflection.property1(reference);
    }
}
