/*
 * Runnable that, on each run, rolls whether the player earns a mystery box. On a win it picks a
 * star tier by weighted config values, gives one box of that tier, messages the player and can
 * announce the find to everyone else online. The tier weights are read once, when each instance is
 * built. The overall chance, the messages and the broadcast flag are read again on every run.
 * getRepeatTime turns configured hours, minutes and seconds into server ticks.
 */
package com.WeldeMex.GadgetsMenu.utils.mysterybox;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class RewardSystem implements Runnable {
	
	/**
	 * The player who receives the box and whose name fills {PLAYER} in broadcasts.
	 */
	private Player player;

	public RewardSystem(Player player) {
		this.player = player;
	}

	/**
	 * Static, so every instance and getRepeatTime share one config handle, obtained when the class
	 * first loads.
	 */
	static FileManager config = FileManager.getConfigFile();
	/**
	 * Instance fields read at construction, so edited weights only reach instances created
	 * afterwards.
	 */
	int oneStar = config.getInt("Mystery Box.Mystery-Box-Reward.Chance.One-Star");
	int twoStar = config.getInt("Mystery Box.Mystery-Box-Reward.Chance.Two-Star");
	int threeStar = config.getInt("Mystery Box.Mystery-Box-Reward.Chance.Three-Star");
	int fourStar = config.getInt("Mystery Box.Mystery-Box-Reward.Chance.Four-Star");
	int fiveStar = config.getInt("Mystery Box.Mystery-Box-Reward.Chance.Five-Star");

	@Override
	public void run() {

		// Rolls 0 to 99: with a configured chance of 30, rolls 0 to 29 win. A chance of 100 or
		// more always wins.
		int random = GadgetsMenu.random().nextInt(100);
		// The tier roll below needs the five weights to sum to more than zero, because nextInt
		// rejects a bound of zero or less.
		if(random < config.getInt("Mystery Box.Mystery-Box-Reward.How-Many-Chance-Will-Get-Mystery-Box") || config.getInt("Mystery Box.Mystery-Box-Reward.How-Many-Chance-Will-Get-Mystery-Box") > 100) {
			// Each tier covers a band of cumulative weights. With One-Star 50 and Two-Star 30, 0
			// to 49 gives one star and 50 to 79 gives two stars.
			int randomQuality  = GadgetsMenu.random().nextInt(oneStar + twoStar + threeStar + fourStar + fiveStar);
			if (randomQuality < oneStar) {
				GadgetsMenu.getPlayerManager(player).giveMysteryBoxes(Quality.ONE_STAR, 1);
				player.sendMessage(ChatUtil.format(config.getString("Mystery Box.Mystery-Box-Reward.Message.One-Star")));
				broadcast(player, config.getString("Mystery Box.Broadcast.Found-Mystery-Box.Message.One-Star"));
			} else if (randomQuality >= oneStar && randomQuality < oneStar + twoStar) {
				GadgetsMenu.getPlayerManager(player).giveMysteryBoxes(Quality.TWO_STAR, 1);
				player.sendMessage(ChatUtil.format(config.getString("Mystery Box.Mystery-Box-Reward.Message.Two-Star")));
				broadcast(player, config.getString("Mystery Box.Broadcast.Found-Mystery-Box.Message.Two-Star"));
			} else if (randomQuality >= oneStar + twoStar && randomQuality < oneStar + twoStar + threeStar) {
				GadgetsMenu.getPlayerManager(player).giveMysteryBoxes(Quality.THREE_STAR, 1);
				player.sendMessage(ChatUtil.format(config.getString("Mystery Box.Mystery-Box-Reward.Message.Three-Star")));
				broadcast(player, config.getString("Mystery Box.Broadcast.Found-Mystery-Box.Message.Three-Star"));
			} else if (randomQuality >= oneStar + twoStar + threeStar && randomQuality < oneStar + twoStar + threeStar + fourStar) {
				GadgetsMenu.getPlayerManager(player).giveMysteryBoxes(Quality.FOUR_STAR, 1);
				player.sendMessage(ChatUtil.format(config.getString("Mystery Box.Mystery-Box-Reward.Message.Four-Star")));
				broadcast(player, config.getString("Mystery Box.Broadcast.Found-Mystery-Box.Message.Four-Star"));
			} else if (randomQuality >= oneStar + twoStar + threeStar + fourStar && randomQuality < oneStar + twoStar + threeStar + fourStar + fiveStar) {
				GadgetsMenu.getPlayerManager(player).giveMysteryBoxes(Quality.FIVE_STAR, 1);
				player.sendMessage(ChatUtil.format(config.getString("Mystery Box.Mystery-Box-Reward.Message.Five-Star")));
				broadcast(player, config.getString("Mystery Box.Broadcast.Found-Mystery-Box.Message.Five-Star"));
			}
		}
	}

	private void broadcast(Player player, String message) {
		// Other players are skipped only if they are the same Player object as the finder, who
		// already got a personal message.
		if (config.getBoolean("Mystery Box.Broadcast.Found-Mystery-Box.Enabled")) {
			for(Player players : Bukkit.getOnlinePlayers()) {
				if(players != player) {
					players.sendMessage(ChatUtil.format(message.replace("{PLAYER}", player.getName())));
				}
			}
		}
	}

	/**
	 * Uses 20 ticks per second, so 1 hour, 30 minutes and 0 seconds gives 72000 + 36000 = 108000.
	 * The sum is computed in int before being widened to long.
	 */
	public static long getRepeatTime() {
		return (config.getInt("Mystery Box.Mystery-Box-Reward.Time-Played.Hours") * 60 * 60 * 20) + (config.getInt("Mystery Box.Mystery-Box-Reward.Time-Played.Minutes") * 60 * 20) + (config.getInt("Mystery Box.Mystery-Box-Reward.Time-Played.Seconds") * 20);
	}

}
