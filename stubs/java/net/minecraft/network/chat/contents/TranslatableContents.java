// Stand-in for Minecraft's TranslatableContents.
package net.minecraft.network.chat.contents;

public class TranslatableContents {
    private final String key;

    /**
     * Only a key; Minecraft's also takes fallback and args.
     */
    public TranslatableContents(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
