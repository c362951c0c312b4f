/*
 * Maps each plug-in message to the key under which messages.yml holds its text, and renders that
 * text when asked. A constant stores only its key string. Nothing is read when the enum loads:
 * getFormatMessage looks the key up in the messages file on every call, so the returned text
 * follows whatever file FileManager holds at that moment.
 */
package com.WeldeMex.GadgetsMenu.utils;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;

/**
 * The plug-in's messages, each read from its key in messages.yml (defaults in
 * configuration.MessagesManager.importMessages). Tokens other than {PREFIX} are replaced by the
 * callers.
 */
public enum MessageType {

	// Listeners
	NO_PERMISSION("No-Permission"),
	DISABLED_WORLD("World-Disabled"),
	COOLDOWN("Cooldown"),
	PLAYER_NOT_FOUND("Player-Not-Found"),
	/**
	 * The constant name and its key differ here, so a search of messages.yml has to use the key
	 * string and not the constant name; REQUIRED_PLUGINS and the credit constants below also
	 * differ from their keys.
	 */
	SUPPORTED_1_8_HIGHER("Supported-Version"),

	// Disabled Cosmetics
	BANNER_IS_DISABLED("Banners-Is-Disabled"),
	CLOAK_IS_DISABLED("Cloaks-Is-Disabled"),
	DISCO_ARMOR_IS_DISABLED("DiscoArmor-Is-Disabled"),
	EMOTE_IS_DISABLED("Emotes-Is-Disabled"),
	GADGETS_IS_DISABLED("Gadgets-Is-Disabled"),
	HAT_IS_DISABLED("Hats-Is-Disabled"),
	MORPH_IS_DISABLED("Morphs-Is-Disabled"),
	PARTICLE_IS_DISABLED("Particles-Is-Disabled"),
	PET_IS_DISABLED("Pets-Is-Disabled"),
	SUIT_IS_DISABLED("Suits-Is-Disabled"),
	WARDROBE_IS_DISABLED("Wardrobe-Is-Disabled"),
	MYSTERY_BOX_IS_DISABLED("Mystery-Box-Is-Disabled"),

	// Select
	SELECT_BANNER("Select-Banner"),
	SELECT_CLOAK("Select-Cloak"),
	SELECT_EMOTE("Select-Emote"),
	SELECT_GADGET("Select-Gadget"),
	SELECT_HAT("Select-Hat"),
	SELECT_MORPH("Select-Morph"),
	SELECT_PARTICLE("Select-Particle"),
	SELECT_PET("Select-Pet"),
	SELECT_SUIT("Select-Suit"),

	// Reset
	RESET_BANNER("Reset-Banner"),
	RESET_CLOAK("Reset-Cloak"),
	RESET_COSMETICS("Reset-Cosmetics"),
	RESET_EMOTE("Reset-Emote"),
	RESET_GADGET("Reset-Gadget"),
	RESET_HAT("Reset-Hat"),
	RESET_MORPH("Reset-Morph"),
	RESET_PARTICLE("Reset-Particle"),
	RESET_PET("Reset-Pet"),
	RESET_SUIT("Reset-Suit"),
	RESET_HELMET("Reset-Helmet"),
	RESET_CHESTPLATE("Reset-Chestplate"),
	RESET_LEGGINGS("Reset-Leggings"),
	RESET_BOOTS("Reset-Boots"),
	RESET_WARDROBE("Reset-Wardrobe"),
	RESET_DISCO_ARMOR("Reset-DiscoArmor"),

	// Other
	IS_NOT_MORPHED("Is-Not-Morphed"),
	GADGET_IS_ACTIVATED("Gadget-Is-Activated"),
	GADGET_ACTIVATED("Gadget-Activated"),
	EMOTE_IS_ACTIVATED("Emote-Is-Activated"),
	MORPH_SKILL_IS_ACTIVATED("Morph-Skill-Is-Activated"),
	COLLIDED_GADGET("Collided-Gadget"),
	RENAME_PET("Rename-Pet"),
	RENAME_PET_IN_CHAT("Rename-Pet-In-Chat"),
	CANCEL_RENAME_PET("Cancel-Rename-Pet"),
	TIMED_OUT("Timed-Out"),
	NOT_ENOUGH_SPACE("Not-Enough-Space"),
	NOT_ON_GROUND("Not-On-Ground"),
	NO_PLAYER_NEARBY("No-Player-Nearby"),
	REQUIRED_NUMBER_FORMAT("Required-Number-Format"),
	REQUIRED_POSITIVE_NUMBER("Required-Positive-Number"),
	REQUIRED_PLUGINS("Required-LibsDisguises-And-ProtocolLib"),
	CAN_ONLY_OPEN_ONE_MYSTERY_BOX("Can-Only-Open-One-Mystery-Box"),
	OPEN_MYSTERY_VAULT_AT_A_TIME("Open-Mystery-Vault-At-A-Time"),
	FAILED_TO_GET_DATA("Failed-To-Get-Data"),

	// Purchase and Credits
	PURCHASE_IS_DISABLED("Purchase-Is-Disabled"),
	FAILED_TO_PURCHASE("Failed-To-Purchase"),
	PURCHASED_ITEM("Purchased-Item"),
	PURCHASE_CANCELLED("Purchase-Cancelled"),
	ITEM_UNPURCHASABLE("Item-Unpurchasable"),
	/**
	 * Shown to a player who clicks a locked item without enough credits; the text speaks of
	 * Mystery Dust, as in "Sorry, you don't have enough Mystery Dust to buy this item!".
	 */
	NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE("Not-Enough-Mystery-Dust-To-Purchase"),
	NOT_ENOUGH_CREDITS("Not-Enough-Credits"),
	PAY_CREDITS_TO_YOURSELF("Pay-Credits-To-Self"),
	PLAYER_ADDED_CREDITS("Added-Credits"),
	PLAYER_CHECK_CREDITS("Check-Credits"),
	PLAYER_RECEIVED_CREDITS("Received-Credits"),
	PLAYER_REMOVED_CREDITS("Removed-Credits"),
	PLAYER_SENT_CREDITS("Sent-Credits"),
	PLAYER_SET_CREDITS("Set-Credits"),
	REMOVED_CREDITS_FROM_PLAYER("Removed-Credits-From-Player"),
	SET_CREDITS_FROM_PLAYER("Set-Credits-From-Player"),

	// Commands
	ERROR("Error"),
	LENGTH_TOO_LONG("Length-Too-Long"),
	COMING_SOON("Coming-Soon"),
	INVALID_TYPE("Invalid-Type"),
	TYPE_IS_NOT_ENABLED("Type-Is-Not-Enabled");

	/**
	 * The exact path inside messages.yml, used unchanged as the lookup key; it is case- and
	 * hyphen-sensitive.
	 */
	private String key;

	/**
	 * Each constant passes its key once, and the key is never changed after that.
	 */
	private MessageType(String key) {
		this.key = key;
	}

	/**
	 * The text of the key with its colour codes applied and {PREFIX} filled.
	 */
	public String getFormatMessage() {
		// {PREFIX} is replaced before ChatUtil.format runs, so whatever format converts in the
		// message text is also converted in the inserted prefix. The file is read on each call and
		// the result is not cached.
		return ChatUtil.format(FileManager.getMessagesFile().getString(key).replace("{PREFIX}", MainAPI.getPrefix()));
	}
}
