/*
 * Shows a dialog that shares to Facebook in one of two modes and closes itself once the share
 * ends. How the dialog is opened picks the mode: show always selects Facebook mode, while
 * showWithMode sets the mode and a photo. onCreateDialog builds the view, injects dependencies,
 * creates the callback manager and wires up the share button. A click either builds content from
 * the offer URL and id in the background or wraps the stored photo, then opens the SDK share
 * dialog. That dialog's result returns through onActivityResult to the callback manager.
 */
package com.sollaren.mobskin.earn;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.MobSkinApplication;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.AnimationHelper;
import com.sollaren.mobskin.util.FacebookShareHelper;
import com.sollaren.skinbeast.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;


public class ShareFacebookDialog extends DialogFragment {

    /**
     * These values are compared against shareMode. Only MODE_FACEBOOK is tested by value, so any
     * other number takes the photo path.
     */
    public static int MODE_GIVEAWAY = 0;
    public static int MODE_FACEBOOK = 1;

    public static String TAG = "SHARE_FACEBOOK_DIALOG";

    /**
     * Defaults to Facebook mode. The sharePhoto field is read only in the other mode.
     */
    private int shareMode = MODE_FACEBOOK;
    private String offerUrl;
    private long offerId;
    private CallbackManager callbackManager;
    private Bitmap sharePhoto = null;

    @BindView(R.id.shareButton)
    Button shareButton;

    @BindView(com.daimajia.easing.R.id.text)
    TextView text;

    @BindView(R.id.content)
    RelativeLayout content;

    @BindView(R.id.progressBar)
    CircularProgressBar progressBar;

    ApiService apiService;

    /**
     * Stores the offer URL and id on the instance. They are read only when the share button is
     * clicked in Facebook mode.
     */
    public static ShareFacebookDialog newInstance(String offerUrl, long offerId) {
        ShareFacebookDialog dialog = new ShareFacebookDialog();
        dialog.offerUrl = offerUrl;
        dialog.offerId = offerId;
        return dialog;
    }

    /**
     * Calls super.show rather than this class's show, because the override would reset the mode to
     * Facebook and drop the photo just set.
     */
    public void showWithMode(FragmentManager fragmentManager, String tag, int mode, Bitmap photoToShare) {
        this.shareMode = mode;
        this.sharePhoto = photoToShare;
        super.show(fragmentManager, tag);
    }

    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * A plain show always means Facebook mode, so any mode or photo left from an earlier
     * showWithMode is cleared.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        shareMode = MODE_FACEBOOK;
        sharePhoto = null;
        super.show(fragmentManager, tag);
    }

    /**
     * Forwards the result to the callback manager so the share dialog's registered callback runs.
     * The callbackManager field is set in onCreateDialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_facebook_share);
        // Casts the application to MobSkinApplication to reach its component, and injection fills
        // apiService.
        inject(((MobSkinApplication) getActivity().getApplicationContext()).getComponent());

        // Runs after setContentView, because binding looks up the annotated views in the dialog's
        // layout and fails if one is missing.
        ButterKnife.bind(this, dialog);

        // A new callback manager is created for each dialog, and both share paths register their
        // callbacks on it.
        callbackManager = CallbackManager.Factory.create();

        final String shareText;

        // Only MODE_FACEBOOK gets the Facebook text; every other mode value gets the giveaway
        // text.
        shareText = (shareMode == MODE_FACEBOOK) ?
                getContext().getString(R.string.facebook_share_dialog_text) :
                getContext().getString(R.string.giveaway_share_dialog_text);

        text.setText(shareText);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing here fades the content back in; the share callbacks below dismiss the
                // dialog instead.
                AnimationHelper.fadeOut(content);
                AnimationHelper.fadeIn(progressBar);

                if (shareMode == MODE_FACEBOOK) {
                    // Build the share content in the background, then open the share dialog on the main thread
                    FacebookShareHelper.createShareObservable(getActivity(), offerUrl, offerId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<SharePhotoContent>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onNext(SharePhotoContent sharePhotoContent) {
                                    // Unsubscribes on the first item so that only one share dialog
                                    // opens, even if the observable emits more.
                                    unsubscribe();

                                    // Built with this fragment so that the share activity's result
                                    // comes back to onActivityResult above.
                                    ShareDialog shareDialog = new ShareDialog(ShareFacebookDialog.this);
                                    // Cancel, error and success each close this dialog. Only an
                                    // error is shown to the user, as a toast.
                                    shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                                        @Override
                                        public void onCancel() {
                                            Timber.d("OnCancel!");
                                            dismiss();
                                        }

                                        @Override
                                        public void onError(FacebookException error) {
                                            Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                                            dismiss();
                                        }

                                        @Override
                                        public void onSuccess(Sharer.Result result) {
                                            Timber.d("Sharing was successful! " + result.getPostId());
                                            dismiss();
                                        }
                                    });
                                    shareDialog.show(sharePhotoContent);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure the error is logged and the dialog closes, as
                                    // on every other outcome.
                                    Timber.d(e, "Error");
                                    dismiss();
                                }
                            });
                } else {
                    // Handles any mode other than Facebook. The stored photo is wrapped
                    // synchronously on the main thread, and no offer URL or id is used.
                    SharePhotoContent sharePhotoContent = FacebookShareHelper.buildPhotoContent(getContext(), sharePhoto);

                    // Uses the same callback handling as the Facebook path, registered on the same
                    // callback manager.
                    ShareDialog shareDialog = new ShareDialog(ShareFacebookDialog.this);
                    shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                        @Override
                        public void onCancel() {
                            Timber.d("OnCancel!");
                            dismiss();
                        }

                        @Override
                        public void onError(FacebookException error) {
                            Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                            dismiss();
                        }

                        @Override
                        public void onSuccess(Sharer.Result result) {
                            Timber.d("Sharing was successful! " + result.getPostId());
                            dismiss();
                        }
                    });
                    shareDialog.show(sharePhotoContent);
                }
            }
        });
        return dialog;
    }
}
