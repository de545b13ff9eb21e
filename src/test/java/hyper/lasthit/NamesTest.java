package hyper.lasthit;

import static hyper.lasthit.Example.damage;
import static hyper.lasthit.Example.mob;
import static hyper.lasthit.Example.player;
import static hyper.lasthit.Example.wolf;
import static net.kyori.adventure.text.Component.text;
import static net.kyori.adventure.text.Component.translatable;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.UUID;

import hyper.lasthit.Example.Dimension;
import hyper.lasthit.Example.Meta;
import hyper.lasthit.Example.Pet;

import org.bukkit.Material;
import org.bukkit.World.Environment;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class NamesTest {

    @Test
    void plainAndSafe() {
        assertEquals("Red Baron", Names.plain(text("§cRed\u0007 Baron")));
        assertEquals(text("Red Baron"), Names.safe(text("§cRed\u0007 Baron")));
    }

    @Test
    void plainDropsCodesAndControlsUncountedAndCapsKeptChars() {
        String half = "a".repeat(24);
        assertEquals(half + half, Names.plain(text("§l" + half + "\n\t§r" + half)));
        assertEquals("Name", Names.plain(text("Name§")));
        assertEquals("b".repeat(47) + "…", Names.plain(text("b".repeat(47) + " cut")));
    }

    @Test
    void entity() {
        assertEquals(text("Steve"), Names.entity(player("Steve")));
        assertEquals(text("Bob"), Names.entity(mob(EntityType.ZOMBIE, "§aBob")));
        assertEquals(translatable("entity.minecraft.zombie"),
                Names.entity(mob(EntityType.ZOMBIE, null)));
    }

    @Test
    void entityKeepsPlayerNamesAsTheyAreAndSkipsBlankCustomNames() {
        assertEquals(text("§cSteve"), Names.entity(player("§cSteve")));
        assertEquals(translatable("entity.minecraft.zombie"),
                Names.entity(mob(EntityType.ZOMBIE, "§c\u0007 ")));
    }

    @Test
    void attacker() {
        assertEquals(translatable("entity.minecraft.wolf").append(text(" (Steve's)")),
                Names.attacker(wolf("Steve", true)));
    }

    @Test
    void attackerHasNoSuffixWithoutOwnerOrOwnerName() {
        var stray = new Pet(EntityType.WOLF, null, UUID.randomUUID(), null, false);
        assertEquals(translatable("entity.minecraft.wolf"), Names.attacker(stray));
        assertEquals(translatable("entity.minecraft.wolf"), Names.attacker(wolf(null, true)));
    }

    @Test
    void key() {
        var steve = player("Steve");
        var dog = wolf("Steve", true);
        assertEquals("id:" + steve.getUniqueId(), Names.key(steve));
        assertEquals("id:" + dog.getUniqueId(), Names.key(dog));
        assertEquals("named:ZOMBIE:Bob", Names.key(mob(EntityType.ZOMBIE, "§aBob")));
        assertEquals("type:ZOMBIE", Names.key(mob(EntityType.ZOMBIE, null)));
        assertEquals("type:WOLF", Names.key(wolf("Steve", false)));
    }

    @Test
    void item() {
        var named = new Meta(true, text("§6Excalibur"));
        assertEquals(text("Excalibur"), Names.item(new ItemStack(Material.DIAMOND_SWORD, named)));
        assertEquals(translatable("item.minecraft.diamond_sword"),
                Names.item(new ItemStack(Material.DIAMOND_SWORD, null)));
        assertNull(Names.item(new ItemStack(Material.AIR, named)));
    }

    @Test
    void itemIsNullWithoutStackAndSkipsBlankDisplayNames() {
        assertNull(Names.item(null));
        var blank = new Meta(true, text("§7 "));
        assertEquals(translatable("item.minecraft.diamond_sword"),
                Names.item(new ItemStack(Material.DIAMOND_SWORD, blank)));
    }

    @Test
    void cause() {
        assertEquals(translatable("block.minecraft.cactus"), Names.cause(
                new EntityDamageByBlockEvent(() -> Material.CACTUS, DamageCause.CONTACT, null)));
        assertEquals(text("Sweet Berry Bush"),
                Names.cause(damage(DamageCause.CONTACT, "sweet_berry_bush")));
        assertEquals(text("Fall"), Names.cause(damage(DamageCause.FALL, "fall")));
        assertEquals(text("Entity sweep attack"),
                Names.cause(damage(DamageCause.ENTITY_SWEEP_ATTACK, "player_attack")));
    }

    @Test
    void causeNamesBlockExplosionsAndFallsBackToTheEnumWhenTheSourceFails() {
        assertEquals(text("Explosion"), Names.cause(new EntityDamageByBlockEvent(
                () -> Material.CACTUS, DamageCause.BLOCK_EXPLOSION, null)));
        var broken = new EntityDamageEvent(DamageCause.FALL, () -> {
            throw new IllegalStateException("no damage type");
        });
        assertEquals(text("Fall"), Names.cause(broken));
    }

    @Test
    void pretty() {
        assertEquals("Fly into wall", Names.pretty("FLY_INTO_WALL"));
        assertEquals("Damage", Names.pretty(""));
    }

    @Test
    void dimension() {
        assertEquals("Overworld", Names.dimension(new Dimension(Environment.NORMAL, "world")));
        assertEquals("The Nether", Names.dimension(new Dimension(Environment.NETHER, "world")));
        assertEquals("The End", Names.dimension(new Dimension(Environment.THE_END, "world")));
        assertEquals("skyblock", Names.dimension(new Dimension(Environment.CUSTOM, "skyblock")));
    }
}
