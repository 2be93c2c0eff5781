/*
 * Two games, each tied to a fixed numeric app id.
 */
package com.sollaren.mobskin.api.model;

public enum GameType {
    CSGO(730),
    PUBG(578080);

    private int appId;

     GameType(int appId) {
         this.appId = appId;
    }

    public int getAppId(){
         return appId;
    }
}
