// Stand-in for the Bukkit API: a world that keeps what is spawned, struck and blown up in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;

/**
 * Only records spawns, lightning and explosions in lists; nothing acts on blocks or entities.
 * spawnEntity gives a plain LivingEntity for any type, and createExplosion always returns true.
 */
public class World {
    /** One explosion: where, how strong, and whether it set fire. */
    public static class Explosion {
        public final Location location;
        public final float power;
        public final boolean setFire;

        Explosion(Location location, float power, boolean setFire) {
            this.location = location;
            this.power = power;
            this.setFire = setFire;
        }
    }

    private final String name;
    private final List<Entity> entities = new ArrayList<>();
    public final List<Location> lightningStrikes = new ArrayList<>();
    public final List<Location> lightningEffects = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        try {
            return add(clazz.getDeclaredConstructor().newInstance(), location);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot spawn " + clazz.getName(), e);
        }
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return add(new LivingEntity(type), location);
    }

    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
        return add(new FallingBlock(material, data), location);
    }

    private <T extends Entity> T add(T entity, Location location) {
        entity.teleport(location);
        entities.add(entity);
        System.out.println("Spawned " + entity);
        return entity;
    }

    public void strikeLightning(Location location) {
        lightningStrikes.add(location.clone());
        System.out.println("Lightning strikes at " + location);
    }

    public void strikeLightningEffect(Location location) {
        lightningEffects.add(location.clone());
        System.out.println("Lightning effect at " + location);
    }

    public boolean createExplosion(Location location, float power, boolean setFire) {
        explosions.add(new Explosion(location.clone(), power, setFire));
        System.out.println("Explosion of power " + power + (setFire ? " with fire" : "") + " at " + location);
        return true;
    }
}
