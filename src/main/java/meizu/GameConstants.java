/*
 * Holds the game ID and key that MeiZuGame.init passes to the Meizu platform.
 */
package meizu;

public class GameConstants {
    public static final String GAME_ID = "YOUR_GAME_ID";
    public static final String GAME_KEY = "YOUR_GAME_KEY";
    public static final String GAME_SECRET = "YOUR_GAME_SECRET";
}
