package com.WeldeMex.GadgetsMenu.utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

/**
 * The particle kinds, each named as org.bukkit.Particle names it. Every display form draws
 * through World.spawnParticle at the given location; a form that leaves a value out draws with
 * offsets 0, speed 0 and an amount of 1.
 */
public enum ParticleEffect {

	EXPLOSION_NORMAL, EXPLOSION_LARGE, EXPLOSION_HUGE, FIREWORKS_SPARK, WATER_BUBBLE, WATER_SPLASH, WATER_WAKE,
	SUSPENDED, SUSPENDED_DEPTH, CRIT, CRIT_MAGIC, SMOKE_NORMAL, SMOKE_LARGE, SPELL, SPELL_INSTANT, SPELL_MOB,
	SPELL_MOB_AMBIENT, SPELL_WITCH, DRIP_WATER, DRIP_LAVA, VILLAGER_ANGRY, VILLAGER_HAPPY, TOWN_AURA, NOTE, PORTAL,
	ENCHANTMENT_TABLE, FLAME, LAVA, FOOTSTEP, CLOUD, REDSTONE, SNOWBALL, SNOW_SHOVEL, SLIME, HEART, BARRIER,
	ITEM_CRACK, BLOCK_CRACK, BLOCK_DUST, WATER_DROP, ITEM_TAKE, MOB_APPEARANCE, DRAGON_BREATH, END_ROD,
	DAMAGE_INDICATOR, SWEEP_ATTACK, FALLING_DUST, TOTEM, SPIT;

	public String getName() {
		return name();
	}

	public void display(Location center) {
		display(null, center, 0, 0, 0, 0, 1);
	}

	public void display(Location center, float speed) {
		display(null, center, 0, 0, 0, speed, 1);
	}

	public void display(Location center, float speed, int amount) {
		display(null, center, 0, 0, 0, speed, amount);
	}

	public void display(Location center, float offsetX, float offsetY, float offsetZ) {
		display(null, center, offsetX, offsetY, offsetZ, 0, 1);
	}

	public void display(Location center, float offsetX, float offsetY, float offsetZ, int amount) {
		display(null, center, offsetX, offsetY, offsetZ, 0, amount);
	}

	public void display(Location center, float offsetX, float offsetY, float offsetZ, float speed, int amount) {
		display(null, center, offsetX, offsetY, offsetZ, speed, amount);
	}

	public void display(Location center, float offsetX, float offsetY, float offsetZ, float speed, int amount, ParticleData data) {
		display(data, center, offsetX, offsetY, offsetZ, speed, amount);
	}

	public void display(ParticleData data, Location center, float offsetX, float offsetY, float offsetZ) {
		display(data, center, offsetX, offsetY, offsetZ, 0, 1);
	}

	/**
	 * The data reaches the server only for a particle that takes some: ITEM_CRACK gets an item,
	 * the block particles get a material with its data value, and any other particle draws
	 * without it.
	 */
	public void display(ParticleData data, Location center, float offsetX, float offsetY, float offsetZ, float speed, int amount) {
		Particle particle = Particle.valueOf(name());
		if (data == null || particle.getDataType() == Void.class) {
			center.getWorld().spawnParticle(particle, center, amount, offsetX, offsetY, offsetZ, speed);
		} else if (particle.getDataType() == ItemStack.class) {
			center.getWorld().spawnParticle(particle, center, amount, offsetX, offsetY, offsetZ, speed, new ItemStack(data.getMaterial(), 1, data.getData()));
		} else {
			center.getWorld().spawnParticle(particle, center, amount, offsetX, offsetY, offsetZ, speed, new MaterialData(data.getMaterial(), data.getData()));
		}
	}

	/**
	 * A material and its data value, for the particles drawn with an item or a block.
	 */
	public static abstract class ParticleData {
		private final Material material;
		private final byte data;

		public ParticleData(Material material, byte data) {
			this.material = material;
			this.data = data;
		}

		public Material getMaterial() {
			return material;
		}

		public byte getData() {
			return data;
		}
	}

	public static final class ItemData extends ParticleData {
		public ItemData(Material material, byte data) {
			super(material, data);
		}
	}

	public static final class BlockData extends ParticleData {
		public BlockData(Material material, byte data) {
			super(material, data);
		}
	}
}
