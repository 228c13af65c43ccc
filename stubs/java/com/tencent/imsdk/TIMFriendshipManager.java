// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

import java.util.HashMap;

public class TIMFriendshipManager {
    private static final String TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick";
    private static final String TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Sets the logged-in user's nick name and face URL. */
    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack cb) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            LocalImServer.fail(cb, new LocalImServer.Failure(LocalImServer.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        // Only nick and face are read; other keys the SDK accepts, such as gender, are ignored
        // here.
        Object nick = profile.get(TIM_PROFILE_TYPE_KEY_NICK);
        Object face = profile.get(TIM_PROFILE_TYPE_KEY_FACEURL);
        LocalImServer.getInstance().setProfile(user, nick == null ? null : nick.toString(), face == null ? null : face.toString());
        LocalImServer.succeed(cb);
    }
}
