/*
 * Sets up the MySQL storage: one player table named by GadgetsMenu.MySQLName, one fixed-name
 * mystery box table, and a migration that moves older player tables to the current column names.
 * Each method opens its own connection through new MySQLConnection().openConnection() and runs its
 * statements on a single Statement. In the player table, each row holds a UUID, a name, a mystery
 * dust count and text columns for every selected cosmetic, which default to 'none'. Create
 * failures are logged to the console. Migration failures are swallowed statement by statement.
 */
package com.WeldeMex.GadgetsMenu.mysql;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.log.LoggerManager;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.mysql.jdbc.exceptions.MySQLSyntaxErrorException;

import java.sql.SQLException;
import java.sql.Statement;

public class Table {

	/**
	 * CREATE TABLE IF NOT EXISTS makes repeated calls harmless, but it never changes an existing
	 * table; updateColumn is what brings older tables to this column set.
	 */
	public static void createTable() {

		MySQLConnection mysql = new MySQLConnection();

		try {

			Statement localStatement = mysql.openConnection().createStatement();
			// The table name is concatenated unquoted, so MySQLName must be a valid bare SQL
			// identifier.
			localStatement.executeUpdate("CREATE TABLE IF NOT EXISTS " + GadgetsMenu.MySQLName + "(" +

					"id INT(11) NOT NULL AUTO_INCREMENT, " +
					"PRIMARY KEY (id), " +
					"UUID varchar(36) NOT NULL, " +
					"Name VARCHAR(50) NOT NULL, " +
					"Mystery_Dust int DEFAULT 0 NOT NULL, " +
					"Pet_Name VARCHAR(255) NOT NULL, " +
					"Morphs_Self_View VARCHAR(5) DEFAULT 'true' NOT NULL, " +
					"Bypass_Cooldown VARCHAR(5) DEFAULT 'none' NOT NULL, " +
					"Selected_Hat VARCHAR(255) DEFAULT 'none' not NULL, " +
					"Selected_Particle VARCHAR(255) DEFAULT 'none' not NULL, " +
					"Selected_Suit_Helmet VARCHAR(255) DEFAULT 'none' not NULL, " +
					"Selected_Suit_Chestplate VARCHAR(255) DEFAULT 'none' not NULL, " +
					"Selected_Suit_Leggings VARCHAR(255) DEFAULT 'none' not NULL, " +
					"Selected_Suit_Boots VARCHAR(255) DEFAULT 'none' not NULL, " +
					"Selected_Gadget VARCHAR(255) DEFAULT 'none' not NULL, " +
					"Selected_Pet VARCHAR(255) DEFAULT 'none' not NULL, " +
					"Selected_Morph VARCHAR(255) DEFAULT 'none' not NULL, " +
					"Selected_Banner VARCHAR(255) DEFAULT 'none' not NULL, " +
					"Selected_Emote VARCHAR(255) DEFAULT 'none' not NULL, " +
					"Selected_Cloak VARCHAR(255) DEFAULT 'none' not NULL)");

		} catch (SQLException e) {

			// The error is not rethrown, so the caller carries on even when the table could not be
			// created.
			LoggerManager.consoleMessage(MessageType.FAILED_TO_GET_DATA.getFormatMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Keeps one counter per star tier for each player, all starting at 0. Unlike the player table,
	 * its name is fixed.
	 */
	public static void createMysteryBoxTable() {

		MySQLConnection mysql = new MySQLConnection();

		try {

			Statement localStatement = mysql.openConnection().createStatement();
			localStatement.executeUpdate("CREATE TABLE IF NOT EXISTS " + "GadgetsMenu_MysteryBox" + "(" +

					"id INT(11) NOT NULL AUTO_INCREMENT, " +
					"PRIMARY KEY (id), " +
					"UUID varchar(36) NOT NULL, " +
					"Name VARCHAR(200) NOT NULL, " +
					"One_Star int DEFAULT 0 NOT NULL, " +
					"Two_Stars int DEFAULT 0 NOT NULL, " +
					"Three_Stars int DEFAULT 0 NOT NULL, " +
					"Four_Stars int DEFAULT 0 NOT NULL, " +
					"Five_Stars int DEFAULT 0 NOT NULL)");

		} catch (SQLException e) {

			// Failures are handled exactly as in createTable: logged, stack printed, not rethrown.
			LoggerManager.consoleMessage(MessageType.FAILED_TO_GET_DATA.getFormatMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Each statement runs on its own: one that does not apply (no old table, a column already
	 * dropped, renamed or added) fails alone and the later steps still run.
	 */
	public static void updateColumn() {

		// Only opening the connection or creating the Statement can reach the outer catch blocks;
		// each statement's own errors are absorbed by execute.
		MySQLConnection mysql = new MySQLConnection();

		try {

			Statement localStatement = mysql.openConnection().createStatement();
			execute(localStatement, "DROP TABLE `GadgetsMenu`");
			// Removes the four disco armor columns; any data in them is lost.
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` DROP COLUMN `SelectedDiscoArmorHelmet`");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` DROP COLUMN `SelectedDiscoArmorChestplate`");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` DROP COLUMN `SelectedDiscoArmorLeggings`");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` DROP COLUMN `SelectedDiscoArmorBoots`");
			// CHANGE renames and retypes in one step, so existing values move across, for example
			// a Credits value of 40 becomes Mystery_Dust 40.
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` CHANGE `Credits` `Mystery_Dust` int DEFAULT 0 NOT NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` CHANGE `PetName` `Pet_Name` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` CHANGE `SelectedHat` `Selected_Hat` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` CHANGE `SelectedParticle` `Selected_Particle` VARCHAR(255) DEFAULT 'none' not NULL");
			// Renames come before the ADDs below. If the old Wardrobe columns exist, they are
			// renamed here and the matching ADD later fails as a duplicate. If they are absent,
			// the rename fails and the ADD creates an empty Suit column. The reverse order would
			// create empty columns first and make these renames fail, leaving the old data behind.
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` CHANGE `SelectedWardrobeHelmet` `Selected_Suit_Helmet` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` CHANGE `SelectedWardrobeChestplate` `Selected_Suit_Chestplate` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` CHANGE `SelectedWardrobeLeggings` `Selected_Suit_Leggings` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` CHANGE `SelectedWardrobeBoots` `Selected_Suit_Boots` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` CHANGE `SelectedGadget` `Selected_Gadget` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` CHANGE `SelectedPet` `Selected_Pet` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` CHANGE `SelectedMorph` `Selected_Morph` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` CHANGE `SelectedBanner` `Selected_Banner` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` CHANGE `SelectedEmote` `Selected_Emote` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` ADD `Selected_Suit_Helmet` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` ADD `Selected_Suit_Chestplate` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` ADD `Selected_Suit_Leggings` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` ADD `Selected_Suit_Boots` VARCHAR(255) DEFAULT 'none' not NULL");
			// These columns exist only in the newer layout, so they are only added; existing rows
			// receive the column default.
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` ADD `Selected_Cloak` VARCHAR(255) DEFAULT 'none' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` ADD `Morphs_Self_View` VARCHAR(5) DEFAULT 'true' not NULL");
			execute(localStatement, "ALTER TABLE `" + GadgetsMenu.MySQLName + "` ADD `Bypass_Cooldown` VARCHAR(5) DEFAULT 'none' not NULL");

		} catch (MySQLSyntaxErrorException ex) {
			// Ignore
		} catch (SQLException e) {
			// Ignore
		}
	}

	/**
	 * Runs one statement and discards any SQLException, so one failed step never stops the steps
	 * after it.
	 */
	private static void execute(Statement statement, String sql) {
		try {
			statement.executeUpdate(sql);
		} catch (SQLException e) {
			// Ignore
		}
	}
}
