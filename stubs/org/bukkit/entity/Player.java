// Stand-in for the Bukkit API: a player, keeping the messages it gets, the sounds it hears and the menu it has open.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Player extends LivingEntity implements CommandSender, InventoryHolder {
    private final String name;
    private final boolean op;
    private final Set<String> permissions;
    private final Inventory inventory = new Inventory(this, 41, "Player");
    private Inventory openInventory;
    private int foodLevel = 20;
    public final List<String> messages = new ArrayList<>();
    public final List<String> soundsHeard = new ArrayList<>();

    public Player(String name, boolean op, String... permissions) {
        super(EntityType.PLAYER);
        this.name = name;
        this.op = op;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    public String getName() {
        return name;
    }

    /**
     * An op here has every permission, while in Bukkit an op only gets permissions whose default
     * allows ops.
     */
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        messages.add(message);
        changed("gets message \"" + message + "\"");
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * This gives null when no menu is open, while Bukkit returns a view that is never null.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        changed("opens \"" + inventory.getName() + "\" (" + inventory.getSize() + " slots)");
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int value) {
        foodLevel = value;
        changed("food level " + value);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        String heard = sound + " at " + location + ", volume " + volume + ", pitch " + pitch;
        soundsHeard.add(heard);
        changed("hears " + heard);
    }

    public <T extends Entity> T launchProjectile(Class<? extends T> projectile) {
        changed("launches a " + projectile.getSimpleName());
        return getWorld().spawn(getLocation(), projectile);
    }

    @Override
    public String toString() {
        return name;
    }
}
