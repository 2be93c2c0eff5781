/*
 * A themed dialog built once per activity: show(code, bonus) fills in the code and the bonus line,
 * sets the share button's listener for that code and then displays the dialog.
 */
package com.sollaren.mobskin.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollaren.skinbeast.R;

/**
 * Shows the user's invite code and the bonus an invitation brings, and shares the code through
 * the apps that can send text.
 */
public class InviteDialog extends Dialog {
    /**
     * Used to format the two strings and to start the share chooser.
     */
    private final Activity activity;

    public InviteDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        // The layout is set in the constructor so that the findViewById calls in show() find their
        // views.
        setContentView(R.layout.dialog_invite);
    }

    public void show(final String code, String bonus) {
        ((TextView) findViewById(R.id.inviteCode)).setText(code);
        ((TextView) findViewById(R.id.inviteBonus)).setText(activity.getString(R.string.invite_bonus, bonus));

        ((Button) findViewById(R.id.inviteShareButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is built from the code captured by show(), so each call shares
                // the code it was given.
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.invite_share_text, code));
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.invite_share)));
                // Dismissed after the chooser is started, so the dialog is gone when the user
                // comes back from the sharing app.
                dismiss();
            }
        });

        show();
    }
}
