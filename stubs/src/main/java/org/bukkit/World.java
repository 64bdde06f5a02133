/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockExplodeEvent;

/** A world: blocks in a map (unset = AIR), a spawn location and its entities. */
public class World {
    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private Location spawn;

    public World(String name) {
        this.name = name;
        spawn = new Location(this, 0.5, 100, 0.5);
    }

    public String getName() { return name; }
    public Location getSpawnLocation() { return spawn.clone(); }

    public Material getType(int x, int y, int z) {
        Material m = blocks.get(x + "," + y + "," + z);
        return m == null ? Material.AIR : m;
    }

    public void setType(int x, int y, int z, Material m) {
        if (m == Material.AIR) blocks.remove(x + "," + y + "," + z);
        else blocks.put(x + "," + y + "," + z, m);
    }

    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

    public boolean createExplosion(Location l, float power) { return createExplosion(l, power, false); }
    public boolean createExplosion(Location l, float power, boolean fire) { return createExplosion(l, power, fire, true); }

    public boolean createExplosion(Location l, float power, boolean fire, boolean breakBlocks) {
        Bukkit.getServer().print("[explosion] " + Server.fmt(l) + " power " + power + " fire " + fire);
        if (breakBlocks) explode(getBlockAt(l), power);
        return true;
    }

    /**
     * As the server does for an explosion with no source entity: a BlockExplodeEvent for the block at its place, listing
     * the blocks that it breaks, each one within power blocks of that place but AIR, OBSIDIAN and BEDROCK (power 0: that
     * block alone). Not cancelled, the blocks left in the list are gone (a drop printed only with a yield above 0).
     */
    public void explode(Block b, float power) {
        List<Block> broken = new ArrayList<>();
        for (int x = (int) -power; x <= power; x++)
            for (int y = (int) -power; y <= power; y++)
                for (int z = (int) -power; z <= power; z++) {
                    Block n = getBlockAt(b.getX() + x, b.getY() + y, b.getZ() + z);
                    Material m = n.getType();
                    if (x * x + y * y + z * z <= power * power && m != Material.AIR && m != Material.OBSIDIAN && m != Material.BEDROCK) broken.add(n);
                }
        BlockExplodeEvent e = new BlockExplodeEvent(b, broken);
        if (Bukkit.getServer().fire(e)) return;
        for (Block n : e.blockList()) n.destroy(e.getYield() > 0);
    }

    public void strikeLightning(Location l) {
        Bukkit.getServer().print("[lightning] " + Server.fmt(l));
    }

    public FallingBlock spawnFallingBlock(Location l, Material m, byte data) {
        return addEntity(new FallingBlock(l, m));
    }

    public <T extends Entity> T spawn(Location l, Class<T> type) {
        try {
            return addEntity(type.getConstructor(Location.class).newInstance(l));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName(), e);
        }
    }

    public <T extends Entity> T addEntity(T e) {
        entities.add(e);
        Bukkit.getServer().print("[spawn " + e.getClass().getSimpleName() + " " + e.getEntityId() + "] " + Server.fmt(e.getLocation()));
        return e;
    }

    /** Every entity but players, dead ones gone. */
    public List<Entity> entities() {
        entities.removeIf(Entity::isDead);
        return new ArrayList<>(entities);
    }

    public List<Entity> getNearbyEntities(Location l, double dx, double dy, double dz) {
        List<Entity> all = new ArrayList<Entity>(Bukkit.getOnlinePlayers());
        all.addAll(entities());
        List<Entity> near = new ArrayList<>();
        for (Entity e : all) {
            Location el = e.getLocation();
            if (el.getWorld() == this && Math.abs(el.getX() - l.getX()) <= dx && Math.abs(el.getY() - l.getY()) <= dy
                    && Math.abs(el.getZ() - l.getZ()) <= dz) {
                near.add(e);
            }
        }
        return near;
    }

    /** Mobs run their AI. */
    public void tickMobs() {
        for (Entity e : entities()) {
            if (e instanceof LivingEntity && !(e instanceof Player) && ((LivingEntity) e).handle() != null) {
                ((LivingEntity) e).handle().movementTick();
            }
        }
    }

    public void spawnParticle(Particle particle, Location l, int count) { }
    public void spawnParticle(Particle particle, Location l, int count, double ox, double oy, double oz) { }
    public void playSound(Location l, Sound sound, float volume, float pitch) { }
    public void playEffect(Location l, Effect effect, int data) { }
}
