/*
 * Wires the views of an EarnFragment's layout into the fragment's fields and clears them again.
 * bind looks up 24 views by resource id in the source, casts each to its field's declared type and
 * stores it on the target. The views come in eight groups of three: an icon, a text and the layout
 * that holds them. unbind sets those same 24 fields back to null, so the two methods must be kept
 * in step whenever a field is added or removed.
 */
package com.sollaren.mobskin.earn;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sollaren.skinbeast.R;

/**
 * The type bound T lets one binder serve EarnFragment and any subclass, since only fields declared
 * on EarnFragment are touched.
 */
public class EarnFragment$$ViewBinder<T extends EarnFragment> implements ViewBinder<T> {
    /**
     * source is whatever ButterKnife.bind received; for EarnFragment that is the inflated root
     * view, and finder knows how to search it.
     */
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One local is reused for every lookup; its value only matters between a findRequiredView
        // call and the castView call that follows it.
        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted field
        // description appears in that error, so a layout lacking any of these ids fails the whole
        // bind at this point rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.earn_fyber_icon, "field 'offerwallIcon'");
        // castView converts to the target field's type (TextView or LinearLayout), and a view of
        // the wrong class raises an error naming the same field.
        target.offerwallIcon = finder.castView(view, R.id.earn_fyber_icon, "field 'offerwallIcon'");
        view = finder.findRequiredView(source, R.id.earn_fyber_text, "field 'offerwallText'");
        target.offerwallText = finder.castView(view, R.id.earn_fyber_text, "field 'offerwallText'");
        view = finder.findRequiredView(source, R.id.earn_fyber, "field 'offerwall'");
        target.offerwall = finder.castView(view, R.id.earn_fyber, "field 'offerwall'");
        view = finder.findRequiredView(source, R.id.earn_tp_icon, "field 'offerwallIcon2'");
        target.offerwallIcon2 = finder.castView(view, R.id.earn_tp_icon, "field 'offerwallIcon2'");
        view = finder.findRequiredView(source, R.id.earn_tp_text, "field 'offerwallText2'");
        target.offerwallText2 = finder.castView(view, R.id.earn_tp_text, "field 'offerwallText2'");
        // The field name offerrwall2 must match the fragment's field exactly, spelling included,
        // because it is assigned directly here.
        view = finder.findRequiredView(source, R.id.earn_tp, "field 'offerrwall2'");
        target.offerrwall2 = finder.castView(view, R.id.earn_tp, "field 'offerrwall2'");
        view = finder.findRequiredView(source, R.id.earn_ss_icon, "field 'offerwallIcon3'");
        target.offerwallIcon3 = finder.castView(view, R.id.earn_ss_icon, "field 'offerwallIcon3'");
        view = finder.findRequiredView(source, R.id.earn_ss_text, "field 'offerwallText3'");
        target.offerwallText3 = finder.castView(view, R.id.earn_ss_text, "field 'offerwallText3'");
        view = finder.findRequiredView(source, R.id.earn_ss, "field 'offerwall3'");
        target.offerwall3 = finder.castView(view, R.id.earn_ss, "field 'offerwall3'");
        view = finder.findRequiredView(source, R.id.earn_ot_icon, "field 'offerwallIcon4'");
        target.offerwallIcon4 = finder.castView(view, R.id.earn_ot_icon, "field 'offerwallIcon4'");
        view = finder.findRequiredView(source, R.id.earn_ot_text, "field 'offerwallText4'");
        target.offerwallText4 = finder.castView(view, R.id.earn_ot_text, "field 'offerwallText4'");
        view = finder.findRequiredView(source, R.id.earn_ot, "field 'offerwall4'");
        target.offerwall4 = finder.castView(view, R.id.earn_ot, "field 'offerwall4'");
        // From here the groups cover the two video entries, the Facebook share entry and the
        // check-in entry, in the same icon, text, layout order as the offerwall groups above.
        view = finder.findRequiredView(source, R.id.earn_video_icon, "field 'earnVideoIcon'");
        target.earnVideoIcon = finder.castView(view, R.id.earn_video_icon, "field 'earnVideoIcon'");
        view = finder.findRequiredView(source, R.id.earn_video_text, "field 'earnVideoText'");
        target.earnVideoText = finder.castView(view, R.id.earn_video_text, "field 'earnVideoText'");
        view = finder.findRequiredView(source, R.id.earn_video, "field 'earnVideo'");
        target.earnVideo = finder.castView(view, R.id.earn_video, "field 'earnVideo'");
        view = finder.findRequiredView(source, R.id.earn_video_icon_2, "field 'earnVideoIcon2'");
        target.earnVideoIcon2 = finder.castView(view, R.id.earn_video_icon_2, "field 'earnVideoIcon2'");
        view = finder.findRequiredView(source, R.id.earn_video_text_2, "field 'earnVideoText2'");
        target.earnVideoText2 = finder.castView(view, R.id.earn_video_text_2, "field 'earnVideoText2'");
        view = finder.findRequiredView(source, R.id.earn_video_2, "field 'earnVideo2'");
        target.earnVideo2 = finder.castView(view, R.id.earn_video_2, "field 'earnVideo2'");
        view = finder.findRequiredView(source, R.id.earn_facebook_share_icon, "field 'earnFacebookShareIcon'");
        target.earnFacebookShareIcon = finder.castView(view, R.id.earn_facebook_share_icon, "field 'earnFacebookShareIcon'");
        view = finder.findRequiredView(source, R.id.earn_facebook_share_text, "field 'earnFacebookShareText'");
        target.earnFacebookShareText = finder.castView(view, R.id.earn_facebook_share_text, "field 'earnFacebookShareText'");
        view = finder.findRequiredView(source, R.id.earn_facebook_share, "field 'earnFacebookShare'");
        target.earnFacebookShare = finder.castView(view, R.id.earn_facebook_share, "field 'earnFacebookShare'");
        view = finder.findRequiredView(source, R.id.earn_check_in_icon, "field 'earnCheckInIcon'");
        target.earnCheckInIcon = finder.castView(view, R.id.earn_check_in_icon, "field 'earnCheckInIcon'");
        view = finder.findRequiredView(source, R.id.earn_check_in_text, "field 'earnCheckInText'");
        target.earnCheckInText = finder.castView(view, R.id.earn_check_in_text, "field 'earnCheckInText'");
        view = finder.findRequiredView(source, R.id.earn_check_in, "field 'earnCheckIn'");
        target.earnCheckIn = finder.castView(view, R.id.earn_check_in, "field 'earnCheckIn'");
    }

    /**
     * Run from ButterKnife.unbind in the fragment's onDestroyView; after this the fragment must
     * not touch any bound field until bind runs again.
     */
    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the old view tree, so a retained
        // fragment does not keep destroyed views alive.
        target.offerwallIcon = null;
        target.offerwallText = null;
        target.offerwall = null;
        target.offerwallIcon2 = null;
        target.offerwallText2 = null;
        target.offerrwall2 = null;
        target.offerwallIcon3 = null;
        target.offerwallText3 = null;
        target.offerwall3 = null;
        target.offerwallIcon4 = null;
        target.offerwallText4 = null;
        target.offerwall4 = null;
        target.earnVideoIcon = null;
        target.earnVideoText = null;
        target.earnVideo = null;
        target.earnVideoIcon2 = null;
        target.earnVideoText2 = null;
        target.earnVideo2 = null;
        target.earnFacebookShareIcon = null;
        target.earnFacebookShareText = null;
        target.earnFacebookShare = null;
        target.earnCheckInIcon = null;
        target.earnCheckInText = null;
        target.earnCheckIn = null;
    }
}
