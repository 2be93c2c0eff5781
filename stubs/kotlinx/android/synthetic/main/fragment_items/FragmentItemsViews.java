// Stand-in for the view lookup of the kotlinx.android.synthetic compiler plugin (no longer exists), layout fragment_items.
package kotlinx.android.synthetic.main.fragment_items;

import android.support.v4.app.Fragment;
import android.view.View;

/** Finds a view of the fragment's layout by id; null when the fragment has no view (as the plugin's lookup). */
public final class FragmentItemsViews {
    private FragmentItemsViews() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : (T) view.findViewById(id);
    }
}
