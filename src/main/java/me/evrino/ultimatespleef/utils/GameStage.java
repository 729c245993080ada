package me.evrino.ultimatespleef.utils;

/**
 * GameTask only acts on LOBBY; any other stage shows the game scoreboard.
 */
public enum GameStage {

    //stages of the game

    LOBBY,
    INGAME,
    ENDING;

}
