/*
 * Shows a themed dialog with a message line and an icon drawn in the FontAwesome font. ButterKnife
 * binds both TextViews in the constructor before the font is applied. Callers then pick an icon
 * state and set either plain or HTML text.
 */
package com.sollaren.mobskin.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaren.mobskin.utils.FontLoader;
import com.sollaren.skinbeast.R;

public class MessageDialog extends Dialog {
    @BindView(com.daimajia.easing.R.id.text)
    TextView message;

    @BindView(R.id.fix_icon)
    TextView icon;

    public MessageDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_message);
        ButterKnife.bind(this);
        // The icon font must be applied after ButterKnife.bind, because icon is null until binding
        // has run.
        Typeface icon_font = FontLoader.loadFont(getContext(), "fontawesome-webfont.ttf");
        icon.setTypeface(icon_font);
    }

    /**
     * State 0 shows a green check glyph, 2 hides the icon, and 3 shows a white info glyph. 1 and
     * any other value leave the icon as it is. Case 3 needs no break because it is last.
     */
    public void setIconState(int state) {
        switch (state) {
            case 0:
                icon.setText(R.string.fa_ok);
                icon.setTextColor(getContext().getResources().getColor(R.color.green));
                break;
            case 1:
            default:
                break;
            case 2: icon.setVisibility(View.GONE);
                break;
            case 3:
                icon.setText(R.string.fa_info);
                icon.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setMessageHtml(String html) {
        // The link movement method makes links in the parsed HTML respond to taps. It is set
        // before the text.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setText(Html.fromHtml(html));
    }
}
