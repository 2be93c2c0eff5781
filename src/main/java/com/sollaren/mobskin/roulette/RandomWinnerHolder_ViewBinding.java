/*
 * Connects the holder's annotated view fields to views found under the row's root, and releases
 * them later. The constructor resolves each id with findRequiredViewAsType, which fails if a view
 * is missing or of another type. unbind sets the target and every field back to null.
 */
package com.sollaren.mobskin.roulette;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.skinbeast.R;

public class RandomWinnerHolder_ViewBinding implements Unbinder {
  private RandomWinnerHolder target;
  
  public RandomWinnerHolder_ViewBinding (RandomWinnerHolder target, View source) {
     // Kept so unbind can reach the same holder; it is cleared there to mark the binding as
     // released.
     this.target = target;
    
    // The description string names the field in the error raised when the id is absent or the
    // class does not match.
    target.entryBet = Utils.findRequiredViewAsType (source, R.id.randomWinnerEntryBet, "field 'entryBet'", TextView.class);
    target.joinButton = Utils.findRequiredViewAsType (source, R.id.item_random_winner_join, "field 'joinButton'", Button.class);
    target.participantsText = Utils.findRequiredViewAsType (source, R.id.itemRandomWinnerParticipantsCount, "field 'participantsText'", TextView.class);
    target.pool = Utils.findRequiredViewAsType (source, R.id.randomWinnerPool, "field 'pool'", TextView.class);
    
    target.returnPercentage = Utils.findRequiredViewAsType (source, R.id.item_random_winner_return, "field 'returnPercentage'", TextView.class);
    target.title = Utils.findRequiredViewAsType (source, R.id.randomWinnerGameName, "field 'title'", TextView.class);
    target.endsIn = Utils.findRequiredViewAsType (source, R.id.item_random_winner_end_time, "field 'endsIn'", TextView.class);
    target.content = Utils.findRequiredViewAsType (source, R.id.item_random_winner_content, "field 'content'", LinearLayout.class);
    target.pointsIcon = Utils.findRequiredViewAsType (source, R.id.randomWinnerPointsIcon, "field 'pointsIcon'", TextView.class);
    target.entryBetPointsIcon = Utils.findRequiredViewAsType (source, R.id.randomWinnerEntryBetIcon, "field 'entryBetPointsIcon'", TextView.class);
    target.winChance = Utils.findRequiredViewAsType (source, R.id.randomWinnerWinChance, "field 'winChance'", TextView.class);
  }
  
  @Override
  public void unbind () {
    RandomWinnerHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null)   throw new IllegalStateException ("Bindings already cleared.");
    
    this.target = null;
    
    // Dropping these references lets the row's views be garbage collected even while the holder
    // object stays alive.
    target.entryBet = null;
    target.joinButton = null;
    target.participantsText = null;
    target.pool = null;
    
    target.returnPercentage = null;
    target.title = null;
    target.endsIn = null;
    target.content = null;
    target.pointsIcon = null;
    target.entryBetPointsIcon = null;
    target.winChance = null;
  }
}
