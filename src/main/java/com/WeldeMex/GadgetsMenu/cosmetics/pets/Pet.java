package com.WeldeMex.GadgetsMenu.cosmetics.pets;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.GEntityType;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Spawns a player's pet and keeps it following its owner.
 */
public class Pet {

	/**
	 * Spawns the mob at the player with its age and variant, names it, tags it with the plug-in's
	 * metadata (so it takes no damage), clears its AI and starts a task that makes it follow the
	 * player every 10 ticks. The entity and the task id are stored in PetAPI under the player's name.
	 */
	public static void spawnEntity(final Player player, String petName, final GEntityType type) {
		final Entity entity = player.getWorld().spawnEntity(player.getLocation(), type.getEntityType());

		if (EntityPet.isAgeAble(type.getEntityType()))
			EntityPet.setAge(entity, type.getEntityType(), type.isBaby());

		Object variant = type.getVariant();
		if (variant instanceof DyeColor)
			EntityPet.setSheepColor(entity, (DyeColor) variant);
		else if (variant instanceof Ocelot.Type)
			EntityPet.setOcelotType(entity, (Ocelot.Type) variant);
		else if (variant instanceof Rabbit.Type)
			EntityPet.setRabbitType(entity, (Rabbit.Type) variant);
		else if (variant instanceof Horse.Color)
			EntityPet.setHorseColor(entity, (Horse.Color) variant);
		else if (variant instanceof Horse.Variant)
			EntityPet.setHorseVariant(entity, (Horse.Variant) variant);
		else if (variant instanceof Villager.Profession)
			EntityPet.setVillagerProfession(entity, (Villager.Profession) variant);
		else if (variant instanceof Skeleton.SkeletonType)
			EntityPet.setSkeletonType(entity, (Skeleton.SkeletonType) variant);
		else if (variant instanceof Boolean)
			EntityPet.setCreeperPowered(entity, (Boolean) variant);
		else if (variant instanceof Color)
			((LivingEntity) entity).getEquipment().setArmorContents(new ItemStack[] {
					leather(Material.LEATHER_BOOTS, (Color) variant), leather(Material.LEATHER_LEGGINGS, (Color) variant),
					leather(Material.LEATHER_CHESTPLATE, (Color) variant), leather(Material.LEATHER_HELMET, (Color) variant) });

		entity.setCustomName(ChatUtil.format(petName));
		entity.setCustomNameVisible(true);
		entity.setMetadata(GadgetsMenu.getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
		GadgetsMenu.getNMSManager().removePathfinders(entity);

		PetAPI.getPet().put(player.getName(), entity);

		int task = Bukkit.getScheduler().runTaskTimer(GadgetsMenu.getInstance(), new Runnable() {
			@Override
			public void run() {
				// Too far to walk, or in another world: the pet is brought to its owner.
				if (entity.getWorld() != player.getWorld() || entity.getLocation().distance(player.getLocation()) > 10)
					entity.teleport(player.getLocation());
				else
					GadgetsMenu.getNMSManager().followPlayer(player, entity, type.getMoveSpeed());
			}
		}, 0L, 10L).getTaskId();
		PetAPI.getActivatedPet().put(player.getName(), task);
	}

	private static ItemStack leather(Material material, Color color) {
		ItemStack item = new ItemStack(material, 1);
		LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
		meta.setColor(color);
		item.setItemMeta(meta);
		return item;
	}
}
