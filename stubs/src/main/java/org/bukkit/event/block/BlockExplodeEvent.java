/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockExplodeEvent extends Event {
    private final Block block;
    private float yield = 1;

    public BlockExplodeEvent(Block block) { this.block = block; }

    public Block getBlock() { return block; }
    public float getYield() { return yield; }
    public void setYield(float yield) { this.yield = yield; }
}
