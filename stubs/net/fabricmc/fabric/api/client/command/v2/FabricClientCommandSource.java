package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_310;
import net.minecraft.class_746;

/** Stand-in for the Fabric API's FabricClientCommandSource: the client that typed a command. */
public interface FabricClientCommandSource {
    class_310 getClient();

    default class_746 getPlayer() {
        return getClient().field_1724;
    }
}
