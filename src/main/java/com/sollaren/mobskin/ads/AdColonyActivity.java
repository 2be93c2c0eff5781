/*
 * Declares an activity with nothing to inject, leaving all other behaviour to BaseActivity.
 */
package com.sollaren.mobskin.ads;

import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseActivity;

public class AdColonyActivity extends BaseActivity {
    @Override
    protected void inject(AppComponent component) {
        // Nothing to inject.
    }
}
