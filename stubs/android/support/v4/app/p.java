// Adapter: the obfuscated name android.support.v4.app.p used by the sources for android.support.v4.app.FragmentPagerAdapter (support-fragment 25.3.1).
// The sources implement getItem and getCount under the letters a and b.
package android.support.v4.app;

public abstract class p extends FragmentPagerAdapter {

    public p(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /** getItem */
    public abstract Fragment a(int position);

    /** getCount */
    public abstract int b();

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }
}
