/*
 * Base for fragments that logs each lifecycle step under one tag and, in onCreate, hands the
 * application's AppComponent to the subclass's inject hook.
 */
package com.sollaren.mobskin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

public abstract class BaseFragment extends Fragment {

    private static final String TAG = "MobSkinFragment";

    protected static final String EMAIL = "EMAIL";
    protected static final String DISPLAY_NAME = "DISPLAY_NAME";
    protected static final String PHOTO_URL = "PHOTO_URL";
    protected static final String AUTH_CODE = "AUTH_CODE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate -> " + this);
        // The cast throws ClassCastException unless the application is a MobSkinApplication.
        // getActivity() must be non-null, which holds while the fragment is attached during
        // onCreate.
        MobSkinApplication app = (MobSkinApplication) getActivity().getApplication();
        // Runs right after super.onCreate, so the injected fields exist before onCreateView and
        // every later callback.
        inject(app.getComponent());
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause -> " + this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume -> " + this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart -> " + this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop -> " + this);
    }

    /**
     * Called on every onCreate, including after the fragment is recreated, with the application's
     * component.
     */
    protected abstract void inject(AppComponent component);
}
