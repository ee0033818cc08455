/*
 * Sets up the Meizu offline game SDK through one lazily created shared instance. init keeps the
 * given Context, runs the plugin configuration, then registers the game with the platform using
 * the ID and key from GameConstants.
 */
package meizu;

import android.content.Context;
import android.util.Log;

import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.meizu.gamesdk.offline.core.MzPluginConfig;

public class MeiZuGame {

    private static final String TAG = "MeiZuGame";

    private static MeiZuGame _instance;

    /**
     * Builds the instance on the first call and returns that same one on every later call.
     */
    public static MeiZuGame getInstance() {
        if (_instance == null) {
            _instance = new MeiZuGame();
        }
        return _instance;
    }

    public Context context;

    public void init(Context context) {
        this.context = context;
        Log.d(TAG, "魅族SDK初始化1");
        MzPluginConfig.onCreate();
        MzGameCenterPlatform.init(context, GameConstants.GAME_ID,
                GameConstants.GAME_KEY);
        Log.d(TAG, "魅族SDK初始化2");
    }

    public void initSdk(Context ctx) {

    }

}
