package com.sollaren.mobskin.roulette;

/**
 * One entry of a roulette's or a giveaway's participants (and a giveaway's winner), read by Gson
 * from the JSON the server sends in those strings.
 */
public class Participant {

    /**
     * Gson fills these public fields by name; any field the JSON leaves out stays null.
     */
    public String name;
    public String photo;
    public String invitationCode;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getInvitationCode() {
        return invitationCode;
    }
}
