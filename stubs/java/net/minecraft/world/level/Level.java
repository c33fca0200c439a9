// Stand-in for Minecraft's Level: keeps the entities spawned into it and the sounds played in it. A plain Level is
// a client's.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    public final List<Identifier> sounds = new ArrayList<>();

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public void playSound(Player except, Entity source, Identifier sound, SoundSource category, float volume, float pitch) {
        sounds.add(sound);
    }
}
