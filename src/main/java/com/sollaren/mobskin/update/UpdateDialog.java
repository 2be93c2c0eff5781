/*
 * Dialog that asks the user to update the app. The constructor inflates the layout, binds the icon
 * and two buttons through ButterKnife and gives the icon the Font Awesome typeface from
 * FontLoader. The update button opens the URL from UpdateHelper.getStoreUrl with an ACTION_VIEW
 * intent and then dismisses the dialog; the later button only dismisses it.
 */
package com.sollaren.mobskin.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaren.mobskin.utils.FontLoader;
import com.sollaren.skinbeast.R;

public class UpdateDialog extends Dialog {

    @BindView(R.id.download_icon)
    TextView icon;
    @BindView(R.id.updateButton)
    Button updateButton;
    @BindView(R.id.laterButton)
    Button laterButton;

    public UpdateDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_update);
        // Must follow setContentView, because the binding looks up views in the layout it
        // inflates.
        ButterKnife.bind(this);
        Typeface font = FontLoader.loadFont(getContext(), "fontawesome-webfont.ttf");
        icon.setTypeface(font);
        updateButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UpdateHelper.getStoreUrl(getContext())));
            getContext().startActivity(intent);
            dismiss();
        });
        laterButton.setOnClickListener(v -> {
            dismiss();
        });
    }
}
