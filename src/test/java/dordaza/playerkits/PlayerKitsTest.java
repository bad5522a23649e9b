/*
 * Runs the mod end to end: each test feeds typed lines to Main.main through System.in, captures
 * everything printed to System.out, and checks that text and the .nbt files left in
 * config/playerkits. The folder is emptied before each test and KitManager.kits is cleared before
 * each run, so kits pass from one run to the next only through those files. The first argument to
 * Main.main is a permission level: 4 in most tests, and 0 where equip must be refused.
 */
package dordaza.playerkits;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dordaza.playerkits.manager.KitManager;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.client.main.Main;

/** Each test starts the game stand-in, types lines as a player would and reads what it printed and saved. */
class PlayerKitsTest {
    /**
     * Resolved against the working directory, the same config folder that
     * FabricLoader.getInstance() gives here, so the tests read exactly the files the mod writes.
     */
    private static final Path KITS = Path.of("config", "playerkits").toAbsolutePath();
    /**
     * Fills hotbar.0, inventory.0, armor.head and weapon.offhand, which are inventory indices 0,
     * 9, 39 and 40 in StandInServer's slot order, then stores the result as kit pvp; the expected
     * slot numbers below come from this.
     */
    private static final String[] PVP = {
        "/item replace entity @s hotbar.0 with minecraft:diamond_sword",
        "/item replace entity @s inventory.0 with arrow 16",
        "/item replace entity @s armor.head with iron_helmet",
        "/item replace entity @s weapon.offhand with shield",
        "/kit store pvp"};

    @BeforeEach
    void emptyKitsFolder() throws IOException {
        // Creating the folder first keeps Files.list from failing on a first run; deleting every
        // file keeps kits from one test out of the next.
        Files.createDirectories(KITS);
        try (Stream<Path> files = Files.list(KITS)) {
            for (Path file : files.toList()) Files.delete(file);
        }
    }

    /** One run of the game, which starts as a new process would, with no kits in memory. */
    private static String game(String permission, String... lines) throws Exception {
        // Without this, kits from an earlier run would stay in the static map, and a test could
        // not tell whether they were reloaded from disk.
        KitManager.kits.clear();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            Main.main(new String[] {permission});
        } finally {
            System.setOut(out);
        }
        return printed.toString(UTF_8);
    }

    private static String[] pvpThen(String... lines) {
        return Stream.concat(Stream.of(PVP), Stream.of(lines)).toArray(String[]::new);
    }

    /**
     * Builds one inventory entry in the kit-file layout, Slot plus the id and count fields that
     * the item codec writes.
     */
    private static class_2487 item(int slot, String id, int count) {
        class_2487 item = new class_2487();
        item.method_10569("Slot", slot);
        item.method_10582("id", id);
        item.method_10569("count", count);
        return item;
    }

    @Test
    void startRegistersKitCommandAndLoadsSavedKits() throws Exception {
        // An empty compound is enough: loadKits takes any .nbt file and names the kit after the
        // file, so this one lists as saved.
        class_2507.method_30614(new class_2487(), KITS.resolve("saved.nbt"));
        assertTrue(game("4", "/kit list").contains("Your kit collection (1):\nsaved\n"));
    }

    @Test
    void storeWritesInventoryArmorAndOffhandToKitFile() throws Exception {
        assertTrue(game("4", PVP).contains("Kit pvp has been stored successfully!"));
        class_2487 kit = class_2507.method_30613(KITS.resolve("pvp.nbt"), class_2505.method_53898());
        // Turns each entry into "slot count id" so the whole inventory compares as one ordered
        // list.
        List<String> inventory = kit.method_10554("Inventory").orElseThrow().stream().map(entry -> (class_2487) entry)
            .map(entry -> entry.method_10550("Slot").get() + " " + entry.method_10550("count").get() + " " + entry.method_10558("id").get()).toList();
        assertEquals(List.of("0 1 minecraft:diamond_sword", "9 16 minecraft:arrow", "39 1 minecraft:iron_helmet", "40 1 minecraft:shield"), inventory);
        class_2499 armor = kit.method_10554("ArmorItems").orElseThrow();
        assertEquals("minecraft:iron_helmet", armor.method_10602(0).orElseThrow().method_10558("id").get());
        assertTrue(armor.method_10602(1).orElseThrow().method_33133());
        assertEquals("minecraft:shield", kit.method_10562("OffhandItem").orElseThrow().method_10558("id").get());
    }

    @Test
    void equipFromSurvivalSendsEverySlotInCreativeAndGoesBack() throws Exception {
        // /clear empties the inventory after storing, so the slots that inv prints can only come
        // from the equip; the expected text also fixes the order: creative first, then the success
        // line, then back to survival.
        String out = game("4", pvpThen("/clear", "/kit equip pvp", "inv"));
        assertTrue(out.contains("Set own game mode to creative\n✓ Kit pvp has been equipped successfully!\nSet own game mode to survival\n"
            + "slot 0: 1 minecraft:diamond_sword\nslot 9: 16 minecraft:arrow\nslot 39: 1 minecraft:iron_helmet\nslot 40: 1 minecraft:shield\n"), out);
    }

    @Test
    void equipFromAdventureGoesBackToAdventure() throws Exception {
        String out = game("4", "/kit store pvp", "/gamemode adventure", "/kit equip pvp");
        assertTrue(out.endsWith("creative\n✓ Kit pvp has been equipped successfully!\nSet own game mode to adventure\n"), out);
    }

    @Test
    void equipWithoutPermissionInSurvivalIsRefused() throws Exception {
        String out = game("0", "/kit store pvp", "/kit equip pvp");
        assertTrue(out.endsWith("You must be in creative mode to equip a kit.\n"), out);
    }

    @Test
    void removeDeletesKitAndItsFile() throws Exception {
        String out = game("4", "/kit store pvp", "/kit remove pvp", "/kit list");
        assertTrue(out.endsWith("Kit pvp has been removed from your collection!\n✗ You don't have any kits in your collection yet.\n"), out);
        assertFalse(Files.exists(KITS.resolve("pvp.nbt")));
    }

    @Test
    void unknownKitIsReportedByEquipRemoveAndPreview() throws Exception {
        String out = game("4", "/kit equip nope", "/kit remove nope", "/kit preview nope");
        // The split gives 3 parts only when the phrase occurs exactly twice with text after each,
        // so one subcommand reports "Kit not found" and the other two report "Could not find kit
        // nope".
        assertTrue(out.startsWith("✗ Kit not found in your collection.\n"), out);
        assertEquals(3, out.split("Could not find kit nope").length, out);
    }

    @Test
    void previewDrawsKitAtItsSlotsAndPutsPlayersArmorBack() throws Exception {
        String out = game("4", pvpThen("/kit preview pvp", "/clear", "/item replace entity @s armor.head with stone", "/kit store bare", "/kit preview bare"));
        // Expected positions follow a grid: hotbar slot n sits at x 8+18n, y 142 (slot 1 at 26,142
        // below), and main slot 9 at 8,84. A count of 1 draws no number, so only the arrows get a
        // text line.
        assertTrue(out.contains("player at 26,8 wearing 1 minecraft:iron_helmet, 0 minecraft:air, 0 minecraft:air, 0 minecraft:air\n"
            + "text Viewing: pvp at 90,6\nitem 1 minecraft:diamond_sword at 8,142\nitem 16 minecraft:arrow at 8,84\ntext 16 at 15,93\n"
            + "item 1 minecraft:iron_helmet at 8,8\nitem 1 minecraft:shield at 77,62\n"), out);
        assertTrue(out.contains("wearing 1 minecraft:stone, 0 minecraft:air"), out);
    }

    @Test
    void unknownItemIdIsSkippedOnEquipAndInPreview() throws Exception {
        class_2499 inventory = new class_2499();
        inventory.add(item(0, "minecraft:nope", 1));
        inventory.add(item(1, "minecraft:stone", 2));
        class_2499 armor = new class_2499();
        armor.add(item(0, "minecraft:nope", 1));
        class_2487 kit = new class_2487();
        kit.method_10566("Inventory", inventory);
        kit.method_10566("ArmorItems", armor);
        class_2507.method_30614(kit, KITS.resolve("odd.nbt"));
        String out = game("4", "/kit equip odd", "inv", "/kit preview odd");
        // The unknown id in slot 0 is skipped and the stone in slot 1 still arrives; the armor
        // entry with the same unknown id leaves every armor slot as air in the preview.
        assertTrue(out.contains("equipped successfully!\nSet own game mode to survival\nslot 1: 2 minecraft:stone\n⚒"), out);
        assertTrue(out.contains("wearing 0 minecraft:air, 0 minecraft:air, 0 minecraft:air, 0 minecraft:air\ntext Viewing: odd at 90,6\n"
            + "item 2 minecraft:stone at 26,142\ntext 2 at 39,151\n"), out);
        assertFalse(out.contains("nope"), out);
    }

    @Test
    void listNamesEveryKit() throws Exception {
        assertTrue(game("4", "/kit store a", "/kit store b", "/kit list").endsWith("Your kit collection (2):\na, b\n"));
    }

    @Test
    void helpListsEverySubcommand() throws Exception {
        // Takes the second word of each help line that starts with /kit, so the order of the
        // subcommands is checked too.
        List<String> commands = game("4", "/kit help").lines().filter(line -> line.startsWith("/kit ")).map(line -> line.split(" ")[1]).toList();
        assertEquals(List.of("store", "equip", "remove", "preview", "list", "help"), commands);
    }

    @Test
    void kitNamesAreSuggestedForEquipRemoveAndPreview() throws Exception {
        // Each tab line prints its suggestions joined by ", ": "p" gives pvp, "a" gives archer,
        // and an empty last word gives both kits sorted.
        String out = game("4", "/kit store pvp", "/kit store archer", "tab /kit equip p", "tab /kit remove a", "tab /kit preview ");
        assertTrue(out.endsWith("pvp\narcher\narcher, pvp\n"), out);
    }

    @Test
    void kitsSurviveRestartButRemovedOnesDoNot() throws Exception {
        // The second run sees only what the first left on disk, so keep must reload and gone,
        // removed before the first run ended, must not.
        game("4", "/kit store keep", "/kit store gone", "/kit remove gone");
        String out = game("4", "/kit list", "/kit equip keep");
        assertTrue(out.contains("Your kit collection (1):\nkeep\n") && out.contains("Kit keep has been equipped"), out);
    }
}
