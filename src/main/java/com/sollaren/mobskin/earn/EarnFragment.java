/*
 * Builds the earn screen: it inflates a layout of eight icon-and-label entries, binds them to
 * fields, then attaches behaviour to them. onCreateView binds the views and onViewCreated, which
 * runs after it, sets up a progress dialog, an icon font and click listeners. Each listener
 * receives the fragment itself, so it can reach its fields and call requestOfferwallContent, which
 * shows the dialog and asks Tapjoy for an offerwall placement. onDestroyView unbinds, so the setup
 * is repeated for every new view.
 */
package com.sollaren.mobskin.earn;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseFragment;
import com.sollaren.mobskin.api.ApiClient;
import com.sollaren.mobskin.checkin.CheckInUtils;
import com.sollaren.mobskin.fonts.IconFontLoader;
import com.sollaren.mobskin.user.UserManager;
import com.sollaren.skinbeast.R;
import com.tapjoy.TJPlacement;
import com.facebook.CallbackManager;

public class EarnFragment extends BaseFragment {
    /**
     * Shared by all getInstance callers; the same fragment object is reused across view creations
     * rather than rebuilt.
     */
    private static EarnFragment instance;

    UserManager userManager;
    SharedPreferences preferences;
    ApiClient apiClient;

    @Bind(R.id.earn_fyber_icon)
    TextView offerwallIcon;
    @Bind(R.id.earn_fyber_text)
    TextView offerwallText;
    @Bind(R.id.earn_fyber)
    LinearLayout offerwall;

    @Bind(R.id.earn_tp_icon)
    TextView offerwallIcon2;
    @Bind(R.id.earn_tp_text)
    TextView offerwallText2;
    @Bind(R.id.earn_tp)
    LinearLayout offerrwall2;

    @Bind(R.id.earn_ss_icon)
    TextView offerwallIcon3;
    @Bind(R.id.earn_ss_text)
    TextView offerwallText3;
    @Bind(R.id.earn_ss)
    LinearLayout offerwall3;

    @Bind(R.id.earn_ot_icon)
    TextView offerwallIcon4;
    @Bind(R.id.earn_ot_text)
    TextView offerwallText4;
    @Bind(R.id.earn_ot)
    LinearLayout offerwall4;

    @Bind(R.id.earn_video_icon)
    TextView earnVideoIcon;
    @Bind(R.id.earn_video_text)
    TextView earnVideoText;
    @Bind(R.id.earn_video)
    LinearLayout earnVideo;

    @Bind(R.id.earn_video_icon_2)
    TextView earnVideoIcon2;
    @Bind(R.id.earn_video_text_2)
    TextView earnVideoText2;
    @Bind(R.id.earn_video_2)
    LinearLayout earnVideo2;

    @Bind(R.id.earn_facebook_share_icon)
    TextView earnFacebookShareIcon;
    @Bind(R.id.earn_facebook_share_text)
    TextView earnFacebookShareText;
    @Bind(R.id.earn_facebook_share)
    LinearLayout earnFacebookShare;

    @Bind(R.id.earn_check_in_icon)
    TextView earnCheckInIcon;
    @Bind(R.id.earn_check_in_text)
    TextView earnCheckInText;
    @Bind(R.id.earn_check_in)
    LinearLayout earnCheckIn;

    ProgressDialog progressDialog;
    private CallbackManager callbackManager;

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static EarnFragment getInstance() {
        if (instance == null) {
            instance = new EarnFragment();
        }
        return instance;
    }

    private void setVideoClickListeners() {
        earnVideo.setOnClickListener(new VideoClickListener(this));
        earnVideo2.setOnClickListener(new VideoTwoClickListener(this));
    }

    /**
     * Must run before requestOfferwallContent, which calls show on this dialog and would fail if
     * it were still null.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(true);
        progressDialog.setTitle("Loading...");
    }

    private void setTapjoyClickListener() {
        offerrwall2.setOnClickListener(new TapjoyClickListener(this));
    }

    /**
     * Package-visible so the listener classes in this package can trigger it; the request is sent
     * through the placement's requestContent call, and results reach TjPlacementListener, which
     * also gets this fragment.
     */
    final void requestOfferwallContent() {
        progressDialog.show();
        TJPlacement mOfferwallPlacement = new TJPlacement(getContext(), "Offerwall Plus", new TjPlacementListener(this));

        mOfferwallPlacement.requestContent();
    }

    /**
     * When isCheckedIn returns true the entry gets a click listener; otherwise it is made
     * unclickable, disabled, stripped of any listener and faded to a quarter opacity.
     */
    private void setupCheckIn() {
        if (CheckInUtils.isCheckedIn(preferences)) {
            earnCheckIn.setOnClickListener(new CheckInClickListener(this));
        } else {
            earnCheckIn.setClickable(false);
            earnCheckIn.setEnabled(false);
            earnCheckIn.setOnClickListener(null);
            earnCheckIn.setAlpha(0.25f);
        }
    }

    /**
     * A new callback manager is created each time the view is built, before the share listener
     * that belongs with it is attached.
     */
    private void setupFacebookShare() {
        callbackManager = CallbackManager.Factory.create();
        earnFacebookShare.setOnClickListener(new FacebookShareClickListener(this));
    }

    private void setupOfferwallClick() {
        offerwall.setOnClickListener(new OfferwallClickListener(this));
    }

    /**
     * All eight icon labels get the same icon font, so each icon glyph is drawn from that font
     * file rather than the default typeface.
     */
    private void applyIconTypeface() {
        earnVideoIcon.setTypeface(IconFontLoader.loadTypeface(getContext(), "fontawesome-webfont.ttf"));
        earnVideoIcon2.setTypeface(IconFontLoader.loadTypeface(getContext(), "fontawesome-webfont.ttf"));
        earnFacebookShareIcon.setTypeface(IconFontLoader.loadTypeface(getContext(), "fontawesome-webfont.ttf"));
        offerwallIcon.setTypeface(IconFontLoader.loadTypeface(getContext(), "fontawesome-webfont.ttf"));
        offerwallIcon2.setTypeface(IconFontLoader.loadTypeface(getContext(), "fontawesome-webfont.ttf"));
        offerwallIcon3.setTypeface(IconFontLoader.loadTypeface(getContext(), "fontawesome-webfont.ttf"));
        offerwallIcon4.setTypeface(IconFontLoader.loadTypeface(getContext(), "fontawesome-webfont.ttf"));
        earnCheckInIcon.setTypeface(IconFontLoader.loadTypeface(getContext(), "fontawesome-webfont.ttf"));
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earn, container, false);
        // Must happen here, before onViewCreated, because every setup step below dereferences the
        // bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null; any listener still holding this fragment must not
        // use them until the view is recreated.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog is built first so that any later call to requestOfferwallContent finds it
        // ready.
        initProgressDialog();
        applyIconTypeface();
        setupOfferwallClick();
        setTapjoyClickListener();
        setupFacebookShare();
        setupCheckIn();
        setVideoClickListeners();
    }
}
