package net.minecraft;

/** Stand-in for the game's ClientPlayerInteractionManager: sends creative slot clicks to the stand-in server. */
public class class_636 {
    private final StandInServer server;

    class_636(StandInServer server) {
        this.server = server;
    }

    public void method_2909(class_1799 stack, int handlerSlot) {
        server.creativeClick(stack, handlerSlot);
    }
}
