/* The host's part of the server stand-in (see standin.md): starts the stand-in server, loads and enables the plug-in,
 * then turns console lines into what a player or the server would do. Not the real server. */
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class Console {
    private final Server server;
    private final JavaPlugin plugin;

    /** Starts a server whose folder is dir, then loads the plug-in that the loader's plugin.yml names and enables it. */
    @SuppressWarnings("unchecked")
    public Console(File dir, PrintStream out, ClassLoader loader) throws ReflectiveOperationException, IOException {
        server = new Server(out);
        WorldGuard.getInstance().reset();
        Map<String, Object> yml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            yml = (Map<String, Object>) new Yaml().load(in);
        }
        Map<String, Command> commands = new LinkedHashMap<>();
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.get("commands");
        for (Map.Entry<String, Map<String, Object>> c : declared.entrySet()) {
            Object usage = c.getValue() == null ? null : c.getValue().get("usage");
            commands.put(c.getKey().toLowerCase(), new Command(c.getKey(), usage == null ? "/<command>" : usage.toString()));
        }
        String name = (String) yml.get("name");
        plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(server, name, new File(dir, "plugins/" + name), loader);
        server.setPlugin(plugin, commands);
        plugin.onEnable();
    }

    public JavaPlugin plugin() { return plugin; }

    /** java -jar server-standin-console.jar PLUGIN.jar [SETUP ...], then console lines on standard input until stop. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Console.class.getClassLoader());
        Console console = new Console(new File("."), out, loader);
        for (int i = 1; i < args.length; i++) console.runFile(new File(args[i]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (!console.run(line)) return;
        }
        console.run("stop");
    }

    public void runFile(File file) throws IOException {
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) run(line);
    }

    /** Runs one line; false once it was stop. */
    public boolean run(String line) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) return true;
        String[] a = line.split(" +");
        try {
            if (a.length > 1 && a[1].startsWith("/")) {
                server.dispatchCommand(a[0].equals("console") ? server.getConsoleSender() : player(a[0]),
                        line.substring(line.indexOf('/') + 1));
                return true;
            }
            if (a[0].equals("stop")) {
                plugin.onDisable();
                server.getScheduler().cancelTasks(plugin);
                return false;
            }
            verb(a, line);
        } catch (RuntimeException e) {
            server.print("[error] " + line + ": " + e);
        }
        return true;
    }

    private void verb(String[] a, String line) {
        Player p = a.length > 1 ? server.getPlayer(a[1]) : null;
        switch (a[0]) {
            case "world":
                server.createWorld(a[1]);
                break;
            case "region":
                WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world(a[1])))
                        .addRegion(new ProtectedRegion(a[2], i(a[3]), i(a[4]), i(a[5]), i(a[6]), i(a[7]), i(a[8])));
                break;
            case "setblock":
                block(a, 1).setType(Material.valueOf(a[5]));
                break;
            case "join":
                p = new CraftPlayer(a[1], a.length > 2 && a[2].equals("op"), spawn());
                server.players().add(p);
                server.fire(new PlayerJoinEvent(p));
                break;
            case "quit":
                server.fire(new PlayerQuitEvent(player(a[1])));
                server.players().remove(p);
                break;
            case "tick":
                for (int n = a.length > 1 ? i(a[1]) : 1; n > 0; n--) server.tick();
                break;
            case "tp":
                p = player(a[1]);
                Location from = p.getLocation();
                p.setLocation(new Location(world(a[2]), d(a[3]), d(a[4]), d(a[5]),
                        a.length > 6 ? (float) d(a[6]) : from.getYaw(), a.length > 7 ? (float) d(a[7]) : from.getPitch()));
                // A destination that a handler changes in the event is never used, whereas the
                // server sends the player to the event's new destination when it differs from the
                // one moved to.
                if (server.fire(new PlayerMoveEvent(p, from, p.getLocation()))) p.setLocation(from);
                break;
            case "hold":
                player(a[1]).getInventory().setHeldItemSlot(i(a[2]));
                break;
            case "use":
            case "swing":
                boolean right = a[0].equals("use"), onBlock = a.length > 2;
                server.fire(new PlayerInteractEvent(player(a[1]), onBlock ? (right ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK)
                        : (right ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR), onBlock ? block(a, 2) : null));
                break;
            case "step":
                server.fire(new PlayerInteractEvent(player(a[1]), Action.PHYSICAL, block(a, 2)));
                break;
            case "useon":
                server.fire(new PlayerInteractEntityEvent(player(a[1]), player(a[2])));
                break;
            case "hit":
                player(a[2]).damage(a.length > 3 ? d(a[3]) : 1, player(a[1]));
                break;
            case "damage":
                player(a[1]).damage(d(a[2]));
                break;
            case "place":
                place(player(a[1]), block(a, 2), Material.valueOf(a[6]));
                break;
            case "break":
                BlockBreakEvent breaking = new BlockBreakEvent(block(a, 2), player(a[1]));
                if (!server.fire(breaking)) breaking.getBlock().destroy(breaking.isDropItems());
                break;
            case "explode":
                world(a[1]).explode(block(a, 1), 0);
                break;
            case "burn":
                BlockBurnEvent burning = new BlockBurnEvent(block(a, 1));
                if (!server.fire(burning)) burning.getBlock().destroy(false);
                break;
            case "fall":
                Block landed = block(a, 1);
                Material m = Material.valueOf(a[5]);
                if (!server.fire(new EntityChangeBlockEvent(new FallingBlock(landed.getLocation(), m), landed, m))) landed.setType(m);
                break;
            case "shoot":
                p = player(a[1]);
                Arrow arrow = p.launchProjectile(Arrow.class);
                // Nothing here takes an arrow from the inventory, whereas outside creative mode
                // the server uses one up unless the bow has Infinity.
                if (server.fire(new EntityShootBowEvent(p, p.getInventory().getItemInMainHand(), arrow))) arrow.remove();
                break;
            case "throw":
                p = player(a[1]);
                if (p.getInventory().getItemInMainHand().getType() != Material.EGG) throw new IllegalStateException("no egg held");
                useOne(p);
                p.launchProjectile(Egg.class);
                break;
            case "land":
                land(player(a[1]), a);
                break;
            case "die":
                player(a[1]).setHealth(0);
                break;
            case "respawn":
                // The player is moved to the first world's spawn before PlayerRespawnEvent fires,
                // so a respawn location set by a handler has no effect, whereas the server fires
                // the event first and respawns the player at the location it ends with.
                player(a[1]).respawn(spawn());
                server.fire(new PlayerRespawnEvent(p, spawn()));
                break;
            case "open":
                player(a[1]).openInventory(new Inventory(54, line.replaceFirst("^open +\\S+ +", "")));
                break;
            case "click":
                InventoryView v = player(a[1]).getOpenView();
                if (v == null) v = new InventoryView(p, p.getInventory());
                int slot = i(a[2]);
                server.fire(new InventoryClickEvent(v, slot < v.getTopInventory().getSize() ? v.getTopInventory().getItem(slot) : null));
                break;
            case "close":
                player(a[1]).closeInventory();
                break;
            case "drop":
                if (!server.fire(new PlayerDropItemEvent(player(a[1])))) useOne(p);
                break;
            case "pickup":
                ItemStack item = new ItemStack(Material.valueOf(a[2]));
                if (!server.fire(new EntityPickupItemEvent(player(a[1]), item))) p.getInventory().addItem(item);
                break;
            case "hunger":
                FoodLevelChangeEvent food = new FoodLevelChangeEvent(player(a[1]), p.getFoodLevel() - 1);
                if (!server.fire(food)) p.setFoodLevel(food.getFoodLevel());
                break;
            case "wear":
                server.fire(new PlayerItemDamageEvent(player(a[1]), p.getInventory().getItemInMainHand()));
                break;
            case "show":
                show(player(a[1]));
                break;
            case "entities":
                for (Entity e : world(a[1]).entities()) {
                    server.print("[entity] " + e.getName() + " " + e.getEntityId() + (e.getCustomName() == null ? "" : " \"" + e.getCustomName() + "\"")
                            + " " + Server.fmt(e.getLocation()) + " velocity " + e.getVelocity() + (e instanceof LivingEntity
                            ? " health " + Server.fmt(((LivingEntity) e).getHealth()) + "/" + Server.fmt(((LivingEntity) e).getMaxHealth()) : ""));
                }
                break;
            case "blocks":
                Map<Material, Integer> count = new TreeMap<>();
                for (int x = Math.min(i(a[2]), i(a[5])); x <= Math.max(i(a[2]), i(a[5])); x++) {
                    for (int y = Math.min(i(a[3]), i(a[6])); y <= Math.max(i(a[3]), i(a[6])); y++) {
                        for (int z = Math.min(i(a[4]), i(a[7])); z <= Math.max(i(a[4]), i(a[7])); z++) {
                            count.merge(world(a[1]).getType(x, y, z), 1, Integer::sum);
                        }
                    }
                }
                server.print("[blocks] " + count);
                break;
            default:
                throw new IllegalArgumentException("unknown verb");
        }
    }

    /** The block stands first, as the server places it; cancelled, it is taken back, else one of the held stack is used. */
    private void place(Player p, Block b, Material m) {
        Material old = b.getType();
        b.setType(m);
        if (server.fire(new BlockPlaceEvent(b, p))) b.setType(old);
        else if (p.getInventory().getItemInMainHand().getType() == m) useOne(p);
    }

    private void land(Player p, String[] a) {
        Projectile pr = p.getLastProjectile();
        if (pr == null || pr.isDead()) throw new IllegalStateException("no projectile in the air");
        Block hitBlock = a.length > 3 ? block(a, 2) : null;
        Entity hit = hitBlock == null ? player(a[2]) : null;
        pr.setLocation(hitBlock == null ? hit.getLocation() : hitBlock.getLocation());
        server.fire(new ProjectileHitEvent(pr, hit, hitBlock));
        if (pr instanceof Egg) server.fire(new PlayerEggThrowEvent(p, (Egg) pr));
        pr.remove();
    }

    private static void useOne(Player p) {
        PlayerInventory inv = p.getInventory();
        ItemStack held = inv.getItemInMainHand();
        held.setAmount(held.getAmount() - 1);
        if (held.getAmount() <= 0) inv.setItem(inv.getHeldItemSlot(), null);
    }

    private void show(Player p) {
        String at = "[show " + p.getName() + "] ";
        Location l = p.getLocation();
        Team team = server.getScoreboardManager().getMainScoreboard().getEntryTeam(p.getName());
        server.print(at + Server.fmt(l) + " yaw " + Server.fmt(l.getYaw()) + " pitch " + Server.fmt(l.getPitch()) + ", " + p.getGameMode()
                + ", health " + Server.fmt(p.getHealth()) + "/" + Server.fmt(p.getMaxHealth()) + ", food " + p.getFoodLevel()
                + ", velocity " + p.getVelocity() + ", glowing " + p.isGlowing() + ", team " + (team == null ? "none" : team.getName())
                + ", held " + p.getInventory().getHeldItemSlot() + (p.isDead() ? ", dead" : ""));
        for (PotionEffect e : p.getActivePotionEffects()) server.print(at + "effect " + e);
        ItemStack[] slots = p.getInventory().getContents();
        for (int n = 0; n < slots.length; n++) {
            if (slots[n] != null) server.print(at + "slot " + n + " " + slots[n]);
        }
        String[] armor = {"boots", "leggings", "chestplate", "helmet"};
        ItemStack[] worn = p.getInventory().getArmorContents();
        for (int n = 3; n >= 0; n--) {
            if (worn[n] != null) server.print(at + armor[n] + " " + worn[n]);
        }
        InventoryView v = p.getOpenView();
        if (v == null) return;
        server.print(at + "view " + v.getTitle());
        ItemStack[] top = v.getTopInventory().getContents();
        for (int n = 0; n < top.length; n++) {
            if (top[n] != null) server.print(at + "view slot " + n + " " + top[n]);
        }
    }

    private Player player(String name) {
        Player p = server.getPlayer(name);
        if (p == null) throw new IllegalArgumentException("no player " + name + " online");
        return p;
    }

    private World world(String name) {
        World w = server.getWorld(name);
        if (w == null) throw new IllegalArgumentException("no world " + name);
        return w;
    }

    private Block block(String[] a, int at) { return world(a[at]).getBlockAt(i(a[at + 1]), i(a[at + 2]), i(a[at + 3])); }

    private Location spawn() { return server.getWorlds().get(0).getSpawnLocation(); }

    private static int i(String s) { return Integer.parseInt(s); }

    private static double d(String s) { return Double.parseDouble(s); }
}
