// Adapter: the obfuscated name android.support.d.w used by the sources for android.support.transition.TransitionManager (support transition 25.3.1).
package android.support.d;

import android.support.transition.TransitionManager;
import android.view.ViewGroup;

public class w extends TransitionManager {

    /** beginDelayedTransition */
    public static void a(ViewGroup sceneRoot) {
        TransitionManager.beginDelayedTransition(sceneRoot);
    }
}
