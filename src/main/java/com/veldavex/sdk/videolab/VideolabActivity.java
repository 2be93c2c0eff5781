/*
 * Runs a portrait screen that shows a video web page in a WebView and drives a video session on a
 * background thread. onCreate reads identifiers and a key from the intent and sets up the views, a
 * hidden second WebView and a JavaScript bridge. The start button shows the video view, and
 * startLogic creates one DefaultVideoSession and starts it with callbacks that load URLs, show or
 * dismiss dialogs, reset the reward countdown and use SharedPreferences. Lifecycle and focus
 * events become visibility states through applyState. Callbacks post view changes with
 * runOnUiThread, and closing stops the session before the activity finishes.
 */
package com.veldavex.sdk.videolab;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.veldavex.sdk.R;
import com.veldavex.sdk.sdk.SdkManager;

import java.util.Timer;
import java.util.TimerTask;

public class VideolabActivity extends AppCompatActivity {
    /******************
    **** variables ****
    *******************/
    //final constants
    final String ERROR_TITLE = "ERROR";
    final String CONNECTION_ERROR_MESSAGE = "connection problem";
    final String RETRY_LATER_MESSAGE = "OK, I will try later";
    final String FULFILL_ERROR_TITLE = "Fulfill Error";
    final String IP_NOT_APPROVED_MESSAGE = "This IP is not approved for Videolab at the moment. Please try later again in a couple of minutes";
    /**
     * Handed to the session constructor in startLogic, next to the literal "1".
     */
    final String SDK_VERSION = "0.1_" + "0.12beta";

    //variables to get by the Intent
    private String secretKey, publisherId, appId;

    //variables for the connection
    private WebView videoWebView, tpWebView;
    /**
     * Null until the first start press; startLogic creates it on logicThread while UI callbacks
     * read it, so each use checks for null.
     */
    private VideoSession session;

    //variables for the local State handling
    int retryLimit, timeoutSeconds, pollIntervalSeconds;
    /**
     * Passed unchanged to the session constructor; no other shown code reads it.
     */
    private int sdkTimeoutMillis = 300;

    //Functional variables
    Context hostActivity;
    /**
     * Set by startLogic; stopAndClose only interrupts it when a session exists, and that means
     * startLogic has already assigned it.
     */
    Thread logicThread;
    SharedPreferences prefs;
    VideolabLogger logger;

    //timer state
    private String timerText;
    /**
     * Set to 3 by resetRewardCountdown. On each timer tick while it is above zero, the reward
     * message is shown instead of the time and the count drops by one.
     */
    private int rewardCountdown;
    /**
     * The last state passed to applyState, recorded even when no session exists yet.
     */
    VideoSession.VisibilityState currentState;

    //Button for manually opening the video, text views for stuff
    Button startButton;
    TextView playText, timeLeftText, connStatusText;
    AlertDialog errorDialog;
    AlertDialog connectionDialog;
    VideolabActivity.HtmlBridge htmlBridge;

    //user agent from the html page
    private String userAgent;

    /********
    **** callbacks
    *********/
    //callback for the remaining time
    private StringCallback timerListener = new StringCallback() {
        @Override
        public void onResult(String result) {
                // The result is a count of seconds as a decimal string, and a non-numeric one
                // makes Integer.valueOf throw NumberFormatException. Example: 125 gives minutes 2
                // and seconds 5, padded to "02:05"; 3725 gives "62:05", because minutes are not
                // wrapped into hours.
                if (rewardCountdown > 0) {
                    timerText = "You have been rewarded!";
                    rewardCountdown--;
                } else {
                    String minutes = String.valueOf(Integer.valueOf(result) / 60);
                    String seconds = String.valueOf(Integer.valueOf(result) % 60);
                    if (minutes.length() == 1)
                        timerText = "0" + minutes;
                    else
                        timerText = minutes;
                    timerText = timerText + ":";
                    if (seconds.length() == 1)
                        timerText = timerText + "0" + seconds;
                    else
                        timerText = timerText + seconds;
                }
                // timerText is built on the caller's thread and then shown through runOnUiThread,
                // since views may only be touched on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (timeLeftText != null) {
                            timeLeftText.setText(timerText);
                        }
                    }
                });
            }
    };
    //callback for the user agent
    private StringCallback userAgentListener = new StringCallback() {
        @Override
        public void onResult(String result) {
            logger.log("may change user agent to: " + result);
            userAgent = result;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (videoWebView != null) {
                        // The setting is rewritten only when the string differs, so a repeated
                        // value leaves the WebView untouched.
                        if (!videoWebView.getSettings().getUserAgentString().equals(
                                userAgent)) {
                            videoWebView.getSettings().setUserAgentString(
                                    userAgent);
                            logger.log("user agent was changed to: "
                                    + videoWebView.getSettings().getUserAgentString());
                        }
                    }
                }
            });
        }
    };

    /*******
    **** lifecycle methods
    *********/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //normal start from the OnCreate method
        super.onCreate(savedInstanceState);
        // Portrait is fixed before the layout is set, and FLAG_KEEP_SCREEN_ON keeps the display on
        // while this window is shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_video_lab);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //hiding actionbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        //reading intent
        Intent receivedIntent = getIntent();
        // Extras are read by these exact key names; a missing one leaves its field null, and that
        // null is passed on to the session.
        secretKey = receivedIntent.getStringExtra("SECRETKEY");
        publisherId = receivedIntent.getStringExtra("PUBUID");
        appId = receivedIntent.getStringExtra("APPID");
        //setting default values
        retryLimit = 2;
        timeoutSeconds = 300;
        pollIntervalSeconds = 3;
        //setting up timer
        timeLeftText = ((TextView) findViewById(R.id.ot_vl_timeLeft));
        // Stays empty until the first timer tick arrives from the session.
        timeLeftText.setText("");
        //setting up the session to null
        session = null;
        //setting up all other variables
        hostActivity = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        logger = SdkManager.getInstance().getLogger();
        // The logger comes from the SdkManager singleton and is also handed to the session in
        // startLogic.
        logger.log("onCreate");
        //setting up the closing button
        (findViewById(R.id.ot_vl_btn_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAndClose();
            }
        });

        connStatusText = (TextView) findViewById(R.id.conn_str);
        //setting up the tp webview
        tpWebView = (WebView) findViewById(R.id.tp_web_view);
        // This WebView stays invisible for the activity's whole life; it only loads the URLs
        // passed to the first callback given to session.start.
        tpWebView.setVisibility(View.INVISIBLE);
        tpWebView.getSettings().setJavaScriptEnabled(true);
        //start video webview with correct settings
        videoWebView = (WebView) findViewById(R.id.ot_vl_webview);
        // Hidden until showVideo makes it visible; isVideoVisible reads this visibility to choose
        // between the visible and unvisible states.
        videoWebView.setVisibility(View.INVISIBLE);
        final WebSettings settings = videoWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowContentAccess(true);
        videoWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                logger.log("console message of webchrome client: " + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // setMediaPlaybackRequiresUserGesture exists from API 17 on; turning it off lets the page
        // start media without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            videoWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        //set cookies
        CookieManager.getInstance().setAcceptCookie(true);
        //set CallBack to the JS bridge
        htmlBridge = new VideolabActivity.HtmlBridge();
        // processHTML calls this from a Runnable on the UI thread, so the session's onEmptyPage is
        // run on a new thread instead.
        htmlBridge.callback = new StringCallback() {
            @Override
            public void onResult(String result) {
                Thread callBackThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        logger.log("the html was empty or Webpage not was presented");
                        if (session != null) {
                          session.onEmptyPage();
                        }
                    }
                });
                callBackThread.start();
            }
        };
        // The name HTMLOUT must match window.HTMLOUT in the javascript: URLs that onReceivedError
        // loads.
        videoWebView.addJavascriptInterface(htmlBridge, "HTMLOUT");
        videoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                // Checked for every resource the page loads, so each matching load calls
                // onSorryPage again.
                if (url.contains("videolab.io/ws/2/videolab/sorry")) {
                    logger.log("sorry load was detected");
                    if (session != null) {
                        session.onSorryPage();
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError webResourceError) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    logger.log("error on video webView: " + webResourceError.getErrorCode());
                    logger.log("error on video webView: " + webResourceError.getDescription());
                } else {
                    logger.log("error on video webView: " + webResourceError.toString());
                }
                // The page HTML is sent to the bridge now and again after 2000 ms, because the
                // error page may not be rendered yet. The bridge decides whether the page counts
                // as empty. The delayed load runs from a Timer thread, so it is posted to the UI
                // thread, and the Timer's thread ends after it.
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                final Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        t.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                videoWebView.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                            }
                        });
                    }
                }, 2000);
                super.onReceivedError(view, request, webResourceError);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP errors are only logged and do not trigger the empty-page check that
                // onReceivedError runs.
                logger.log("http error on request: " + request.toString() + " response: " + errorResponse.getData());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                logger.log("ssl error: " + error.toString());
            }
        });
        // An alpha of 1 out of 255 makes the WebView background almost fully transparent.
        videoWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        //setting up the view for the Button playText
        playText = (TextView) findViewById(R.id.play_text);
        //setting up the button
        startButton = (Button) findViewById(R.id.ot_vl_btn_start);
        logger.log("after btn is set to visible");
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters on the first press: showVideo calls applyState(visible) while
                // session is still null, so only currentState is set. refreshState in the new
                // logic thread then pushes visible to the newly created session.
                showVideo();//display the video webview
                startLogic();//run the videolab logic
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logger.log("onDestroy");
        // Stopping also runs on destroy, so a session is stopped even when the activity closes
        // without the close button.
        stopAndClose();
    }

    @Override
    protected void onPause() {
        super.onPause();
        logger.log("onPause");
        if (session != null) {
            // Going to the background marks the session unvisible and removes any connection
            // dialog; onResume restores the state from the video view.
            applyState(VideoSession.VisibilityState.unvisible);
        }
        if (connectionDialog != null && connectionDialog.isShowing()) {
            connectionDialog.dismiss();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        logger.log("onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        logger.log("onResume");
        if (session != null) {
            applyState(isVideoVisible() ? VideoSession.VisibilityState.visible : VideoSession.VisibilityState.unvisible);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        logger.log("onStop");
        //resetting the video view when the activity is no longer visible
        hideVideo();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Gaining focus, for example after a dialog closes, restores visible or unvisible from the
        // video view. Losing focus sets demi even when no session exists, since applyState checks
        // for one.
        if (hasFocus) {
            if (session != null) {
                if (isVideoVisible()) {
                    applyState(VideoSession.VisibilityState.visible);
                } else {
                    applyState(VideoSession.VisibilityState.unvisible);

                }
            }
        } else {
            applyState(VideoSession.VisibilityState.demi);
        }
    }

    /********
     **** private methods
     *********/
    private void stopAndClose() {
        // With a session, the session is stopped first, and 300 ms later a Timer thread interrupts
        // the logic thread and finishes the activity; without a session, finish runs at once.
        if (session != null) {
            session.stop();
            Timer t = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        logger.log("interrupting logic thread");
                        // Exceptions from interrupt are only logged, so finish below still runs.
                        logicThread.interrupt();
                    } catch (Exception e) {
                        logger.log("interrupting logic thread failed ");
                    }
                    finish();
                }
            };
            t.schedule(timerTask, 300);
        }else{
            finish();
        }
    }

    /**
     * Forwards the state only when a session exists, but always records it in currentState.
     */
    private void applyState(VideoSession.VisibilityState state) {
        if ( session != null) {
            session.setVisibilityState(state);
        }
        currentState = state;
    }

    private void showError(final String message) {

        //showing the notification
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logger.log("on show error");
                applyState(VideoSession.VisibilityState.demi);
                // A new dialog is built only when none is showing, so an error that arrives while
                // one is open is dropped, message included.
                if (errorDialog == null || !errorDialog.isShowing()) {
                    //building the error Dialog
                    errorDialog = new AlertDialog.Builder(VideolabActivity.this)
                            .create();
                    errorDialog.setCanceledOnTouchOutside(false);
                    // The dialog cannot be dismissed with back or an outside tap; its button is
                    // the only way out, and it closes the activity.
                    errorDialog.setCancelable(false);
                    errorDialog.setTitle(ERROR_TITLE);
                    errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, RETRY_LATER_MESSAGE, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            stopAndClose();
                            dialog.dismiss();
                        }
                    });
                    errorDialog.setMessage(message);
                    // A dialog is not shown while the activity is finishing; hostActivity is this
                    // activity, set in onCreate.
                    if (!((Activity) hostActivity).isFinishing()) {
                        errorDialog.show();
                    }
                }
            }
        });
    }

    private Boolean isVideoVisible() {
        // A view that is INVISIBLE or GONE counts as not visible.
        return videoWebView.getVisibility() == View.VISIBLE;
    }

    private void showVideo() {
        startButton.setVisibility(View.GONE);
        playText.setVisibility(View.GONE);
        connStatusText.setVisibility(View.VISIBLE);
        videoWebView.setVisibility(View.VISIBLE);
        applyState(VideoSession.VisibilityState.visible);
        // When a session is already running, the connecting text is hidden at once; on a first
        // start it stays until the video URL callback hides it.
        if (session != null) {
            connStatusText.setVisibility(View.GONE);
        }
    }

    private void hideVideo() {
        startButton.setVisibility(View.VISIBLE);
        playText.setVisibility(View.VISIBLE);
        videoWebView.setVisibility(View.INVISIBLE);
        // Clearing the text means the next time shown comes from the next timer tick.
        timeLeftText.setText("");
    }

    private void refreshState() {
        if (session != null) {
            VideoSession.VisibilityState state;
            if (isVideoVisible()) {
                state = VideoSession.VisibilityState.visible;
            } else {
                state = VideoSession.VisibilityState.unvisible;
            }
            // Applies the state of the video view to the session before refreshing it.
            applyState(state);
            session.refresh();
        }
    }

    /**
     * Each press starts a new thread, but a session is created only while none exists, so later
     * presses call start again on the same session. The callbacks given to start do these jobs, in
     * order: load the hidden WebView, load the video WebView, show the error dialog, show the
     * connection dialog, dismiss it, reset the reward countdown, and read and write preferences.
     */
    private void startLogic() {
        logicThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (session == null) {
                    session = new DefaultVideoSession(secretKey, appId, publisherId,
                            timerListener, userAgentListener, retryLimit, timeoutSeconds, pollIntervalSeconds, sdkTimeoutMillis,
                            "1", SDK_VERSION);
                    session.setLogger(logger);
                }
                // refreshState pushes the current video visibility to the session before start is
                // called.
                refreshState();
                session.start(
                        new StringCallback() {
                            @Override
                            public void onResult(final String result) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // WebView calls must run on the UI thread, so each URL
                                        // load is posted there.
                                        tpWebView.loadUrl(result);
                                    }
                                });
                                logger.log("tp url was loaded");
                            }
                        },
                        new StringCallback() {
                            @Override
                            public void onResult(final String result) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The first video URL replaces the connecting text with
                                        // the video.
                                        if (connStatusText.getVisibility() == View.VISIBLE) {
                                            connStatusText.setVisibility(View.GONE);
                                        }
                                        videoWebView.loadUrl(result);
                                    }
                                });
                            }
                        },
                        new StringCallback() {
                            @Override
                            public void onResult(String result) {
                                // The error text from the session becomes the dialog message.
                                showError(result);
                            }
                        },
                        new StringCallback() {
                            @Override
                            public void onResult(String result) {
                                // Any text passed here is ignored; the dialog shows a fixed
                                // message.
                                showConnectionError();
                            }
                        },
                        new StringCallback() {
                            @Override
                            public void onResult(String result) {
                                hideConnectionError();
                            }
                        },
                        new StringCallback() {
                            @Override
                            public void onResult(String result) {
                                resetRewardCountdown();
                            }
                        },
                        new PreferenceStore() {
                            @Override
                            public String get(String key) {
                                logger.log("read from shared preferences");
                                // A missing key reads as the empty string.
                                return prefs.getString(key, "");
                            }

                            @Override
                            public void put(String key, String value) {
                                // commit writes synchronously on the calling thread, so the value
                                // is stored before put returns.
                                prefs.edit().putString(key, value).commit();
                                logger.log("wrote to shared preferences");
                            }
                        }
                );
            }
        });
        logicThread.start();
    }

    private void showConnectionError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyState(VideoSession.VisibilityState.demi);
                // Unlike the error dialog, this one can be cancelled, so the back button closes
                // the activity through onCancel; an outside tap does not.
                if (connectionDialog == null || !connectionDialog.isShowing()) {
                    //building the error Dialog
                    connectionDialog = new AlertDialog.Builder(VideolabActivity.this)
                            .create();
                    connectionDialog.setCanceledOnTouchOutside(false);
                    connectionDialog.setTitle("");
                    connectionDialog.setMessage(CONNECTION_ERROR_MESSAGE);
                    connectionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                            stopAndClose();
                        }
                    });
                    if (!((Activity) hostActivity).isFinishing()) {
                        connectionDialog.show();

                    }
                }
            }
        });
    }

    private void hideConnectionError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!((Activity) hostActivity).isFinishing()) {
                    if (connectionDialog != null && connectionDialog.isShowing()) {
                        connectionDialog.dismiss();
                    }
                }
            }
        });
    }

    private void resetRewardCountdown() {
        // Three timer ticks show the reward message before the time comes back.
        rewardCountdown = 3;
    }

    //JS Java bridge
    class HtmlBridge {
        /**
         * Set in onCreate before the bridge is added to the WebView.
         */
        public StringCallback callback;

        /**
         * Called from the page's JavaScript on a WebView thread, not the UI thread. A page counts
         * as empty only when the HTML is null, empty or contains the marker text and, checked
         * later on the UI thread, the WebView title contains it too; empty HTML under another
         * title does nothing.
         */
        @JavascriptInterface
        public void processHTML(String html) {
            logger.log(html);
            if (html == null || html.length() <= 0 || html.contains("Webpage not")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (videoWebView.getTitle().contains("Webpage not")) {
                            if (callback != null) {
                                // The handler set in onCreate ignores the string passed here.
                                callback.onResult("empty");
                            }
                        }
                    }
                });
            }
        }
    }
}
