// Adapter: the obfuscated name android.support.c.b_2 used by the sources for android.support.multidex.MultiDexApplication (multidex 1.0.3).
package android.support.c;

public class b_2 extends android.support.multidex.MultiDexApplication {
}
