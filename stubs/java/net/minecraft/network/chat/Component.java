// Stand-in for Minecraft's Component: a text made of its contents.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

public class Component {
    private final Object contents;

    private Component(Object contents) {
        this.contents = contents;
    }

    public static Component literal(String text) {
        // Literal contents are a bare String, not Minecraft's ComponentContents.
        return new Component(text);
    }

    public static Component translatable(String key) {
        return new Component(new TranslatableContents(key));
    }

    public Object getContents() {
        return contents;
    }
}
