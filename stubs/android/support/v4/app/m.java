// Adapter: the obfuscated name android.support.v4.app.m used by the sources for android.support.v4.app.FragmentManager (support-fragment 25.3.1).
package android.support.v4.app;

public abstract class m extends FragmentManager {
}
