// Adapter: the obfuscated name android.support.v7.widget.au used by the sources for android.support.v7.widget.LinearSnapHelper (recyclerview-v7 25.3.1).
package android.support.v7.widget;

public class au extends LinearSnapHelper {

    /** attachToRecyclerView */
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
