// Adapter: the obfuscated name d.d.b.k used by the sources for kotlin.jvm.internal.PropertyReference1Impl (kotlin stdlib).
// It is also a d.f.e_2, so the value that d.d.b.m.a(..) hands back (without kotlin-reflect, the reference
// itself) passes the sources' cast to d.f.e_2.
package d.d.b;

import kotlin.reflect.KDeclarationContainer;

public class k extends kotlin.jvm.internal.PropertyReference1Impl implements d.f.e_2 {

    public k(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
