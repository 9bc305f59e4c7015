// Stand-in for the CM mini-game SDK (com.cmcm.cmgame.IAppCallback): told when a game is opened.
package com.cmcm.cmgame;

public interface IAppCallback {

    void gameClickCallback(String gameName, String gameId);
}
