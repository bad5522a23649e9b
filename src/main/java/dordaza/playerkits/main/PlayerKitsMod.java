package dordaza.playerkits.main;

import dordaza.playerkits.manager.ConfigManager;
import dordaza.playerkits.manager.KitCommandManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * Client entrypoint: loads the saved kits, registers /kit and lets pending equips finish on the
 * client ticks.
 */
public class PlayerKitsMod implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Kits are read before /kit is registered, so the first list or equip already sees kits
        // saved in earlier runs.
        ConfigManager.loadKits();
        new KitCommandManager();
        ClientTickEvents.END_CLIENT_TICK.register(client -> KitCommandManager.tick());
    }

    /**
     * Shows a line in the player's chat.
     */
    public static void sendMessage(String text) {
        class_310.method_1551().field_1724.method_7353(class_2561.method_43470(text), false);
    }
}
