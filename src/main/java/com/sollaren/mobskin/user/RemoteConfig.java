/*
 * Keeps one user profile, read lazily from a UserStorage and cached, alongside a list of id/value
 * configuration entries. Each typed getter walks the entries for one fixed id and returns the
 * first match, falling back to 0 or false when the list is null or lacks that id; the boolean
 * getters treat only a value of exactly 1 as true. updateProfile merges an incoming profile into
 * the cached one, saves it and then emits on the changes subject, which setEntries also does.
 * setProfile only swaps the cached object, without saving or emitting.
 */
package com.sollaren.mobskin.user;

import com.sollaren.mobskin.api.UserValue;

import java.util.Iterator;
import java.util.List;
import rx.subjects.PublishSubject;

/**
 * Holds the current user profile and the configuration entries.
 */
public class RemoteConfig {
  /**
   * Emits a null item after every setEntries and every updateProfile call; the item carries no
   * data, only the fact that something changed.
   */
  private PublishSubject<Void> changes = PublishSubject.create();
  /**
   * Null until getProfile or setProfile fills it; it stays null when storage holds nothing, so
   * each later getProfile call asks storage again.
   */
  private UserProfile profile;
  /**
   * Null until setEntries runs; every getter below checks for that and returns its default
   * instead.
   */
  private List<UserValue> entries;
  UserStorage storage;

  public RemoteConfig(UserStorage storage) {
    // Storage must be non-null, because getProfile and updateProfile call it without checking.
    this.storage = storage;
  }

  /**
   * Returns the current profile, loading it from storage on first access.
   *
   * @return {@code UserProfile}
   */
  public UserProfile getProfile() {
    // Only a null cache triggers a load, so a profile set through setProfile is returned as is and
    // storage is not consulted.
    if (profile == null) {
      profile = storage.loadProfile();
    }
    return profile;
  }

  /** The name the screens use for {@link #getProfile()} ({@code user} from Kotlin). */
  public UserProfile getUser() {
    return getProfile();
  }

  public List<UserValue> getEntries() {
    return entries;
  }

  /**
   * Replaces the current profile without saving it.
   *
   * @param profile {@code UserProfile}
   */
  public void setProfile(UserProfile profile) {
    // Passing null here clears the cache, so the next getProfile call reads storage again.
    this.profile = profile;
  }

  /**
   * Sets configuration entries and notifies about the change.
   *
   * @param entries {@code List<UserValue>}
   */
  public void setEntries(List<UserValue> entries) {
    // The caller's list is stored as given rather than copied, and subscribers are notified right
    // after the reference is replaced.
    this.entries = entries;
    changes.onNext(null);
  }

  /**
   * Returns the invite bonus entry, or 0 when it is missing.
   *
   * @return invite bonus as {@code long}
   */
  public long getInviteBonus() {
    long inviteBonus =  0;
    if (entries != null) {
      for (UserValue entry : entries) {
        // The break makes the first matching entry win: with ("invite",50) followed by
        // ("invite",80) the result is 50. Every entry's id must be non-null, or equals throws
        // here.
        if (entry.getId().equals("invite")) {
          inviteBonus = entry.getValue();
          break;
        }
      }
    }
    return inviteBonus;
  }

  /**
   * Should update the current profile and stores it afterwards.
   *
   * @param newProfile {@code UserProfile}
   */
  public void updateProfile(UserProfile newProfile) {
    // The stored profile is loaded first; with none at all the update fills an empty one.
    if (getProfile() == null) {
      profile = new UserProfile();
    }
    // Email, auth code and invite code are only filled while empty: a cached email "a" stays "a"
    // even when newProfile carries "b". newProfile must be non-null, since its getters are called
    // directly.
    if (profile.getEmail() == null) {
      profile.setEmail(newProfile.getEmail());
    }
    if (profile.getAuthCode() == null) {
      profile.setAuthCode(newProfile.getAuthCode());
    }
    if (profile.getInviteCode() == null) {
      profile.setInviteCode(newProfile.getInviteCode());
    }
    // From here on, each comparison only decides whether the setter runs; either way the field
    // ends up equal to newProfile's value.
    if (profile.getPoints() != newProfile.getPoints()) {
      profile.setPoints(newProfile.getPoints());
    }
    if (profile.getTotalEarned() != newProfile.getTotalEarned()) {
      profile.setTotalEarned(newProfile.getTotalEarned());
    }
    if (profile.getLastCheckIn() != newProfile.getLastCheckIn()) {
      profile.setLastCheckIn(newProfile.getLastCheckIn());
    }
    if (profile.getTotalInvited() != newProfile.getTotalInvited()) {
      profile.setTotalInvited(newProfile.getTotalInvited());
    }
    if (profile.hasOfferwallEarningForRoulette() != newProfile.hasOfferwallEarningForRoulette()) {
      profile.setHasOfferwallEarningForRoulette(newProfile.hasOfferwallEarningForRoulette());
    }
    if (profile.getRouletteParticipations() != newProfile.getRouletteParticipations()) {
      profile.setRouletteParticipations(newProfile.getRouletteParticipations());
    }
    if( profile.hasFreeRouletteParticipation() != newProfile.hasFreeRouletteParticipation()) {
      profile.setHasFreeRouletteParticipation(newProfile.hasFreeRouletteParticipation());
    }
    if( profile.getLastFreeRouletteParticipation() != newProfile.getLastFreeRouletteParticipation()) {
      profile.setLastFreeRouletteParticipation(newProfile.getLastFreeRouletteParticipation());
    }
    if( profile.hasOfferwallEarning() != newProfile.hasOfferwallEarning()) {
      profile.setHasOfferwallEarning(newProfile.hasOfferwallEarning());
    }
    if( profile.isEmailSubscription() != newProfile.isEmailSubscription()) {
      profile.setEmailSubscription(newProfile.isEmailSubscription());
    }
    if( profile.hasOfferwallEarningForDailyPoints() != newProfile.hasOfferwallEarningForDailyPoints()) {
      profile.setHasOfferwallEarningForDailyPoints(newProfile.hasOfferwallEarningForDailyPoints());
    }
    if( profile.getHideData() != newProfile.getHideData()) {
      profile.setHideData(newProfile.getHideData());
    }

    // Saving happens before the emit, so the stored copy already matches the cache when listeners
    // hear about the change.
    storage.saveProfile(profile);
    changes.onNext(null);
  }

  /**
   * Returns the currency worth entry, or 0 when it is missing.
   *
   * @return currency worth as {@code long}
   */
  public long getCurrencyWorth() {
    long currencyWorth =  0;
    if (entries != null) {
      for (UserValue entry : entries) {
        // As with the invite bonus, the first "currency_worth" entry wins, and 0 is returned when
        // there is none.
        if (entry.getId().equals("currency_worth")) {
          currencyWorth = entry.getValue();
          break;
        }
      }
    }
    return currencyWorth;
  }



  public long getCurrentlyOnline() {
    long currentlyOnline =  0;
    if (entries != null) {
      for (UserValue entry : entries) {
        // The first "currently_online" entry wins; with no entries, or none with that id, the
        // result is 0.
        if (entry.getId().equals("currently_online")) {
          currentlyOnline = entry.getValue();
          break;
        }
      }
    }
    return currentlyOnline;
  }


  public long getRandomWinnerParticipationPointsDivider() {
    long randomWinnerParticipationPointsDivider =  0;
    if (entries != null) {
      for (UserValue entry : entries) {
        // Returns 0 when the entry is missing, so 0 here cannot be told apart from a stored 0.
        if (entry.getId().equals("random_winner_participation_points_divider")) {
          randomWinnerParticipationPointsDivider = entry.getValue();
          break;
        }
      }
    }
    return randomWinnerParticipationPointsDivider;
  }

  public long getOfferwallEarningDays() {
    long offerwallEarningDays =  0;
    if (entries != null) {
      for (UserValue entry : entries) {
        // The first "offerwall_earning_days" entry wins; the result is 0 when entries is null.
        if (entry.getId().equals("offerwall_earning_days")) {
          offerwallEarningDays = entry.getValue();
          break;
        }
      }
    }
    return offerwallEarningDays;
  }

  public boolean isVpnCheckAdgate() {
    boolean vpnCheckAdgate = false;
    if (entries != null) {
      for (UserValue entry : entries) {
        if (entry.getId().equals("vpn_check_adgate")) {
          // Only exactly 1 counts as enabled: a stored 0 or 2, or a missing entry, all give false.
          vpnCheckAdgate = entry.getValue() ==  1;
          break;
        }
      }
    }
    return vpnCheckAdgate;
  }




  public boolean isVpnCheckAdscend() {
    boolean vpnCheckAdscend = false;
    if (entries != null) {
      for (UserValue entry : entries) {
        if (entry.getId().equals("vpn_check_adscend")) {
          vpnCheckAdscend = entry.getValue() ==  1;
          break;
        }
      }
    }
    return vpnCheckAdscend;
  }

  public boolean isVpnCheckFyber() {
    boolean vpnCheckFyber = false;
    if (entries != null) {
      for (UserValue entry : entries) {
        if (entry.getId().equals("vpn_check_fyber")) {
          vpnCheckFyber = entry.getValue() ==  1;
          break;
        }
      }
    }
    return vpnCheckFyber;
  }

  public long getRandomWinnerComissionPercentage() {
    long randomWinnerComissionPercentage =  0;
    if (entries != null) {
      for (UserValue entry : entries) {
        // The first "random_winner_comission_percentage" entry wins, returned as the raw stored
        // long.
        if (entry.getId().equals("random_winner_comission_percentage")) {
          randomWinnerComissionPercentage = entry.getValue();
          break;
        }
      }
    }
    return randomWinnerComissionPercentage;
  }

}
