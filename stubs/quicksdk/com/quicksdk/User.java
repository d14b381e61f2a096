/*
 * Stand-in for the QuickSDK channel SDK, a sign-in and billing service that no registry serves and
 * that is not rebuilt here: it answers the calls the project makes, and nothing more.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();
    private GameRoleInfo gameRoleInfo;
    private boolean createRole;

    public static User getInstance() {
        return instance;
    }

    /**
     * Signs a new player in on the spot.
     */
    public void login(Activity activity) {
        // Each call makes a new account, unlike the SDK, which signs in the player's own: the 32
        // hex digits of a random UUID are cut to the first 12 for uid, the user name is "player_"
        // plus that uid, and the token is a second random UUID.
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        UserInfo userInfo = new UserInfo(uid, "player_" + uid, UUID.randomUUID().toString());
        QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole) {
        this.gameRoleInfo = roleInfo;
        this.createRole = createRole;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isCreateRole() {
        return createRole;
    }
}
