package hyper.lasthit;

import java.util.Locale;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Tameable;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Text helpers for entity, item, cause and dimension names.
 *
 * <p>All entity/item names are run through {@link #plain(Component)}, which strips §-codes, drops
 * all other control characters and caps a name at {@value #MAX_NAME} chars, so raw control
 * characters stay out of the strings compared and stored elsewhere.
 */
final class Names {

    /** Max length of a derived name before truncation. */
    private static final int MAX_NAME = 48;

    private Names() {}

    /** Plain text of a component: §-codes and control characters stripped, length capped. */
    static String plain(Component component) {
        String raw = PlainTextComponentSerializer.plainText().serialize(component);
        // Capacity is MAX_NAME + 1 at most, so long raw strings don't over-allocate.
        StringBuilder out = new StringBuilder(Math.min(raw.length(), MAX_NAME + 1));
        boolean truncated = false;
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '§') {
                // A trailing § also ends the loop here, because the skip moves i past the end; the
                // § and its code char are dropped without counting toward the cap.
                i++; // skip the format code char that follows the section sign
                continue;
            }
            if (Character.isISOControl(c)) continue;
            // The cap counts only kept chars, so stripped codes and controls never trigger
            // truncation. "…" goes on after strip(), so a capped name is at most 49 chars, or
            // shorter if the cut left edge spaces.
            if (out.length() == MAX_NAME) {
                truncated = true;
                break;
            }
            out.append(c);
        }
        String name = out.toString().strip();
        return truncated ? name + "…" : name;
    }

    /** A component rebuilt from the plain text of {@code component}. */
    static Component safe(Component component) {
        return Component.text(plain(component));
    }

    /** A player's name, or the entity's custom name, or its (translatable) type name. */
    static Component entity(Entity entity) {
        // Player names go in as-is, without plain().
        if (entity instanceof Player player) return Component.text(player.getName());
        var custom = entity.customName();
        if (custom != null) {
            String name = plain(custom);
            // A custom name that is blank after cleaning falls through to the type name rather
            // than showing as empty.
            if (!name.isEmpty()) return Component.text(name);
        }
        return Component.translatable(entity.getType().translationKey());
    }

    /**
     * Display form of the attacker: {@link #entity(Entity)}, suffixed with its owner for
     * tameable credits (wolf→"Wolf (Steve's)").
     */
    static Component attacker(Entity attacker) {
        Component name = entity(attacker);
        if (attacker instanceof Tameable tameable
                && tameable.getOwner() != null
                && tameable.getOwner().getName() != null) {
            // Owner names are appended as-is, without plain().
            return name.append(Component.text(" (" + tameable.getOwner().getName() + "'s)"));
        }
        return name;
    }

    /**
     * Identity key for an attacker across hits. Players and tamed tameables key by UUID;
     * everything else keys by type name, plus the custom name when it has one, so anonymous
     * mobs of one type group together.
     */
    static String key(Entity entity) {
        // The "id:", "named:" and "type:" prefixes keep the three key forms from colliding, so a
        // custom name can never equal a UUID key.
        if (entity instanceof Player || (entity instanceof Tameable tameable && tameable.isTamed())) {
            return "id:" + entity.getUniqueId();
        }
        if (entity.customName() != null) {
            // The custom name is capped and stripped, so two names that share their first 48 kept
            // chars map to one key.
            return "named:" + entity.getType().name() + ":" + plain(entity.customName());
        }
        return "type:" + entity.getType().name();
    }

    /** An item's custom display name or (translatable) type name; null for air or no item. */
    static Component item(ItemStack stack) {
        if (stack == null || stack.getType().isAir()) return null;
        var meta = stack.getItemMeta();
        if (meta != null && meta.hasDisplayName()) {
            var custom = meta.displayName();
            if (custom != null) {
                String name = plain(custom);
                if (!name.isEmpty()) return Component.text(name);
            }
        }
        return Component.translatable(stack.translationKey());
    }

    /**
     * Display name of the damage cause: the damaging block if there is one (except for block
     * explosions), else a name from the damage-type key, else a name from the cause enum,
     * falling back to {@link #pretty(String)}.
     */
    static Component cause(EntityDamageEvent event) {
        String cause = event.getCause().name();
        if (event instanceof EntityDamageByBlockEvent byBlock) {
            Block block = byBlock.getDamager();
            // Block explosions are excluded so they reach the "Explosion" name rather than the
            // block's own name.
            if (block != null && !block.getType().isAir() && !cause.equals("BLOCK_EXPLOSION")) {
                return Component.translatable(block.getType().translationKey());
            }
        }
        String typeKey = damageType(event);
        // The damage-type key is tried before the cause enum because it is finer: sweet_berry_bush
        // and cactus would otherwise both fall to CONTACT.
        String name = typeKey == null ? null : switch (typeKey) {
            case "cactus" -> "Cactus";
            case "sweet_berry_bush" -> "Sweet Berry Bush";
            case "in_fire" -> "Fire";
            case "on_fire" -> "Burning";
            case "campfire" -> "Campfire";
            case "hot_floor" -> "Magma Block";
            case "in_wall" -> "Suffocation";
            case "drown" -> "Drowning";
            case "starve" -> "Starvation";
            case "ender_pearl" -> "Ender Pearl";
            case "out_of_world" -> "The Void";
            case "generic_kill" -> "/kill";
            case "dragon_breath" -> "Dragon's Breath";
            case "lightning_bolt" -> "Lightning";
            case "stalagmite" -> "Stalagmite";
            case "falling_stalactite" -> "Stalactite";
            case "falling_anvil" -> "Anvil";
            case "outside_border" -> "World border";
            case "bad_respawn_point" -> "Bed or anchor explosion";
            default -> null;
        };
        if (name != null) return Component.text(name);
        String fallback = switch (cause) {
            case "FALL" -> "Fall";
            case "FIRE" -> "Fire";
            case "FIRE_TICK" -> "Burning";
            case "LAVA" -> "Lava";
            case "HOT_FLOOR" -> "Magma Block";
            case "CAMPFIRE" -> "Campfire";
            case "DROWNING" -> "Drowning";
            case "SUFFOCATION" -> "Suffocation";
            case "CRAMMING" -> "Cramming";
            case "VOID" -> "The Void";
            case "KILL" -> "/kill";
            case "STARVATION" -> "Starvation";
            case "POISON" -> "Poison";
            case "WITHER" -> "Wither";
            case "MAGIC" -> "Magic";
            case "LIGHTNING" -> "Lightning";
            case "BLOCK_EXPLOSION", "ENTITY_EXPLOSION" -> "Explosion";
            case "FREEZE" -> "Freezing";
            case "FLY_INTO_WALL" -> "Flew into a wall";
            case "FALLING_BLOCK" -> "Falling block";
            case "WORLD_BORDER" -> "World border";
            case "CONTACT" -> "Contact";
            case "DRYOUT" -> "Dried out";
            case "MELTING" -> "Melting";
            case "SONIC_BOOM" -> "Sonic Boom";
            default -> null;
        };
        return Component.text(fallback != null ? fallback : pretty(cause));
    }

    /**
     * Damage-type key of the event (e.g. {@code sweet_berry_bush}), or null when it can't be
     * read; any failure, including a missing API method, is caught as Throwable.
     */
    private static String damageType(EntityDamageEvent event) {
        // Any Throwable, including a linkage error where the method is absent, yields null, and
        // cause() then uses the enum name.
        try {
            return event.getDamageSource().getDamageType().getKey().getKey();
        } catch (Throwable ignored) {
            return null;
        }
    }

    /** "out_of_world" → "Out of world" — the naive humanisation, used for unknown causes. */
    static String pretty(String raw) {
        // Locale.ROOT keeps lowercasing independent of the server locale. For example,
        // "FLY_INTO_WALL" becomes "Fly into wall".
        String s = raw.toLowerCase(Locale.ROOT).replace('_', ' ');
        // An empty cause name gives "Damage", so the result is never empty.
        return s.isEmpty() ? "Damage" : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /** Human name of a world's dimension: "Overworld", "The Nether", "The End", else world name. */
    static String dimension(World world) {
        return switch (world.getEnvironment()) {
            case NETHER -> "The Nether";
            case THE_END -> "The End";
            case NORMAL -> "Overworld";
            // Any environment other than these three, such as CUSTOM, shows the world's own name.
            default -> world.getName();
        };
    }
}
