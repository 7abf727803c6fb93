// Stand-in for the Bukkit API: an entity with health, equipment and potion effects.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    private final EntityEquipment equipment = new EntityEquipment(this);
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private double health = 20;

    public LivingEntity(EntityType type) {
        super(type);
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        changed("potion effect " + effect);
        return true;
    }

    public PotionEffect getPotionEffect(PotionEffectType type) {
        return effects.get(type);
    }

    public double getHealth() {
        return health;
    }

    public void damage(double amount) {
        // This stub only subtracts the amount and stops at zero, while Bukkit runs the game's
        // damage handling and fires a damage event.
        health = Math.max(0, health - amount);
        changed("takes " + amount + " damage, health " + health);
    }
}
