/*
 * Stores a player's chosen tag text in the user data file under "<uuid>.Tag" and tracks tagged
 * players in the static Tags list. RemoveTags uses that list to decide whether to clear the entry.
 */
package com.WeldeMex.GadgetsMenu.GadgetsAPI;

import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class TagsAPI 
{
	public static ArrayList<Player> Tags = new ArrayList<Player>();
	
	public static void SelectTag(Player p, String suffix)
	{
		try
		{
			// Saves and reloads after each set. The player is added to Tags even if that step
			// throws, and a repeated select adds a duplicate entry.
			getPlugin().getUserDataFile().set(String.valueOf(p.getUniqueId()+".Tag"), suffix + "&r");
            getPlugin().saveUserDataFile();
            getPlugin().reloadUserDataFile();
		}
		catch (Exception Ex)
		{
			Ex.printStackTrace();
		}
		Tags.add(p);
	}
	
	public static void RemoveTags(Player p)
	{
		if(Tags.contains(p))
		{
			getPlugin().getUserDataFile().set(String.valueOf(p.getUniqueId()+".Tag"), null);
            getPlugin().saveUserDataFile();
            getPlugin().reloadUserDataFile();
            Tags.remove(p);
		}
	}
	
	public static boolean DisableTags(Player p, Boolean message)
	{
		if(getPlugin().getConfigFile().getBoolean("Disabled Gadgets.Tags"))
		{
			if(message)
			{
				p.sendMessage(ChatUtil.format(getPlugin().tagsprefix + "&cTag Features has been disabled!"));
			}
			return true;
		}
		return false;
	}
	
	private static Main getPlugin()
	{
		return Main.GadgetsMenu;
	}
}
