/*
 * Shared static registry of stored kits: each name maps to its tag.
 */
package dordaza.playerkits.manager;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2487;

public class KitManager {
    public static final Map<String, class_2487> kits = new HashMap<>();
}
