/*
 * Turns writes for one player into parameterised statements against the table named by
 * GadgetsMenu.MySQLName, keyed by the UUID's text. Both update and insert go through execute,
 * which binds the values in order and runs the statement on the shared connection. Any
 * SQLException is logged to the console and then dropped, so neither method throws or reports it
 * to the caller.
 */
package com.WeldeMex.GadgetsMenu.mysql;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.log.LoggerManager;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.UUID;

/**
 * Writes one player's row of the player table.
 */
public class UpdateQuery {

	private UUID uuid;

	public UpdateQuery(UUID uuid) {
		this.uuid = uuid;
	}

	public void update(String column, Object value) {
		// The value fills the first placeholder and the UUID the second, matching the order in
		// which execute binds its arguments.
		execute("UPDATE `" + GadgetsMenu.MySQLName + "` SET `" + column + "`=? WHERE UUID=?", value, uuid.toString());
	}

	/**
	 * Adds the player's row unless it is there; the other columns take their defaults.
	 */
	public void insert(String name, String petName, int mysteryDust) {
		if (new SelectQuery(uuid).getData("UUID").equals("")) {
			execute("INSERT INTO `" + GadgetsMenu.MySQLName + "` (UUID, Name, Pet_Name, Mystery_Dust) VALUES (?, ?, ?, ?)",
					uuid.toString(), name, petName, mysteryDust);
		}
	}

	private void execute(String sql, Object... values) {
		try (PreparedStatement statement = new MySQLConnection().openConnection().prepareStatement(sql)) {
			// JDBC parameter indexes start at 1, so values[0] is bound to index 1, values[1] to
			// index 2, and so on.
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			statement.executeUpdate();
		} catch (SQLException e) {
			LoggerManager.consoleMessage(MessageType.FAILED_TO_GET_DATA.getFormatMessage());
			e.printStackTrace();
		}
	}
}
