package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for the game's ClientPlayNetworkHandler: the player list and the way to the stand-in server. */
public class class_634 {
    final Map<UUID, class_640> playerList = new HashMap<>();
    private final StandInServer server;

    class_634(StandInServer server) {
        this.server = server;
    }

    public class_7225.class_7874 method_29091() {
        return new class_7225.class_7874() {};
    }

    public class_640 method_2871(UUID id) {
        return playerList.get(id);
    }

    public void method_45730(String command) {
        server.command(command);
    }
}
