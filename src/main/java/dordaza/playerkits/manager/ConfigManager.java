/*
 * Stores each kit in its own NBT file, name.nbt in the playerkits folder of the config directory,
 * writing from and reading into the shared map KitManager.kits. An IOException is only printed and
 * never rethrown, so a load that fails partway keeps the kits read before the failing file.
 */
package dordaza.playerkits.manager;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2505;
import net.minecraft.class_2507;

/**
 * Keeps each kit of KitManager.kits in its own file, <config dir>/playerkits/<name>.nbt.
 */
public class ConfigManager {
    private static Path kitsDir() {
        return FabricLoader.getInstance().getConfigDir().resolve("playerkits");
    }

    public static void saveKitToFile(String name) {
        try {
            Files.createDirectories(kitsDir());
            class_2507.method_30614(KitManager.kits.get(name), kitsDir().resolve(name + ".nbt"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteKit(String name) {
        try {
            Files.deleteIfExists(kitsDir().resolve(name + ".nbt"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every saved kit into KitManager.kits under its file's name.
     */
    public static void loadKits() {
        if (!Files.isDirectory(kitsDir())) return;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(kitsDir(), "*.nbt")) {
            for (Path file : files) {
                String fileName = file.getFileName().toString();
                // Cuts the 4-character .nbt suffix, so pvp.nbt loads as kit pvp; an entry already
                // in the map under that name is replaced by the file's compound.
                KitManager.kits.put(fileName.substring(0, fileName.length() - 4), class_2507.method_30613(file, class_2505.method_53898()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
