/*
 * Shows the support screen: a help text built from an HTML string resource with tappable links,
 * plus back, social-page and e-mail buttons. onCreate sets the layout, binds views, then wires the
 * text and listeners. The userManager field is filled by the injector through inject(), not by
 * this class.
 */
package com.sollaren.mobskin.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseActivity;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.skinbeast.R;

public class SupportActivity extends BaseActivity {

    @BindView(R.id.helpText)
    TextView helpText;

    @BindView(R.id.facebook_button)
    TextView facebookButton;

    @BindView(R.id.email_button)
    TextView emailButton;

    @BindView(R.id.backButton)
    LinearLayout backButton;

    /**
     * Not annotated for view binding. SupportActivity_MembersInjector assigns it when
     * inject(AppComponent) runs.
     */
    RemoteConfig userManager;

    @Override
    protected void inject(AppComponent injector) {
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, so the bound views exist. Both must
        // happen before the setup calls, which use those views.
        setContentView(R.layout.activity_support);
        ButterKnife.bind(this);
        setupHelpText();
        setupClickListeners();
    }

    private void setupClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // getPackageInfo throws when the app package is not installed, so the catch falls
                // back to a plain web link for the same page.
                try {
                    getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=https://web.facebook.com/examplepage"));
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.facebook.com/examplepage"));
                }
                startActivity(intent);
            }
        });

        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setType("text/html");
                // Adding the current time in milliseconds gives each support message a distinct
                // subject.
                Email.putExtra(Intent.EXTRA_SUBJECT, "SKINBEAST1 SUPPORT: " + System.currentTimeMillis());
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                Email.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(""));
                // The chooser lets the user pick which installed app sends the message.
                startActivity(Intent.createChooser(Email, "Send e-mail"));
            }
        });
    }

    private void setupHelpText() {
        // Without LinkMovementMethod the links in the HTML text would render but would not respond
        // to taps.
        helpText.setMovementMethod(LinkMovementMethod.getInstance());
        helpText.setText(Html.fromHtml(getString(R.string.support_text_2)));
    }
}
