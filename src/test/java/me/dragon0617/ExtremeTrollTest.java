/*
 * Each test starts a new server in its own temporary folder, enables the plug-in from plugin.yml,
 * and joins the op Alice and then the non-op Bob. Because join places each player ten blocks east
 * of the one before, Alice stands at x 0 and Bob at x 10. Most tests run "troll Bob" as Alice,
 * click one slot of the menu that opens, and then read what the server's single world, Bob or the
 * config recorded. The slot numbers follow the menu layout that
 * trollOpensTheMenuWithTheTargetsHead asserts, slot 0 anvil through slot 26 ghast tear.
 */
package me.dragon0617;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/** Each job of the plug-in, run on the stand-in server as its console runs it. */
public class ExtremeTrollTest {
    /**
     * A fresh root for each test means the config.yml one enable writes can never be read by the
     * next test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;
    private JavaPlugin plugin;
    private Player op;
    private Player target;

    @Before
    public void start() throws Exception {
        start(folder.getRoot());
    }

    /**
     * The Server constructor sets Bukkit's static handle, so it must run before loadPlugin. The
     * join order fixes the positions: Alice at x 0 and Bob at x 10.
     */
    private void start(File dir) throws Exception {
        server = new Server(dir);
        plugin = server.loadPlugin();
        op = server.join("Alice", true);
        target = server.join("Bob", false);
    }

    /**
     * Re-running "troll Bob" before each click opens the menu anew, so tests can click several
     * times in a row. The event is returned so callers can check isCancelled.
     */
    private InventoryClickEvent click(int slot) {
        server.dispatchCommand(op, "troll Bob");
        return server.click(op, slot);
    }

    private List<Entity> spawned(EntityType type) {
        // Every player shares the server's one world, so this counts entities spawned anywhere,
        // not only near Bob.
        return target.getWorld().getEntities().stream().filter(e -> e.getType() == type).collect(Collectors.toList());
    }

    private Entity onlyAtTarget(EntityType type) {
        List<Entity> entities = spawned(type);
        assertEquals(1, entities.size());
        // Location equality compares printed text, so world name and x, y, z must all match Bob's
        // exact position.
        assertEquals(target.getLocation(), entities.get(0).getLocation());
        return entities.get(0);
    }

    private int config(String key) {
        // A key missing from both the file and the bundled defaults reads as 0 here.
        return plugin.getConfig().getInt(key);
    }

    private static void assertEffect(LivingEntity entity, PotionEffectType type, int duration, int amplifier) {
        PotionEffect effect = entity.getPotionEffect(type);
        assertEquals(duration, effect.getDuration());
        assertEquals(amplifier, effect.getAmplifier());
    }

    private static void assertDiamondArmour(EntityEquipment equipment, int protection) {
        // The armour pieces are checked from helmet to boots. A protection level of 0 means the
        // piece carries no such enchantment.
        ItemStack[] armour = {equipment.getHelmet(), equipment.getChestplate(), equipment.getLeggings(), equipment.getBoots()};
        Material[] types = {Material.DIAMOND_HELMET, Material.DIAMOND_CHESTPLATE, Material.DIAMOND_LEGGINGS, Material.DIAMOND_BOOTS};
        for (int i = 0; i < armour.length; i++) {
            assertEquals(types[i], armour[i].getType());
            assertEquals(protection, armour[i].getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL));
        }
        assertEquals(Material.DIAMOND_SWORD, equipment.getItemInMainHand().getType());
    }

    @Test
    public void enableWritesTheBundledDefaults() throws Exception {
        // The path comes from Server.loadPlugin: the server folder plus "plugins/" plus the name
        // in plugin.yml.
        File written = new File(folder.getRoot(), "plugins/ExtremeTroll/config.yml");
        try (InputStream file = new FileInputStream(written);
                InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Map<String, Object> defaults = new Yaml().load(bundled);
            // Both files are compared as parsed maps, so key order and formatting do not matter,
            // only keys and values.
            assertEquals(defaults, new Yaml().load(file));
        }
    }

    @Test
    public void enableKeepsAndUsesAValueAlreadyInTheFile() throws Exception {
        // The root folder already holds the defaults that the @Before enable wrote, so this test
        // uses a new folder and a second server.
        File dir = folder.newFolder();
        File config = new File(dir, "plugins/ExtremeTroll/config.yml");
        config.getParentFile().mkdirs();
        // The file must exist before start so that the enable reads it rather than writing the
        // defaults.
        Files.write(config.toPath(), "SpawnWither: false\nCreeperAmount: 2\n".getBytes(StandardCharsets.UTF_8));
        start(dir);
        click(20);
        // With SpawnWither false, the Nether star in slot 20 is expected to send Bob this refusal
        // and spawn nothing.
        assertEquals(Collections.singletonList("§4§lSorry but you can not spawn this creature!"), target.messages);
        assertTrue(spawned(EntityType.WITHER).isEmpty());
        click(18);
        // The 2 from the file overrides the bundled CreeperAmount.
        assertEquals(2, spawned(EntityType.CREEPER).size());
        Map<String, Object> saved = new Yaml().load(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
        assertEquals(false, saved.get("SpawnWither"));
        assertEquals(2, saved.get("CreeperAmount"));
        // EnderManAmount is absent from the written file, so a 5 here can only come from the
        // bundled defaults copied in on save. The two values set by hand survive alongside it.
        assertEquals(5, saved.get("EnderManAmount"));
    }

    @Test
    public void trollOpensTheMenuWithTheTargetsHead() {
        server.dispatchCommand(op, "troll Bob");
        Inventory menu = op.getOpenInventory();
        assertEquals("§4§lTroll Menu", menu.getName());
        // There are 27 entries, one per slot, and null marks an empty slot. Slot 4 holds the
        // target's head.
        Material[] icons = {Material.ANVIL, null, null, null, Material.SKULL_ITEM, null, null, null, Material.END_CRYSTAL,
            Material.BLAZE_POWDER, Material.BONE, Material.ROTTEN_FLESH, Material.FIREBALL, Material.BLAZE_ROD,
            Material.DIAMOND_SWORD, Material.BARRIER, Material.TNT, Material.COAL, Material.SULPHUR, Material.ENDER_PEARL,
            Material.NETHER_STAR, Material.EYE_OF_ENDER, Material.DIAMOND_CHESTPLATE, Material.PAPER, Material.LEVER,
            Material.WOOD_DOOR, Material.GHAST_TEAR};
        assertEquals(icons.length, menu.getSize());
        for (int slot = 0; slot < icons.length; slot++) {
            ItemStack item = menu.getItem(slot);
            assertEquals(icons[slot], item == null ? null : item.getType());
        }
        assertEquals("Bob", ((SkullMeta) menu.getItem(4).getItemMeta()).getOwner());
        // Carol trolling Alice opens a second menu. The first menu must still show Bob's head, so
        // the two menus do not share one head item.
        server.dispatchCommand(server.join("Carol", true), "troll Alice");
        assertEquals("Bob", ((SkullMeta) menu.getItem(4).getItemMeta()).getOwner());
    }

    @Test
    public void trollRefusals() {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped so the console's refusal can be read. The finally block puts it
        // back even if dispatch throws.
        System.setOut(new PrintStream(printed, true));
        try {
            // An anonymous CommandSender is not a Player, so the command takes the console path.
            server.dispatchCommand(new CommandSender() {
            }, "troll Bob");
        } finally {
            System.setOut(console);
        }
        assertTrue(printed.toString().contains("Only players can perform this command!"));

        // Carol is neither an op nor given any permission, so she is expected to get no message
        // and no menu.
        Player player = server.join("Carol", false);
        server.dispatchCommand(player, "troll Bob");
        assertTrue(player.messages.isEmpty());
        assertNull(player.getOpenInventory());

        server.dispatchCommand(op, "troll");
        server.dispatchCommand(op, "troll Nobody");
        // The messages are expected in order: one for no argument, then one for an unknown name.
        assertEquals(Arrays.asList("§4§lSpecify a player!", "§c§lThis player does not exist"), op.messages);
        assertNull(op.getOpenInventory());
    }

    @Test
    public void menuClicksAreCancelledAndNeedTheTargetOnline() {
        // The head in slot 4 and an empty slot 1 are still cancelled, and neither does anything.
        assertTrue(click(4).isCancelled());
        assertTrue(click(1).isCancelled());
        // The TNT icon is copied into Alice's own slot 0. Raw slot 27 is the menu size plus 0, so
        // this click lands in her own inventory on an identical item, and it must cancel without
        // exploding.
        op.getInventory().setItem(0, op.getOpenInventory().getItem(16));
        assertTrue(server.click(op, 27).isCancelled());
        assertTrue(target.getWorld().getEntities().isEmpty() && target.getWorld().explosions.isEmpty());
        assertTrue(op.messages.isEmpty() && target.messages.isEmpty());

        // Once Bob quits, getPlayer("Bob") gives null. The target field still holds his old
        // Player, so its fire ticks show whether the burn in slot 9 ran anyway.
        server.quit("Bob");
        assertTrue(server.click(op, 9).isCancelled());
        assertEquals(Collections.singletonList("§c§lThis player is not online!"), op.messages);
        assertEquals(0, target.getFireTicks());
    }

    @Test
    public void anvilDrop() {
        click(0);
        FallingBlock anvil = (FallingBlock) onlyAtTarget(EntityType.FALLING_BLOCK);
        assertEquals(Material.ANVIL, anvil.getMaterial());
        // The anvil is expected both to hurt entities and to drop as an item.
        assertTrue(anvil.canHurtEntities() && anvil.getDropItem());
    }

    @Test
    public void opMob() {
        click(8);
        LivingEntity mob = (LivingEntity) onlyAtTarget(EntityType.PIG_ZOMBIE);
        assertDiamondArmour(mob.getEquipment(), 4);
        // Only the sword is checked for DAMAGE_ALL, at level 3, besides protection 4 on every
        // armour piece.
        assertEquals(3, mob.getEquipment().getItemInMainHand().getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        assertEffect(mob, PotionEffectType.INCREASE_DAMAGE, 400, 3);
        assertEffect(mob, PotionEffectType.SPEED, 1000, 3);
    }

    @Test
    public void burn() {
        click(9);
        assertEquals(1000, target.getFireTicks());
    }

    @Test
    public void death() {
        click(10);
        // The delta of 0 demands health of exactly zero.
        assertEquals(0, target.getHealth(), 0);
    }

    @Test
    public void hunger() {
        click(11);
        assertEquals(0, target.getFoodLevel());
    }

    @Test
    public void fireball() {
        click(12);
        List<Location> fireballs = spawned(EntityType.FIREBALL).stream().map(Entity::getLocation).collect(Collectors.toList());
        // The order matters: first a fireball at Bob, then one a block below. getLocation returns
        // a copy, so subtract does not move Bob himself.
        assertEquals(Arrays.asList(target.getLocation(), target.getLocation().subtract(0, 1, 0)), fireballs);
    }

    @Test
    public void smite() {
        click(13);
        World world = target.getWorld();
        // A real strike and a visual-only effect are each expected once, both at Bob.
        assertEquals(Collections.singletonList(target.getLocation()), world.lightningStrikes);
        assertEquals(Collections.singletonList(target.getLocation()), world.lightningEffects);
    }

    @Test
    public void fakeHacker() {
        click(14);
        // The expected values are read from the config, so the test follows whatever the bundled
        // defaults hold.
        assertEffect(target, PotionEffectType.SPEED, config("SpeedDuration"), config("SpeedType"));
        assertEffect(target, PotionEffectType.JUMP, config("JumpBoostDuration"), config("JumpBoostType"));
    }

    @Test
    public void clearInventory() {
        // Every slot starts filled, so that the test sees which slots the clear empties.
        for (int slot = 0; slot < target.getInventory().getSize(); slot++) {
            target.getInventory().setItem(slot, new ItemStack(Material.PAPER));
        }
        click(15);
        for (int slot = 0; slot <= 36; slot++) {
            assertNull(target.getInventory().getItem(slot));
        }
        // Slots 0 to 36 must be emptied while slot 37 keeps its paper, so the clear covers exactly
        // those 37 slots.
        assertEquals(Material.PAPER, target.getInventory().getItem(37).getType());
    }

    @Test
    public void explosion() {
        click(16);
        World.Explosion explosion = target.getWorld().explosions.get(0);
        assertEquals(target.getLocation(), explosion.location);
        // A power of 3 with fire is fixed in the plug-in, not read from the config.
        assertEquals(3, explosion.power, 0);
        assertTrue(explosion.setFire);
    }

    @Test
    public void witherSkull() {
        click(17);
        onlyAtTarget(EntityType.WITHER_SKULL);
    }

    @Test
    public void chargedCreeper() {
        click(18);
        List<Location> creepers = spawned(EntityType.CREEPER).stream().map(Entity::getLocation).collect(Collectors.toList());
        assertEquals(config("CreeperAmount"), creepers.size());
        // Every creeper stands on Bob's position.
        assertEquals(Collections.nCopies(creepers.size(), target.getLocation()), creepers);
        // Each creeper has a matching lightning strike at the same spot, and the strikes equal the
        // creepers in count and order.
        assertEquals(creepers, target.getWorld().lightningStrikes);
    }

    @Test
    public void endermanMadness() {
        click(19);
        // Only the count is checked, against EnderManAmount; the positions are not.
        assertEquals(config("EnderManAmount"), spawned(EntityType.ENDERMAN).size());
    }

    @Test
    public void bigBoss() {
        click(20);
        Entity wither = onlyAtTarget(EntityType.WITHER);
        assertEquals("§d§lBig Boss", wither.getCustomName());
        assertTrue(wither.isCustomNameVisible());
    }

    @Test
    public void blindness() {
        click(21);
        assertEffect(target, PotionEffectType.BLINDNESS, config("BlindnessDuration"), config("BlindnessType"));
    }

    @Test
    public void armoredMob() {
        click(22);
        LivingEntity mob = (LivingEntity) onlyAtTarget(EntityType.ZOMBIE);
        // Protection 0 means this zombie's armour is unenchanted. Its effects also differ from the
        // pig zombie's: strength 800 at level 2 and speed 600 at level 2.
        assertDiamondArmour(mob.getEquipment(), 0);
        assertEffect(mob, PotionEffectType.INCREASE_DAMAGE, 800, 2);
        assertEffect(mob, PotionEffectType.SPEED, 600, 2);
    }

    @Test
    public void fakeOp() {
        click(23);
        // The message is expected in exactly this text, naming Bob, and in Bob's own chat.
        assertEquals(Collections.singletonList("§a§lYou have been opped by Bob!"), target.messages);
    }

    @Test
    public void levitation() {
        click(24);
        assertEffect(target, PotionEffectType.LEVITATION, config("LevitationDuration"), config("LevitationType"));
    }

    @Test
    public void fillInventory() {
        click(25);
        for (int slot = 0; slot <= 36; slot++) {
            assertEquals(Material.WOOD_DOOR, target.getInventory().getItem(slot).getType());
        }
        // The doors fill slots 0 to 36 only, leaving slot 37 empty.
        assertNull(target.getInventory().getItem(37));
    }

    @Test
    public void ghastScream() {
        click(26);
        // The stub records each sound as text, and volume 1.0 and pitch 1.0 are both expected.
        assertEquals(Collections.singletonList("ENTITY_GHAST_SCREAM at " + target.getLocation() + ", volume 1.0, pitch 1.0"),
                target.soundsHeard);
    }
}
