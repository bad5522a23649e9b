package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the game's server: keeps its own copy of the player's 41 inventory slots and runs,
 * one tick after they are sent, the commands gamemode, item replace and clear, and creative slot clicks.
 */
public class StandInServer {
    private static final List<String> GAME_MODES = List.of("survival", "creative", "adventure", "spectator");
    /** Slot names in inventory order: hotbar.0-8, inventory.0-26, armor.feet to armor.head, weapon.offhand. */
    private static final List<String> SLOT_NAMES = new ArrayList<>();
    private static final Pattern ITEM_REPLACE = Pattern.compile("item replace entity @s (\\S+) with (\\S+)(?: (\\d+))?");
    private final class_1799[] slots = new class_1799[41];
    private final List<Runnable> pending = new ArrayList<>();
    private final class_746 player;
    private class_1934 gameMode = class_1934.field_9215;

    static {
        for (int i = 0; i < 9; i++) SLOT_NAMES.add("hotbar." + i);
        for (int i = 0; i < 27; i++) SLOT_NAMES.add("inventory." + i);
        SLOT_NAMES.addAll(List.of("armor.feet", "armor.legs", "armor.chest", "armor.head", "weapon.offhand"));
    }

    public StandInServer(class_310 client, int permissionLevel) {
        Arrays.fill(slots, class_1799.field_8037);
        player = client.field_1724 = new class_746(new class_634(this), permissionLevel);
        client.field_1761 = new class_636(this);
        player.field_3944.playerList.put(player.method_5667(), new class_640(gameMode));
    }

    void command(String command) {
        pending.add(() -> run(command));
    }

    /** Taken only from a player in creative, into the inventory slot that the handler slot shows. */
    void creativeClick(class_1799 stack, int handlerSlot) {
        pending.add(() -> {
            class_1735 slot = player.field_7498.field_7761.get(handlerSlot);
            // Writes only into player-inventory slots, so clicks on handler slots 0-4 are dropped,
            // whereas the game's server also accepts the crafting-grid slots 1-4.
            if (gameMode == class_1934.field_9220 && slot.field_7871 == player.method_31548()) slots[slot.method_34266()] = stack;
        });
    }

    public void tick() {
        List<Runnable> work = new ArrayList<>(pending);
        pending.clear();
        work.forEach(Runnable::run);
    }

    public void printInventory() {
        for (int i = 0; i < slots.length; i++) {
            if (!slots[i].method_7960()) System.out.println("slot " + i + ": " + slots[i]);
        }
    }

    private void run(String command) {
        String[] words = command.split(" ");
        Matcher replace = ITEM_REPLACE.matcher(command);
        if (words[0].equals("gamemode") && words.length == 2 && GAME_MODES.contains(words[1]) && player.method_64475(2)) {
            gameMode = class_1934.values()[GAME_MODES.indexOf(words[1])];
            player.method_31549().field_7477 = gameMode == class_1934.field_9220;
            player.field_3944.method_2871(player.method_5667()).gameMode = gameMode;
            say("Set own game mode to " + words[1]);
            return;
        }
        if (command.equals("clear")) {
            Arrays.fill(slots, class_1799.field_8037);
            copyToClient();
            return;
        }
        if (replace.matches()) {
            int slot = SLOT_NAMES.indexOf(replace.group(1));
            class_1799 stack = new class_1799(class_7923.field_41178.method_63535(class_2960.method_12829(replace.group(2))),
                replace.group(3) == null ? 1 : Integer.parseInt(replace.group(3)));
            if (slot >= 0 && !stack.method_7960()) {
                slots[slot] = stack;
                copyToClient();
                return;
            }
        }
        // Any other command, gamemode with a target included, gets only this line, whereas the
        // game's server parses every registered command and reports errors in its own words.
        say("Unknown command");
    }

    private void copyToClient() {
        for (int i = 0; i < slots.length; i++) player.method_31548().method_5447(i, slots[i]);
    }

    private void say(String text) {
        player.method_7353(class_2561.method_43470(text), false);
    }
}
