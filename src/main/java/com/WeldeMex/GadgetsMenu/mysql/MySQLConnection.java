package com.WeldeMex.GadgetsMenu.mysql;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * The database of Player-Data.MySQL in config.yml. Every instance hands out the same connection,
 * opened on first use and again after it was closed.
 */
public class MySQLConnection {

	private static Connection connection;

	public Connection openConnection() throws SQLException {
		if (connection == null || connection.isClosed()) {
			FileManager config = FileManager.getConfigFile();
			connection = DriverManager.getConnection("jdbc:mysql://" + config.getString("Player-Data.MySQL.hostname") + ":"
					+ config.getString("Player-Data.MySQL.port") + "/" + config.getString("Player-Data.MySQL.database"),
					config.getString("Player-Data.MySQL.username"), config.getString("Player-Data.MySQL.password"));
		}
		return connection;
	}
}
