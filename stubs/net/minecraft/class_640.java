package net.minecraft;

/** Stand-in for the game's PlayerListEntry: the game mode the server reports for a player. */
public class class_640 {
    class_1934 gameMode;

    class_640(class_1934 gameMode) {
        this.gameMode = gameMode;
    }

    public class_1934 method_2958() {
        return gameMode;
    }
}
