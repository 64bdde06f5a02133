/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockBurnEvent extends Event {
    private final Block block;

    public BlockBurnEvent(Block block) { this.block = block; }

    public Block getBlock() { return block; }
}
