/*
 * Holds two playlist id strings as public, mutable static fields.
 */
package jalrinor.techman;

public class PlaylistIds {

	
	public static String firstPlaylistId = "PL7DlQVZMqJVaTE31llwLhEID_c5s6fU9a";
	public static String secondPlaylistId = "PL7DlQVZMqJVYZfsnJDc7wzk9DqMelQKfE";
}
