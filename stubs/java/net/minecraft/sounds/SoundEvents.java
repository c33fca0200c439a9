// Stand-in for Minecraft's SoundEvents: the sounds that the mod plays, by id.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.*;

public class SoundEvents {
    private static final Identifier TRIDENT_THROW_ID = Identifier.fromNamespaceAndPath("minecraft", "item.trident.throw");
    public static final Holder<Identifier> TRIDENT_THROW = new Holder.Reference<>(new ResourceKey<>(TRIDENT_THROW_ID), TRIDENT_THROW_ID);
}
