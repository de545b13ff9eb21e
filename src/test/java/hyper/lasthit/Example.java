package hyper.lasthit;

import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.entity.AnimalTamer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Tameable;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Does the server's part for {@link Names}: makes, on the stand-in under stubs/, the entities,
 * items, damage events and worlds that a server hands in, and prints each job's result.
 */
public final class Example {

    record Mob(EntityType getType, Component customName, UUID getUniqueId) implements Entity {}

    record Human(EntityType getType, Component customName, UUID getUniqueId, String getName)
            implements Player {}

    record Pet(EntityType getType, Component customName, UUID getUniqueId, AnimalTamer getOwner,
            boolean isTamed) implements Tameable {}

    record Meta(boolean hasDisplayName, Component displayName) implements ItemMeta {}

    record Dimension(World.Environment getEnvironment, String getName) implements World {}

    static Human player(String name) {
        return new Human(EntityType.PLAYER, null, UUID.randomUUID(), name);
    }

    static Mob mob(EntityType type, String customName) {
        var name = customName == null ? null : Component.text(customName);
        return new Mob(type, name, UUID.randomUUID());
    }

    static Pet wolf(String owner, boolean tamed) {
        return new Pet(EntityType.WOLF, null, UUID.randomUUID(), () -> owner, tamed);
    }

    /** A damage event whose source has the damage-type {@code key}. */
    static EntityDamageEvent damage(DamageCause cause, String key) {
        return new EntityDamageEvent(cause, () -> () -> new NamespacedKey(key));
    }

    private static void print(String job, Object result) {
        System.out.println(job + ": " + (result instanceof Component c
                ? PlainTextComponentSerializer.plainText().serialize(c) : result));
    }

    public static void main(String[] args) {
        print("plain", Names.plain(Component.text("§cRed\u0007 Baron")));
        print("safe", Names.safe(Component.text("§lBold\tname")));
        print("entity", Names.entity(player("Steve")));
        print("entity", Names.entity(mob(EntityType.ZOMBIE, "Bob")));
        print("entity", Names.entity(mob(EntityType.ZOMBIE, null)));
        print("attacker", Names.attacker(wolf("Steve", true)));
        print("key", Names.key(player("Steve")));
        print("key", Names.key(wolf("Steve", true)));
        print("key", Names.key(mob(EntityType.ZOMBIE, "Bob")));
        print("key", Names.key(mob(EntityType.ZOMBIE, null)));
        print("item", Names.item(new ItemStack(Material.DIAMOND_SWORD,
                new Meta(true, Component.text("Excalibur")))));
        print("item", Names.item(new ItemStack(Material.DIAMOND_SWORD, null)));
        print("item", Names.item(new ItemStack(Material.AIR, null)));
        print("cause", Names.cause(new EntityDamageByBlockEvent(() -> Material.CACTUS,
                DamageCause.CONTACT, () -> () -> new NamespacedKey("cactus"))));
        print("cause", Names.cause(damage(DamageCause.CONTACT, "sweet_berry_bush")));
        print("cause", Names.cause(damage(DamageCause.FALL, "fall")));
        print("cause", Names.cause(damage(DamageCause.ENTITY_SWEEP_ATTACK, "player_attack")));
        for (World.Environment environment : World.Environment.values()) {
            print("dimension", Names.dimension(new Dimension(environment, "skyblock")));
        }
    }
}
