/*
 * Dialog for refunding a transaction, with fields for a ThrottledEvents, a Picasso instance, an
 * ApiService and nine views. The constructor only calls super.
 * RefundTransactionDialog_MembersInjector assigns the three service fields, and
 * RefundTransactionDialog_ViewBinding assigns the views; both are in this package.
 */
package com.sollaren.mobskin.user;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.view.MaterialProgressBar;
import com.sollaren.skinbeast.R;
import com.squareup.picasso.Picasso;

public class RefundTransactionDialog extends Dialog {

    /**
     * Package-private so the injector and view binding in this package can assign them.
     */
    ThrottledEvents userRepository;
    Picasso picasso;
    ApiService apiService;

    @BindView(R.id.itemTitle) TextView itemTitle;
    @BindView(R.id.itemImageView) ImageView itemImageView;
    @BindView(R.id.refundButton) Button refundButton;
    @BindView(R.id.fa_ok) TextView okIcon;
    @BindView(R.id.fa_error) TextView errorIcon;
    @BindView(R.id.progressBar) MaterialProgressBar progressBar;
    @BindView(R.id.firstLayout) RelativeLayout firstLayout;
    @BindView(R.id.successful_layout) LinearLayout successfulLayout;
    @BindView(R.id.unsuccessful_layout) LinearLayout unsuccessfulLayout;

    /**
     * Protected, so only subclasses and classes in this package can create the dialog.
     */
    protected RefundTransactionDialog(Context context) {
        super(context);
    }
}
