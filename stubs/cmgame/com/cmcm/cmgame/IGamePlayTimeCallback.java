// Stand-in for the CM mini-game SDK (com.cmcm.cmgame.IGamePlayTimeCallback): told, when a game is
// left, how many seconds it was played.
package com.cmcm.cmgame;

public interface IGamePlayTimeCallback {

    void gamePlayTimeCallback(String gameId, int playTimeInSeconds);
}
