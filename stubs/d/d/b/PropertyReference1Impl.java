// Adapter: the obfuscated name d.d.b.PropertyReference1Impl used by the sources for kotlin.jvm.internal.PropertyReference1Impl (kotlin stdlib).
// It is also a d.f.KProperty, so the value that d.d.b.Reflection.a(..) hands back (without kotlin-reflect, the
// reference itself) passes the sources' cast to d.f.KProperty.
package d.d.b;

import kotlin.reflect.KDeclarationContainer;

public class PropertyReference1Impl extends kotlin.jvm.internal.PropertyReference1Impl implements d.f.KProperty {

    public PropertyReference1Impl(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
