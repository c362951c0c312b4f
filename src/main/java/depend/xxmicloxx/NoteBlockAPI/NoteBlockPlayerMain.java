package depend.xxmicloxx.NoteBlockAPI;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;

import org.bukkit.entity.Player;

public class NoteBlockPlayerMain {

	public static NoteBlockPlayerMain plugin;

	/**
	 * Returns true if the player is currently listening to a song
	 *
	 * @param p Player that will be checked
	 * @return true if player is listening currently to a song
	 */
	public static boolean isReceivingSong(Player p) {
		// Returns false both when the player has no entry and when the entry is empty.
		if (GadgetsMenu.getInstance().playingSongs.get(p.getName())==null || GadgetsMenu.getInstance().playingSongs.get(p.getName()).isEmpty())
			return false;
		return true;
	}

	/**
	 * Stops to play for the given Player
	 *
	 * @param p Player
	 */
	public static void stopPlaying(Player p) {
		// Players are keyed by name, and a player with no entry is skipped.
		if (GadgetsMenu.getInstance().playingSongs.get(p.getName())==null)
			return;
		for (SongPlayer s : GadgetsMenu.getInstance().playingSongs.get(p.getName()))  {
			s.removePlayer(p);
		}
	}

	/**
	 * Sets the volume for the given player
	 * @param p Player
	 * @param volume New volume in percent
	 */
	public static void setPlayerVolume(Player p, byte volume) {
		GadgetsMenu.getInstance().playerVolume.put(p.getName(), volume);
	}

	/**
	 * Returns the volume for the given player
	 * @param p Player
	 * @return The current volume of player. Default is 100.
	 */
	public static byte getPlayerVolume(Player p) {
		// Volume defaults to 100. That default is stored, so later calls find an entry.
		Byte b = GadgetsMenu.getInstance().playerVolume.get(p.getName());
		if (b==null) {
			b = (byte)100;
			GadgetsMenu.getInstance().playerVolume.put(p.getName(), b);
		}
		return b;
	}
}
