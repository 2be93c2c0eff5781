/*
 * Shows a bottom sheet where the user picks a game, a sort order and a keyword, and delivers those
 * choices in a FilterValues object to a callback when Apply is pressed. The constructor inflates
 * the layout and binds the option taps. Each tap goes through selectGame or selectSorting, which
 * restyle their whole row and record the choice in one shared FilterValues instance. The dialog is
 * shown by calling setOnApplyListener, whose Apply handler copies the current keyword text into
 * that same instance, passes it to the callback and dismisses the sheet.
 */
package com.sollaren.mobskin.items;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.crash.reporter.CrashReporter;
import com.sollaren.mobskin.ResourceIds;
import com.sollaren.skinbeast.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemsFilterDialog extends BottomSheetDialog {

    /**
     * The no-argument constructor starts this at ALL, PRICE and an empty keyword. The dialog's
     * constructor does not call selectGame or selectSorting, so until the first tap the row
     * styling comes only from the layout.
     */
    private final FilterValues filterValues = new FilterValues();

    public ItemsFilterDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_items_filter);
        // Must come after setContentView, because every findViewById in the binding needs the
        // inflated layout.
        bindClickListeners();
        new LayoutTransition();
        setOnShowListener(new OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                View bottomSheet = findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    // The sheet container is made transparent so that only the content layout's
                    // own background is drawn.
                    bottomSheet.setBackgroundResource(android.R.color.transparent);
                }
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }

                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // A sheet swiped fully away is treated as a dismissal. The behaviour is
                        // then reset to collapsed so a later show() does not open it still in the
                        // hidden state.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss();
                            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                });
            }
        });
    }

    /**
     * Row 1 maps to Game values and row 2 to Sorting values. The clear icon only empties the text
     * field; the keyword stored in filterValues changes only when Apply is pressed.
     */
    private void bindClickListeners() {
        ((AppCompatImageView) findViewById(ResourceIds.id.filterClearEditText)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((EditText) findViewById(ResourceIds.id.filterEditText)).setText("");
            }
        });
        ((TextView) findViewById(ResourceIds.id.filterSelection1All)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectGame(FilterValues.Game.ALL);
            }
        });
        ((TextView) findViewById(ResourceIds.id.filterSelection1CSGO)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectGame(FilterValues.Game.CSGO);
            }
        });
        ((TextView) findViewById(ResourceIds.id.filterSelection1PUBG)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectGame(FilterValues.Game.PUBG);
            }
        });
        ((TextView) findViewById(ResourceIds.id.filterSelection2Date)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectSorting(FilterValues.Sorting.DATE_ADDED);
            }
        });
        ((TextView) findViewById(ResourceIds.id.filterSelection2Price)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectSorting(FilterValues.Sorting.PRICE);
            }
        });
        ((TextView) findViewById(ResourceIds.id.filterSelection2Name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectSorting(FilterValues.Sorting.NAME);
            }
        });
    }

    /**
     * Every option in the row is first reset to light grey with no background, so exactly one
     * stays highlighted. For example, tapping CSGO greys All, CSGO and PUBG, then turns CSGO white
     * with the state_finished background and stores CSGO.
     */
    public final void selectGame(@NonNull FilterValues.Game game) {
        ((TextView) findViewById(ResourceIds.id.filterSelection1All)).setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        ((TextView) findViewById(ResourceIds.id.filterSelection1CSGO)).setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        ((TextView) findViewById(ResourceIds.id.filterSelection1PUBG)).setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        ((TextView) findViewById(ResourceIds.id.filterSelection1All)).setBackgroundResource(0);
        ((TextView) findViewById(ResourceIds.id.filterSelection1CSGO)).setBackgroundResource(0);
        ((TextView) findViewById(ResourceIds.id.filterSelection1PUBG)).setBackgroundResource(0);
        // A null game throws NullPointerException here. By then the row has already been reset,
        // and the stored game is left unchanged.
        switch (game) {
            case ALL:
                ((TextView) findViewById(ResourceIds.id.filterSelection1All)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                ((TextView) findViewById(ResourceIds.id.filterSelection1All)).setBackgroundResource(R.drawable.state_finished);
                break;
            case CSGO:
                ((TextView) findViewById(ResourceIds.id.filterSelection1CSGO)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                ((TextView) findViewById(ResourceIds.id.filterSelection1CSGO)).setBackgroundResource(R.drawable.state_finished);
                break;
            case PUBG:
                ((TextView) findViewById(ResourceIds.id.filterSelection1PUBG)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                ((TextView) findViewById(ResourceIds.id.filterSelection1PUBG)).setBackgroundResource(R.drawable.state_finished);
                break;
        }
        // The choice is only recorded here; the callback does not see it until Apply is pressed.
        filterValues.setGame(game);
    }

    /**
     * Uses the same reset-then-highlight pattern as selectGame, applied to the Date, Price and
     * Name options of the sort row.
     */
    public final void selectSorting(@NonNull FilterValues.Sorting sorting) {
        ((TextView) findViewById(ResourceIds.id.filterSelection2Date)).setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        ((TextView) findViewById(ResourceIds.id.filterSelection2Price)).setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        ((TextView) findViewById(ResourceIds.id.filterSelection2Name)).setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        ((TextView) findViewById(ResourceIds.id.filterSelection2Date)).setBackgroundResource(0);
        ((TextView) findViewById(ResourceIds.id.filterSelection2Price)).setBackgroundResource(0);
        ((TextView) findViewById(ResourceIds.id.filterSelection2Name)).setBackgroundResource(0);
        switch (sorting) {
            case DATE_ADDED:
                ((TextView) findViewById(ResourceIds.id.filterSelection2Date)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                ((TextView) findViewById(ResourceIds.id.filterSelection2Date)).setBackgroundResource(R.drawable.state_finished);
                break;
            case PRICE:
                ((TextView) findViewById(ResourceIds.id.filterSelection2Price)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                ((TextView) findViewById(ResourceIds.id.filterSelection2Price)).setBackgroundResource(R.drawable.state_finished);
                break;
            case NAME:
                ((TextView) findViewById(ResourceIds.id.filterSelection2Name)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                ((TextView) findViewById(ResourceIds.id.filterSelection2Name)).setBackgroundResource(R.drawable.state_finished);
                break;
        }
        filterValues.setSorting(sorting);
    }

    /**
     * Calling this is what shows the dialog. Each call replaces the Apply button's click listener,
     * so only the most recent callback is invoked. Any exception thrown while binding is reported
     * to CrashReporter and swallowed, leaving the dialog on screen.
     */
    public final void setOnApplyListener(@NonNull final Function1<? super FilterValues, Unit> listener) {
        show();
        try {
            ((Button) findViewById(ResourceIds.id.filterApplyButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditText keywordEditText = (EditText) findViewById(ResourceIds.id.filterEditText);
                    // The keyword is read when Apply is clicked, not when the text is typed. An
                    // empty field gives "".
                    String keyword = keywordEditText.getText().toString();
                    filterValues.setKeyword(keyword);
                    // The callback receives the dialog's own instance, not a copy. Later
                    // selections in this dialog change the object the callback may have kept.
                    listener.invoke(filterValues);
                    dismiss();
                }
            });
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Returns the dialog's live FilterValues rather than a snapshot.
     */
    public static final FilterValues getFilterValues(final ItemsFilterDialog itemsFilterDialog) {
        return itemsFilterDialog.filterValues;
    }

    public static final class FilterValues {
        @NonNull
        private ItemsFilterDialog.FilterValues.Game game;
        @NonNull
        private ItemsFilterDialog.FilterValues.Sorting sorting;
        @NonNull
        private String keyword;

        public enum Sorting {
            PRICE,
            DATE_ADDED,
            NAME
        }

        public enum Game {
            ALL,
            CSGO,
            PUBG
        }

        @NonNull
        public final ItemsFilterDialog.FilterValues.Game getGame() {
            return this.game;
        }

        public final void setGame(@NonNull ItemsFilterDialog.FilterValues.Game game) {
            this.game = game;
        }

        @NonNull
        public final ItemsFilterDialog.FilterValues.Sorting getSorting() {
            return this.sorting;
        }

        public final void setSorting(@NonNull ItemsFilterDialog.FilterValues.Sorting sorting) {
            this.sorting = sorting;
        }

        @NonNull
        public final String getKeyword() {
            return this.keyword;
        }

        public final void setKeyword(@NonNull String keyword) {
            this.keyword = keyword;
        }

        public FilterValues(@NonNull ItemsFilterDialog.FilterValues.Game game, @NonNull ItemsFilterDialog.FilterValues.Sorting sorting, @NonNull String keyword) {
            this.game = game;
            this.sorting = sorting;
            this.keyword = keyword;
        }

        // Each bit set in mask replaces the matching argument with its default value.
        public FilterValues(ItemsFilterDialog.FilterValues.Game game, ItemsFilterDialog.FilterValues.Sorting sorting, String keyword, int mask, DefaultConstructorMarker marker) {
            // Example: mask 5 (bits 1 and 4) with (CSGO, NAME, "ak") gives ALL, NAME and "".
            // Sorting keeps its argument because bit 2 is clear.
            this((mask & 1) != 0 ? ItemsFilterDialog.FilterValues.Game.ALL : game,
                    (mask & 2) != 0 ? ItemsFilterDialog.FilterValues.Sorting.PRICE : sorting,
                    (mask & 4) != 0 ? "" : keyword);
        }

        public FilterValues() {
            // Mask 7 sets all three bits, so the null arguments are never used. The result is ALL,
            // PRICE and "".
            this((ItemsFilterDialog.FilterValues.Game) null, (ItemsFilterDialog.FilterValues.Sorting) null, (String) null, 7, (DefaultConstructorMarker) null);
        }

        public java.lang.String toString() {
            return "FilterValues(game=" + this.game + ", sorting=" + this.sorting + ", keyword=" + this.keyword + ")";
        }

        public int hashCode() {
            ItemsFilterDialog.FilterValues.Game currentGame = this.game;
            // Computes ((hash(game) * 31) + hash(sorting)) * 31 + hash(keyword), with a null field
            // counting as 0. Enum hash codes are identity-based, so the value can differ between
            // runs of the app.
            int result = (currentGame != null ? currentGame.hashCode() : 0) * 31;
            ItemsFilterDialog.FilterValues.Sorting currentSorting = this.sorting;
            result = (result + (currentSorting != null ? currentSorting.hashCode() : 0)) * 31;
            String currentKeyword = this.keyword;
            return result + (currentKeyword != null ? currentKeyword.hashCode() : 0);
        }

        public boolean equals(Object other) {
            // The same reference is equal at once. Otherwise the other object must be a
            // FilterValues whose game, sorting and keyword all match; Intrinsics.areEqual treats
            // two nulls as equal.
            if (this != other) {
                if (other instanceof ItemsFilterDialog.FilterValues) {
                    ItemsFilterDialog.FilterValues otherValues = (ItemsFilterDialog.FilterValues) other;
                    if (Intrinsics.areEqual(this.game, otherValues.game) && Intrinsics.areEqual(this.sorting, otherValues.sorting) && Intrinsics.areEqual(this.keyword, otherValues.keyword)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
