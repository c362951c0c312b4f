package com.WeldeMex.GadgetsMenu.mysql;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.log.LoggerManager;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

/**
 * Reads one player's row of the player table.
 */
public class SelectQuery {

	private UUID uuid;

	public SelectQuery(UUID uuid) {
		this.uuid = uuid;
	}

	/**
	 * The column's value as text; "" when the player has no row or the query fails.
	 */
	public String getData(String column) {
		try (PreparedStatement statement = new MySQLConnection().openConnection().prepareStatement(
					"SELECT `" + column + "` FROM `" + GadgetsMenu.MySQLName + "` WHERE UUID=?")) {
			statement.setString(1, uuid.toString());
			ResultSet result = statement.executeQuery();
			String data = result.next() ? result.getString(1) : "";
			return data;
		} catch (SQLException e) {
			LoggerManager.consoleMessage(MessageType.FAILED_TO_GET_DATA.getFormatMessage());
			e.printStackTrace();
			return "";
		}
	}
}
