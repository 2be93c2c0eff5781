/*
 * Looks up the name and photo views of a ParticipantHolder by id, and clears both fields again on
 * unbind.
 */
package com.sollaren.mobskin.roulette;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.skinbeast.R;

public class ParticipantHolder_ViewBinding implements Unbinder {
  private ParticipantHolder target;

  public ParticipantHolder_ViewBinding(ParticipantHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // its message.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_participant_name, "field 'name'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.item_participant_photo, "field 'photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ParticipantHolder target = this.target;
    // Only one unbind is allowed, and a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.photo = null;
  }
}
