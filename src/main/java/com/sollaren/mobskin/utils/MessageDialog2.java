/*
 * Bottom-sheet dialog that shows one message with an icon. The constructor inflates the layout,
 * sets up the icon view and registers a show listener. On each show, that listener clears the
 * sheet container's background and installs a callback: it dismisses the dialog when the sheet is
 * hidden and forces it open when dragged. showMessage fills both text views and then shows the
 * dialog.
 */
package com.sollaren.mobskin.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import com.sollaren.mobskin.ResourceIds;
import com.sollaren.mobskin.extensions.ViewUtils;
import com.sollaren.skinbeast.R;

public final class MessageDialog2 extends BottomSheetDialog {
    public MessageDialog2(Context context) {
        super(context);

        setContentView(R.layout.dialog_bottom);

        TextView messageIconTextView = (TextView) findViewById(ResourceIds.id.messageIcon);
        // The icon view is passed to ViewUtils.applyFontAwesome once here; showMessage later only
        // changes its text.
        ViewUtils.applyFontAwesome(messageIconTextView);

        // The listener is set once but runs on every show, so the transparent background and the
        // state callback are reapplied each time the dialog appears.
        setOnShowListener(new DialogInterface.OnShowListener() {
            public final void onShow(DialogInterface dialog) {
                // design_bottom_sheet is the container BottomSheetDialog wraps the content in;
                // clearing its background leaves only the content layout's own background visible.
                View bottomSheet = findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    bottomSheet.setBackgroundResource(android.R.color.transparent);
                }
                final BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    public void onSlide(View bottomSheet, float offset) {
                    }

                    // Hiding dismisses the dialog; dragging snaps the sheet fully open
                    public void onStateChanged(View bottomSheet, int state) {
                        if (state == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss();
                            // After dismissing, the behavior is put back to collapsed rather than
                            // left in the hidden state.
                            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        } else if (state == BottomSheetBehavior.STATE_DRAGGING) {

                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }


                });
            }
        });

    }

    public final void showMessage(String message, String icon){


        TextView messageTextView = (TextView) findViewById(ResourceIds.id.messageText);
        messageTextView.setText(message);

        TextView messageIconTextView = (TextView) findViewById(ResourceIds.id.messageIcon);
        messageIconTextView.setText(icon);

        this.show();
    }
}
