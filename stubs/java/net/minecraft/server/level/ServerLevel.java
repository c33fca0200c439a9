// Stand-in for Minecraft's ServerLevel: a level on the server, with its random source.
package net.minecraft.server.level;

import java.util.Random;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final Random random = new Random();

    public Random getRandom() {
        return random;
    }
}
