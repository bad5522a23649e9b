/*
 * Adds a client-side /kit command whose subcommands store the player's current inventory, armor
 * and offhand as a named tag in KitManager.kits, remove or list those entries, open a read-only
 * preview screen, or queue an equip. Equipping is deferred: its executor only records the name and
 * command context in static fields, and tick() must then be called on each client tick to do the
 * work. tick() may send a creative gamemode command and wait for it, rebuilds the slots from the
 * tag, pushes them with method_2909 calls, restores the old mode and calls reset() to clear the
 * shared state.
 */
package dordaza.playerkits.manager;

import static com.mojang.brigadier.arguments.StringArgumentType.word;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;
import static dordaza.playerkits.main.PlayerKitsMod.sendMessage;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1934;
import net.minecraft.class_2172;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2509;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;
import net.minecraft.class_640;
import net.minecraft.class_7225.class_7874;
import net.minecraft.class_7923;

public class KitCommandManager {
    /**
     * Set by /kit equip; tick() does the equip work only while this is true, and reset() clears it
     * on each path that finishes or abandons an equip.
     */
    public static boolean loadKit = false;
    /**
     * True once tick() has sent the creative gamemode command itself. It keeps later ticks from
     * sending it again while they wait for the mode to change, and tells changeBack() to restore
     * oldGM.
     */
    public static boolean shouldChangeBack = false;
    /**
     * Game mode taken from the player's list entry just before the switch to creative.
     * changeBack() only reads it while shouldChangeBack is true, and that flag is set right after
     * this is assigned, so it is not read in the null state reset() leaves.
     */
    private static class_1934 oldGM = null;
    /**
     * Kit name queued by /kit equip. tick() looks it up in KitManager.kits again on each call
     * rather than holding the tag, and uses it in the success message before reset() nulls it.
     */
    private static String tempName = null;
    /**
     * reset() sets this to 3 and each tick() call lowers it by one until it reaches zero. Because
     * reset() runs inside tick() before the decrement, that same call already lowers it to 2, and
     * two more calls bring it to 0.
     */
    public static int resetCountdown = 0;
    /**
     * Context of the /kit equip command, kept so tick() can later reach the player, the client and
     * its network handler; tick() only uses it while loadKit is true, and reset() nulls it.
     */
    private static CommandContext<FabricClientCommandSource> tempSource = null;
    
    /**
     * Registration happens in the constructor, so the commands exist only once an instance has
     * been built. Every executor returns 1, and the equip, remove and preview arguments suggest
     * the current keys of KitManager.kits.
     */
    public KitCommandManager() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(literal("kit")
                .then(literal("store")
                    .then(argument("name", word())
                        .executes(context -> {
                            // Any single word is accepted as the name; storing under a name that
                            // already exists replaces that kit.
                            handleSaveCommand(context, StringArgumentType.getString(context, "name"));
                            return 1;
                        })))
                .then(literal("equip")
                    .then(argument("name", word())
                        .suggests((context, builder) -> class_2172.method_9265(KitManager.kits.keySet(), builder))
                        .executes(context -> {
                            // The kit is applied on the next client tick
                            loadKit = true;
                            // Nothing is validated here; an unknown name is reported by tick() on
                            // a later call, not by this executor.
                            tempName = StringArgumentType.getString(context, "name");
                            tempSource = context;
                            return 1;
                        })))
                .then(literal("remove")
                    .then(argument("name", word())
                        .suggests((context, builder) -> class_2172.method_9265(KitManager.kits.keySet(), builder))
                        .executes(context -> {
                            handleDeleteCommand(StringArgumentType.getString(context, "name"));
                            return 1;
                        })))
                .then(literal("preview")
                    .then(argument("name", word())
                        .suggests((context, builder) -> class_2172.method_9265(KitManager.kits.keySet(), builder))
                        .executes(context -> {
                            handlePreviewCommand(StringArgumentType.getString(context, "name"));
                            return 1;
                        })))
                .then(literal("list")
                    .executes(context -> {
                        handleListCommand();
                        return 1;
                    }))
                .then(literal("help")
                    .executes(context -> {
                        showHelpCommand();
                        return 1;
                    }))); 
        });
    }

    /**
     * Builds one compound with three keys and stores it under name. "Inventory" lists one entry
     * per non-empty slot index below method_5439(), "ArmorItems" always has four entries in
     * helmet, chest, legs, feet order, and "OffhandItem" is a single compound; tick() and
     * PreviewScreen read back exactly these keys.
     */
    void handleSaveCommand(CommandContext<FabricClientCommandSource> source, String name) {
        class_2487 fullPlayerData = new class_2487();
        class_2499 inventoryList = new class_2499();
        class_1661 playerInventory = source.getSource().getPlayer().method_31548();
        for (int i = 0; i < playerInventory.method_5439(); i++) {
            class_1799 stack = playerInventory.method_5438(i);
            if (!stack.method_7960()) {
                class_2487 itemTag = new class_2487();
                itemTag.method_10569("Slot", i);
                
                // Each stack is encoded with the field_24671 codec over ops built from the
                // connection's registry lookup. If encoding fails, result() is empty and an empty
                // compound is merged, so the entry holds only "Slot"; tick() then fails to parse
                // it and leaves that slot empty.
                class_7874 registryLookup = source.getSource().getClient().method_1562().method_29091();
                class_2487 fullItemNbt = (class_2487) class_1799.field_24671.encodeStart(registryLookup.method_57093(class_2509.field_11560), stack).result().orElse(new class_2487());
                itemTag.method_10543(fullItemNbt);
                // Written again after the encoded keys are copied in, so the inventory index is
                // what "Slot" holds even if the encoded data had a key of that name.
                itemTag.method_10569("Slot", i);
                inventoryList.add(itemTag);
            }
        }
        fullPlayerData.method_10566("Inventory", inventoryList);
        
        // Empty armor slots still add an empty compound, keeping the list at four entries so that
        // position i maps back to the same equipment slot on equip and in the preview.
        class_2499 armorItems = new class_2499();
        for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
            class_1799 armorItem = source.getSource().getPlayer().method_6118(slot);
            if (!armorItem.method_7960()) {
                class_2487 armorTag = new class_2487();
                
                class_7874 registryLookup = source.getSource().getClient().method_1562().method_29091();
                class_2487 fullArmorNbt = (class_2487) class_1799.field_24671.encodeStart(registryLookup.method_57093(class_2509.field_11560), armorItem).result().orElse(new class_2487());
                armorTag.method_10543(fullArmorNbt);
                armorItems.add(armorTag);
            } else {
                armorItems.add(new class_2487());
            }
        }
        fullPlayerData.method_10566("ArmorItems", armorItems);
        
        class_1799 offhandItem = source.getSource().getPlayer().method_6079();
        // The offhand tag is stored even when nothing is held; both readers skip an empty
        // compound.
        class_2487 offhandTag = new class_2487();
        if (!offhandItem.method_7960()) {
            
            class_7874 registryLookup = source.getSource().getClient().method_1562().method_29091();
            class_2487 fullOffhandNbt = (class_2487) class_1799.field_24671.encodeStart(registryLookup.method_57093(class_2509.field_11560), offhandItem).result().orElse(new class_2487());
            offhandTag.method_10543(fullOffhandNbt);
        }
        fullPlayerData.method_10566("OffhandItem", offhandTag);
        // put replaces any kit with the same name without a prompt. The file write comes after it
        // and receives only the name.
        KitManager.kits.put(name, fullPlayerData);
        ConfigManager.saveKitToFile(name);
        sendMessage("§a✓ Kit §e" + name + "§a has been stored successfully! §7(Use §f/kit equip " + name + "§7 to use it)");
    }

    /**
     * Only names present in the map are removed; the file deletion follows the in-memory removal
     * and the message.
     */
    void handleDeleteCommand(String name) {
        if (KitManager.kits.get(name) != null) {
            KitManager.kits.remove(name);
            sendMessage("§c✗ Kit §e" + name + "§c has been removed from your collection!");
            ConfigManager.deleteKit(name);
        } else {
            sendMessage("§c✗ Could not find kit §e" + name + "§c in your collection.");
        }
    }

    /**
     * The tag is read before the screen task is queued, so the screen receives the compound stored
     * when the command ran; the missing-kit case opens nothing.
     */
    void handlePreviewCommand(String name) {
        if (KitManager.kits.get(name) != null) {
            class_2487 kitData = KitManager.kits.get(name);
            
            // Open the PreviewScreen on the client thread
            class_310.method_1551().method_63588(() -> {
                // Create a new PlayerScreenHandler for our preview
                class_1661 playerInv = class_310.method_1551().field_1724.method_31548();
                // The handler is built on the player's own inventory; the kit's items are never
                // placed into it, only drawn over the screen by PreviewScreen.
                class_1723 handler = new class_1723(playerInv, true, class_310.method_1551().field_1724);
                
                // Create and open our new PreviewScreen with the kit data directly
                class_310.method_1551().method_1507(new PreviewScreen(handler, playerInv, name, kitData));
            });
            
            sendMessage("§b⚒ Opening preview for kit §e" + name + "§b...");
        } else {
            sendMessage("§c✗ Could not find kit §e" + name + "§c in your collection.");
        }
    }

    /**
     * Names come out in the HashMap's iteration order, not sorted. count only decides whether a
     * separator goes first: kits a and b give "§ea§7, §eb", sent as one message after the header
     * with the total.
     */
    void handleListCommand() {
        if (KitManager.kits.isEmpty()) {
            sendMessage("§c✗ You don't have any kits in your collection yet.");
            return;
        }
        
        sendMessage("§6✦ Your kit collection §7(§e" + KitManager.kits.size() + "§7)§6:");
        StringBuilder kitList = new StringBuilder();
        int count = 0;
        for (String kitName : KitManager.kits.keySet()) {
            if (count > 0) kitList.append("§7, ");
            kitList.append("§e").append(kitName);
            count++;
        }
        sendMessage(kitList.toString());
    }

    /**
     * Sends a header and one line for each of the six subcommands registered in the constructor.
     */
    void showHelpCommand() {
        sendMessage("§d✦ §6=== §bPlayer Kits Help §6=== §d✦");
        sendMessage("§b/kit store <name> §7- Store your current inventory as a kit");
        sendMessage("§b/kit equip <name> §7- Equip a stored kit");
        sendMessage("§b/kit remove <name> §7- Remove a kit from your collection");
        sendMessage("§b/kit preview <name> §7- Preview a kit before equipping");
        sendMessage("§b/kit list §7- View all kits in your collection");
        sendMessage("§b/kit help §7- Show this help message");
    }

    /**
     * Drives a queued equip across several calls. The first call may send the creative command and
     * return, later calls return at the creative check until the flag is on, and then one call
     * clears and refills the inventory, syncs it, equips armor and offhand, switches back and
     * resets. resetCountdown is lowered on every call, whether or not an equip is queued.
     */
    public static void tick() {
        if (loadKit) {
            class_2487 kitData = KitManager.kits.get(tempName);
            // The kit may have been removed after /kit equip was typed, so it is looked up on
            // every tick; if it is gone while the switch to creative is pending, the player is
            // switched back.
            if (kitData == null) {
                sendMessage("§c✗ Kit not found in your collection.");
                // changeBack() must run before reset(), which clears the shouldChangeBack and
                // oldGM values it depends on.
                changeBack();
                reset();
                return;
            }
            // Players whose flag is already on skip this block and keep their mode, since
            // shouldChangeBack stays false and changeBack() then sends nothing.
            if (!tempSource.getSource().getPlayer().method_31549().field_7477) {
                // Switch to creative temporarily, once, if the player has the permission for it
                if (!shouldChangeBack && (tempSource.getSource().getPlayer().method_64475(2) || tempSource.getSource().getPlayer().method_64475(4))) {
                    // The previous mode is read from the player list entry for this player's UUID,
                    // before the command is sent.
                    class_640 playerListEntry = tempSource.getSource().getClient().method_1562().method_2871(tempSource.getSource().getPlayer().method_5667());
                    oldGM = playerListEntry.method_2958();
                    // The command only requests the change, so if the flag is not yet on this call
                    // ends at the check below; shouldChangeBack makes later calls go straight to
                    // waiting instead of sending it again.
                    tempSource.getSource().getPlayer().field_3944.method_45730("gamemode creative");
                    shouldChangeBack = true;
                }
                // Reached without a switch only when neither permission check passed; the equip is
                // dropped with a message.
                if (!shouldChangeBack) {
                    sendMessage("§c✗ You must be in creative mode to equip a kit.");
                    reset();
                    return;
                }
            }
            // Wait until the game mode change has taken effect
            if (!tempSource.getSource().getPlayer().method_31549().field_7477) {
                // Until the flag turns on, each call returns here with loadKit still true.
                return;
            }
            // Every slot is emptied first so that slots the kit leaves out end up empty instead of
            // keeping the player's old items.
            class_1661 tempInv = tempSource.getSource().getPlayer().method_31548();
            for (int i = 0; i < tempInv.method_5439(); ++i) {
                tempInv.method_5447(i, class_1799.field_8037);
            }
            if (kitData.method_10545("Inventory")) {
                class_2499 inventoryData = kitData.method_10554("Inventory").orElse(new class_2499());
                class_7874 registryLookup = tempSource.getSource().getClient().method_1562().method_29091();
                
                for (int i = 0; i < inventoryData.size(); i++) {
                    class_2487 itemData = inventoryData.method_10602(i).orElse(new class_2487());
                    if (!itemData.method_33133()) {
                        // Entries with no "Slot" read -1 and, like indexes at or past
                        // method_5439(), are dropped.
                        int slot = itemData.method_10550("Slot").orElse(-1);
                        if (slot >= 0 && slot < tempInv.method_5439()) {
                            
                            // A tag that fails to parse gives the empty stack, so that slot stays
                            // cleared.
                            class_1799 stack = class_1799.field_24671.parse(registryLookup.method_57093(class_2509.field_11560), itemData).result().orElse(class_1799.field_8037);
                            if (!stack.method_7960()) {
                                tempInv.method_5447(slot, stack);
                            }
                        }
                    }
                }
            }
            // Sync the inventory slots to the server via creative clicks
            class_2371<class_1735> slots = tempSource.getSource().getPlayer().field_7498.field_7761;
            for (int i = 0; i < slots.size(); ++i) {
                // Only screen slots backed by the player's inventory object are sent: for each,
                // the stack at its inventory index (method_34266) goes out with the screen index
                // i, so cleared slots are sent as empty too.
                if (slots.get(i).field_7871 == tempSource.getSource().getPlayer().method_31548()) {
                    class_1799 itemStack = tempInv.method_5438(slots.get(i).method_34266());
                    tempSource.getSource().getClient().field_1761.method_2909(itemStack, i);
                }
            }
            if (kitData.method_10545("ArmorItems")) {
                class_2499 armorItems = kitData.method_10554("ArmorItems").orElse(new class_2499());
                class_1304[] armorSlots = new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
                // Math.min guards against a list shorter than four; empty entries are skipped, so
                // no armor is set for that position here.
                for (int i = 0; i < Math.min(armorItems.size(), armorSlots.length); i++) {
                    class_2487 armorNbt = armorItems.method_10602(i).orElse(new class_2487());
                    if (!armorNbt.method_33133()) {
                        class_7874 registryLookup = tempSource.getSource().getClient().method_1562().method_29091();
                        class_1799 armorStack = class_1799.field_24671.parse(registryLookup.method_57093(class_2509.field_11560), armorNbt).result().orElse(class_1799.field_8037);
                        if (!armorStack.method_7960()) {
                            tempSource.getSource().getPlayer().method_5673(armorSlots[i], armorStack);
                            // Entry i goes to armorSlots[i] and to screen slot 5 + i, so the
                            // helmet entry is sent as slot 5 and the feet entry as slot 8.
                            int armorSlotIndex = 5 + i;
                            tempSource.getSource().getClient().field_1761.method_2909(armorStack, armorSlotIndex);
                        }
                    }
                }
            }
            // The offhand goes through the same parse and is sent as screen slot 45.
            if (kitData.method_10545("OffhandItem")) {
                class_2487 offhandNbt = kitData.method_10562("OffhandItem").orElse(new class_2487());
                if (!offhandNbt.method_33133()) {
                    class_7874 registryLookup = tempSource.getSource().getClient().method_1562().method_29091();
                    class_1799 offhandStack = class_1799.field_24671.parse(registryLookup.method_57093(class_2509.field_11560), offhandNbt).result().orElse(class_1799.field_8037);
                    if (!offhandStack.method_7960()) {
                        tempSource.getSource().getPlayer().method_5673(class_1304.field_6171, offhandStack);
                        tempSource.getSource().getClient().field_1761.method_2909(offhandStack, 45);
                    }
                }
            }
            // The mode is switched back only after every slot has been sent, and the message reads
            // tempName before reset() nulls it.
            changeBack();
            tempSource.getSource().getPlayer().field_7498.method_7623();
            sendMessage("§a✓ Kit §e" + tempName + "§a has been equipped successfully!");
            reset();
        }
        // Counts down on every call, independent of any queued equip.
        if (resetCountdown != 0) {
            --resetCountdown;
        }
    }
    /**
     * Switches back to the game mode read before tick() requested creative, if it requested it.
     */
    private static void changeBack() {
        if (shouldChangeBack) {
            // Survival, adventure and spectator map to their words; any other value gives an empty
            // word, so the command sent is just "gamemode ".
            String command = switch (oldGM) {
                case field_9215 -> "survival";
                case field_9216 -> "adventure";
                case field_9219 -> "spectator";
                default -> "";
            };
            tempSource.getSource().getPlayer().field_3944.method_45730("gamemode " + command);
            // Cleared so that a repeated call sends no second command.
            shouldChangeBack = false;
        }
    }

    /**
     * Ends an equip attempt: clears every queued value so the next /kit equip starts fresh, and
     * restarts resetCountdown at 3. It does not switch the mode back; callers that may have
     * switched call changeBack() first.
     */
    static void reset() {
        loadKit = false;
        shouldChangeBack = false;
        tempName = null;
        tempSource = null;
        oldGM = null;
        resetCountdown = 3;
    }
    
    /**
     * Read-only screen over a player screen handler that draws a kit's items at fixed positions
     * and puts its armor on the player model while drawing. As an inner class it needs an
     * enclosing KitCommandManager instance, which handlePreviewCommand supplies.
     */
    class PreviewScreen extends class_465<class_1723> {
        private final class_2487 kitData;
        private final class_1799[] kitItems;
        
        /**
         * Without a tag, kitData stays null and initializeKitItems() leaves all 41 entries empty.
         */
        public PreviewScreen(class_1723 playerScreenHandler, class_1661 inventory, String name) {
            super(
                playerScreenHandler,
                inventory, 
                class_2561.method_43470("Viewing: " + name)
                    .method_27694(style -> style.method_10977(class_124.field_1060).method_10982(true))
            );
            // Indexes 0-35 hold the main inventory, 36-39 the armor in helmet-to-feet order and 40
            // the offhand.
            this.kitItems = new class_1799[41]; // Include offhand slot
            this.kitData = null;
            this.field_25267 = 8;
            initializeKitItems();
        }
        
        public PreviewScreen(class_1723 playerScreenHandler, class_1661 inventory, String name, class_2487 kitData) {
            super(
                playerScreenHandler,
                inventory, 
                class_2561.method_43470("Viewing: " + name)
                    .method_27694(style -> style.method_10977(class_124.field_1060).method_10982(true))
            );
            this.kitItems = new class_1799[41]; // Include offhand slot
            this.kitData = kitData;
            this.field_25267 = 8;
            initializeKitItems();
        }
        
        /**
         * Every entry is set to the empty stack first, so the drawing code can read any index
         * without a null check. Stacks are rebuilt from "id" and "count" alone, so other keys of a
         * stored entry do not show here, unlike the full parse in tick().
         */
        private void initializeKitItems() {
            // Initialize empty items
            for (int i = 0; i < kitItems.length; i++) {
                kitItems[i] = class_1799.field_8037;
            }
            
            if (kitData == null) return;
            
            // Process regular inventory items
            if (kitData.method_10545("Inventory")) {
                class_2499 inventoryData = kitData.method_10554("Inventory").orElse(new class_2499());
                
                for (int i = 0; i < inventoryData.size(); i++) {
                    class_2487 itemData = inventoryData.method_10602(i).orElse(new class_2487());
                    if (!itemData.method_33133() && itemData.method_10545("id")) {
                        String itemId = itemData.method_10558("id").orElse("");
                        int count = itemData.method_10550("count").orElse(0);
                        int slot = itemData.method_10550("Slot").orElse(-1);
                        
                        // An entry is dropped when its id is empty, its count is missing or zero,
                        // or its slot is outside 0-35; for example Slot 3 with count 5 becomes
                        // kitItems[3] holding five of that item, while a stored Slot 36 or above
                        // is not shown.
                        if (!itemId.isEmpty() && count > 0 && slot >= 0 && slot < 36) {
                            try {
                                class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(itemId));
                                class_1799 stack = new class_1799(item, count);
                                kitItems[slot] = stack;
                            } catch (Exception e) {
                                // Skip items that fail to process
                            }
                        }
                    }
                }
            }
            
            // Process armor items
            if (kitData.method_10545("ArmorItems")) {
                class_2499 armorItems = kitData.method_10554("ArmorItems").orElse(new class_2499());
                
                // Armor entries go to kitItems[36 + i]; a missing count defaults to 1 here,
                // whereas a missing count in the inventory loop drops the item.
                for (int i = 0; i < Math.min(armorItems.size(), 4); i++) {
                    class_2487 armorNbt = armorItems.method_10602(i).orElse(new class_2487());
                    if (!armorNbt.method_33133() && armorNbt.method_10545("id")) {
                        String itemId = armorNbt.method_10558("id").orElse("minecraft:air");
                        int count = armorNbt.method_10550("count").orElse(1);
                        
                        try {
                            class_1799 armorStack = new class_1799(
                                class_7923.field_41178.method_63535(class_2960.method_12829(itemId)),
                                count
                            );
                            kitItems[36 + i] = armorStack;
                        } catch (Exception e) {
                            kitItems[36 + i] = class_1799.field_8037;
                        }
                    }
                }
            }
            
            // Process offhand item
            if (kitData.method_10545("OffhandItem")) {
                class_2487 offhandNbt = kitData.method_10562("OffhandItem").orElse(new class_2487());
                if (!offhandNbt.method_33133() && offhandNbt.method_10545("id")) {
                    String itemId = offhandNbt.method_10558("id").orElse("minecraft:air");
                    int count = offhandNbt.method_10550("count").orElse(1);
                    
                    try {
                        class_1799 offhandStack = new class_1799(
                            class_7923.field_41178.method_63535(class_2960.method_12829(itemId)),
                            count
                        );
                        kitItems[40] = offhandStack;
                    } catch (Exception e) {
                        kitItems[40] = class_1799.field_8037;
                    }
                }
            }
        }
        
        @Override
        protected void method_2388(class_332 context, int mouseX, int mouseY) {
            // Display the title
            context.method_51439(this.field_22793, this.field_22785, 90, this.field_25268, 4210752, false);
            
            // Render the kit items directly in their correct slots
            drawKitItems(context);
        }
        
        /**
         * Draws each non-empty entry, adding its count text only when the count is above 1.
         */
        private void drawKitItems(class_332 context) {
            // Draw main inventory (slots 0-35)
            for (int i = 0; i < 36; i++) {
                if (!kitItems[i].method_7960()) {
                    // Nine columns of 18 pixels from x = 8; slots 9-35 fill the rows from y = 84,
                    // and the hotbar (slots 0-8) is the row at y = 142.
                    int slotX = 8 + (i % 9) * 18;
                    // Worked cases: i = 4 gives (80, 142) on the hotbar row; i = 20 gives x = 8 +
                    // 2*18 = 44 and y = 84 + (2-1)*18 = 102; i = 35 gives (152, 120).
                    int slotY = i < 9 ? 142 : 84 + (i / 9 - 1) * 18;
                    
                    context.method_51427(kitItems[i], slotX, slotY);
                    
                    // Handle stack count text positioning
                    if (kitItems[i].method_7947() > 1) {
                        String countText = String.valueOf(kitItems[i].method_7947());
                        // Position right-aligned at bottom of slot
                        context.method_51433(
                            this.field_22793, 
                            countText, 
                            slotX + 19 - this.field_22793.method_1727(countText), // Right-aligned
                            slotY + 6 + 3, 
                            16777215, 
                            true
                        );
                    }
                }
            }
            
            // Draw armor items
            int[] armorX = { 8, 8, 8, 8 };
            // Armor runs down one column at x 8, 18 pixels apart, with index 36 at the top and 39
            // at the bottom.
            int[] armorY = { 8, 26, 44, 62 };
            
            for (int i = 0; i < 4; i++) {
                if (!kitItems[36 + i].method_7960()) {
                    context.method_51427(kitItems[36 + i], armorX[i], armorY[i]);
                    
                    // Handle stack count text for armor
                    if (kitItems[36 + i].method_7947() > 1) {
                        String countText = String.valueOf(kitItems[36 + i].method_7947());
                        context.method_51433(
                            this.field_22793,
                            countText,
                            armorX[i] + 19 - this.field_22793.method_1727(countText),
                            armorY[i] + 6 + 3,
                            16777215,
                            true
                        );
                    }
                }
            }
            
            // Draw offhand item
            if (!kitItems[40].method_7960()) {
                // The offhand sits at (77, 62), level with the lowest armor slot.
                context.method_51427(kitItems[40], 77, 62);
                
                // Handle stack count text for offhand
                if (kitItems[40].method_7947() > 1) {
                    String countText = String.valueOf(kitItems[40].method_7947());
                    context.method_51433(
                        this.field_22793,
                        countText,
                        96 - this.field_22793.method_1727(countText), // Right-aligned at x+19
                        62 + 6 + 3,
                        16777215,
                        true
                    );
                }
            }
        }
        
        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            // The base screen draws the background itself, then tooltips go on top.
            super.method_25394(context, mouseX, mouseY, delta);
            this.method_2380(context, mouseX, mouseY);
        }
        
        @Override
        protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
            // Draw the background
            int x = this.field_2776;
            int y = this.field_2800;
            // x and y are the screen's top-left corner; the player model box below is placed
            // relative to them.
            context.method_25290(class_1921::method_62277, 
                             this.field_2801, 
                             x, y, 0.0F, 0.0F, this.field_2792, this.field_2779, 256, 256);
            
            // Draw player including armor
            if (this.field_22787.field_1724 != null) {
                // The player's own equipment is saved first so it can be put back once the model
                // is drawn; only non-empty kit pieces replace it, so an empty kit slot shows
                // whatever the player wears.
                class_1799 originalHelmet = this.field_22787.field_1724.method_6118(class_1304.field_6169);
                class_1799 originalChest = this.field_22787.field_1724.method_6118(class_1304.field_6174);
                class_1799 originalLegs = this.field_22787.field_1724.method_6118(class_1304.field_6172);
                class_1799 originalFeet = this.field_22787.field_1724.method_6118(class_1304.field_6166);
                
                // Temporarily put the kit armor on the player for rendering
                if (!this.kitItems[36].method_7960()) this.field_22787.field_1724.method_5673(class_1304.field_6169, this.kitItems[36]);
                if (!this.kitItems[37].method_7960()) this.field_22787.field_1724.method_5673(class_1304.field_6174, this.kitItems[37]);
                if (!this.kitItems[38].method_7960()) this.field_22787.field_1724.method_5673(class_1304.field_6172, this.kitItems[38]);
                if (!this.kitItems[39].method_7960()) this.field_22787.field_1724.method_5673(class_1304.field_6166, this.kitItems[39]);
                
                // The model is drawn while the kit armor is on, which is why the swap and the
                // restore bracket this single call; mouseX and mouseY are passed through to it.
                class_490.method_2486(
                    context,
                    x + 26, y + 8, x + 75, y + 78, 30, 0.0625F, 
                    mouseX, mouseY, 
                    this.field_22787.field_1724
                );
                
                // Restore the original armor
                this.field_22787.field_1724.method_5673(class_1304.field_6169, originalHelmet);
                this.field_22787.field_1724.method_5673(class_1304.field_6174, originalChest);
                this.field_22787.field_1724.method_5673(class_1304.field_6172, originalLegs);
                this.field_22787.field_1724.method_5673(class_1304.field_6166, originalFeet);
            }
        }
        
        /**
         * Returning false without calling super keeps the base screen from handling any click.
         */
        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            // Ignore clicks; the preview is read-only
            return false;
        }
    }
}
