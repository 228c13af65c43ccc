// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The process's IM client: login state, listeners and conversations. */
public class TIMManager implements LocalImServer.Endpoint {
    private static final String TAG = "imsdk";
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private volatile String loginUser;

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Returns 0; files sent through the SDK are kept under the app's files dir. An init starts afresh: no login, listeners or conversations. */
    public int init(Context context, TIMSdkConfig config) {
        logout(null);
        synchronized (this) {
            messageListeners.clear();
            conversations.clear();
        }
        sdkConfig = config;
        LocalImServer.getInstance().setStorageDir(new File(context.getFilesDir(), "imsdk"));
        return 0;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config == null ? new TIMUserConfig() : config;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    /** Logs in with a valid, unexpired sig; a session of the same identifier elsewhere is forced offline. */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (sdkConfig == null) {
            LocalImServer.fail(cb, new LocalImServer.Failure(6013, "sdk not initialized"));
            return;
        }
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            LocalImServer.fail(cb, new LocalImServer.Failure(LocalImServer.ERR_INVALID_PARAMETERS, "identifier and userSig are required"));
            return;
        }
        String old = loginUser;
        if (old != null && !old.equals(identifier)) {
            LocalImServer.getInstance().logout(old, this);
        }
        try {
            LocalImServer.getInstance().login(identifier, userSig, sdkConfig.getSdkAppId(), this);
        } catch (LocalImServer.Failure f) {
            log("login " + identifier + " refused: " + f.getMessage());
            LocalImServer.fail(cb, f);
            return;
        }
        loginUser = identifier;
        log("login " + identifier);
        LocalImServer.succeed(cb);
        final TIMUserConfig config = userConfig;
        LocalImServer.post(new Runnable() {
            @Override
            public void run() {
                if (config.connListener != null) {
                    config.connListener.onConnected();
                }
                if (config.refreshListener != null) {
                    config.refreshListener.onRefresh();
                    // Lists only conversations opened through getConversation since init, whereas
                    // the SDK reports the user's stored conversation list.
                    config.refreshListener.onRefreshConversation(conversationList());
                }
            }
        });
    }

    public void logout(TIMCallBack cb) {
        String user = loginUser;
        if (user != null) {
            LocalImServer.getInstance().logout(user, this);
            loginUser = null;
            log("logout " + user);
        }
        LocalImServer.succeed(cb);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** One conversation object per (type, peer). */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + ":" + peer;
        TIMConversation c = conversations.get(key);
        if (c == null) {
            c = new TIMConversation(type, peer);
            conversations.put(key, c);
        }
        return c;
    }

    private synchronized List<TIMConversation> conversationList() {
        return new ArrayList<>(conversations.values());
    }

    private void log(String msg) {
        if (sdkConfig != null && sdkConfig.isLogPrint()) {
            Log.i(TAG, msg);
        }
    }

    @Override
    public void receive(final TIMMessage message) {
        final List<TIMMessageListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(messageListeners);
        }
        LocalImServer.post(new Runnable() {
            @Override
            public void run() {
                List<TIMMessage> list = Collections.singletonList(message);
                for (TIMMessageListener l : listeners) {
                    if (l.onNewMessages(list)) {
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void kicked() {
        loginUser = null;
        log("forced offline");
        final TIMUserStatusListener l = userConfig.userStatusListener;
        if (l != null) {
            LocalImServer.post(new Runnable() {
                @Override
                public void run() {
                    l.onForceOffline();
                }
            });
        }
    }

    @Override
    public void sigExpired() {
        loginUser = null;
        log("userSig expired");
        final TIMUserStatusListener l = userConfig.userStatusListener;
        if (l != null) {
            LocalImServer.post(new Runnable() {
                @Override
                public void run() {
                    l.onUserSigExpired();
                }
            });
        }
    }

    @Override
    public void groupTips(final TIMGroupTipsElem tips) {
        final TIMGroupEventListener l = userConfig.groupEventListener;
        if (l != null) {
            LocalImServer.post(new Runnable() {
                @Override
                public void run() {
                    l.onGroupTipsEvent(tips);
                }
            });
        }
    }
}
