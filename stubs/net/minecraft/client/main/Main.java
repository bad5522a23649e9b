package net.minecraft.client.main;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.StandInServer;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7157;

/**
 * Stand-in for the game's start class. It does the host's part for the mod: calls the client
 * entrypoint that fabric.mod.json names, sets up one player in survival with a stand-in server, and
 * reads lines from standard input: "/command", "tab <partial command>" and "inv" (the server's slots).
 * After each line it runs 20 client ticks, then draws and closes an open screen. The first argument
 * is the player's permission level (default 4); the game directory is the working directory.
 */
public class Main {
    private static class_310 client;
    private static StandInServer server;
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;
    private static final FabricClientCommandSource source = () -> client;

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 4);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            type(line);
            for (int i = 0; i < 20; i++) tick();
            if (client.screen != null) {
                // A screen is drawn once per input line, not every frame, on a fresh context so
                // the blur check starts over.
                client.screen.method_25394(new class_332(), 0, 0, 0);
                client.method_1507(null);
            }
        }
    }

    private static void start(int permissionLevel) throws Exception {
        client = new class_310();
        server = new StandInServer(client, permissionLevel);
        String modJson = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), UTF_8);
        // Only the first client entrypoint is run; Fabric runs every one listed.
        Matcher entrypoint = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(modJson);
        if (!entrypoint.find()) throw new IllegalStateException("fabric.mod.json names no client entrypoint");
        ((ClientModInitializer) Class.forName(entrypoint.group(1)).getDeclaredConstructor().newInstance()).onInitializeClient();
        dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
    }

    /** A command goes to the client dispatcher when it knows the first word, else to the server. */
    private static void type(String line) {
        if (line.startsWith("/") && dispatcher.knows(line.substring(1).split(" ")[0])) {
            try {
                dispatcher.execute(line.substring(1), source);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        } else if (line.startsWith("/")) {
            client.field_1724.field_3944.method_45730(line.substring(1));
        } else if (line.startsWith("tab ")) {
            System.out.println(String.join(", ", dispatcher.suggest(line.substring(4).replaceFirst("^/", ""), source)));
        } else if (line.equals("inv")) {
            server.printInventory();
        }
    }

    /** Runs the queued client tasks, then the server's pending work, then the END_CLIENT_TICK callbacks. */
    private static void tick() {
        while (!client.tasks.isEmpty()) client.tasks.poll().run();
        server.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }
}
