// Stand-in for Minecraft's Entity: its level, and the state that a scene sets on it.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    public boolean inWaterOrRain;
    public boolean invulnerable;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public boolean isInWaterOrRain() {
        return inWaterOrRain;
    }
}
