// Stand-in for the iOS-style switch widget (vn.luongvo.widget.iosswitchview.SwitchView, not
// served): a plain android.widget.Switch that toggles on tap, reports its state through isChecked()
// and tells its SwitchView.OnCheckedChangeListener when the user toggles it.
package vn.luongvo.widget.iosswitchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchView extends Switch {
    private OnCheckedChangeListener listener;

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A tap toggles the switch (performClick calls toggle) and tells the listener; setChecked does not. */
    @Override
    public void toggle() {
        super.toggle();
        if (listener != null) {
            listener.onCheckedChanged(this, isChecked());
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchView switchView, boolean isChecked);
    }
}
