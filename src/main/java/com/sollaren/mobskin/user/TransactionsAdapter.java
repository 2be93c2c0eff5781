/*
 * Binds Transaction objects to item_transaction rows. setTransactions swaps the whole list and
 * redraws every row, onBindViewHolder fills a row's text, status badge and image, and a tap hands
 * the row's image view to TransactionActivity for an animated start. The list starts empty, and a
 * null list shows no rows.
 */
package com.sollaren.mobskin.user;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollaren.mobskin.api.model.Transaction;
import com.sollaren.mobskin.transactions.TransactionActivity;
import com.sollaren.mobskin.utils.FontLoader;
import com.sollaren.mobskin.utils.TimeFormatter;
import com.sollaren.skinbeast.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The full list of the user's transactions, one UserTransactionViewHolder row each; a tap opens
 * the transaction, as the rows of the user tab do.
 */
public class TransactionsAdapter extends RecyclerView.Adapter<UserTransactionViewHolder> {
    private final Context context;
    /**
     * Starts as an empty list so the adapter can be attached before any data arrives.
     */
    private List<Transaction> transactions = new ArrayList<>();

    public TransactionsAdapter(Context context) {
        this.context = context;
    }

    public void setTransactions(List<Transaction> transactions) {
        // The list is kept by reference, not copied. notifyDataSetChanged rebinds every visible
        // row because no finer change is known.
        this.transactions = transactions;
        notifyDataSetChanged();
    }

    @Override
    public UserTransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);
        return new UserTransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UserTransactionViewHolder holder, int position) {
        final Transaction transaction = transactions.get(position);

        // The two icon views draw glyphs from this font file, so the typeface is set on every
        // bind, including rows that are recycled.
        holder.itemPointsIcon.setTypeface(FontLoader.loadFont(context, "fontawesome-webfont.ttf"));
        holder.itemCalendarIcon.setTypeface(FontLoader.loadFont(context, "fontawesome-webfont.ttf"));

        holder.itemName.setText(transaction.getItemBaseName());
        holder.itemExterior.setText(transaction.getItemExterior());
        holder.itemCost.setText(String.valueOf(transaction.getCost()));
        holder.itemDate.setText(TimeFormatter.formatDateTime(transaction.getDate()));
        holder.itemStatus.setText(transaction.getStatusText(context));
        // The status sets both the label and the badge background, so the two always come from the
        // same transaction.
        holder.itemStatus.setBackgroundResource(transaction.getStatusIcon());

        // Picasso cancels any earlier load into the same ImageView, so a recycled row does not end
        // up with the previous transaction's picture.
        Picasso.with(context).load(transaction.getItemImage()).into(holder.itemImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The transition needs an Activity. With any other context the tap does nothing.
                if (context instanceof Activity) {
                    TransactionActivity.Companion.startWithTransition((Activity) context, holder.itemImage, transaction);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which setTransactions passes on as given, counts as zero rows.
        return transactions != null ? transactions.size() : 0;
    }
}
