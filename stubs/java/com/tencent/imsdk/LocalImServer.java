// Stand-in for the Tencent IM SDK: the in-process IM "server" that holds users, groups, members and messages.
package com.tencent.imsdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One per process. Every stand-in manager talks to it. Once the app's backend links itself ({@link #link}),
 * group conversations go through the backend: the members that receive a message, the kept messages, the
 * read marks and the senders' profiles; log-ins need a user sig made with the backend's key for the app.
 * Uploaded files are served over HTTP on 127.0.0.1, as the IM cloud serves them.
 */
public final class LocalImServer {
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_FILE_NOT_FOUND = 6004;
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_NOT_GROUP_MEMBER = 10007;
    public static final int ERR_NO_PERMISSION = 10004;
    public static final int ERR_GROUP_ID_IN_USE = 10025;
    public static final int ERR_SIG_EXPIRED = 70001;
    public static final int ERR_SIG_INVALID = 70003;

    /** The app's backend that owns the groups; see the class comment. */
    public interface Link {
        /** The IM identifiers of the group's members; a Failure with ERR_GROUP_NOT_FOUND if there is none. */
        List<String> members(String groupId) throws Failure;

        /** Keeps a sent group message: one map an element (type, text, url, thumb, name, size, seconds). */
        void keep(String groupId, String sender, long timeMillis, List<Map<String, Object>> elements);

        long unread(String user, String groupId);

        void markRead(String user, String groupId);

        /** {nick name, face URL}, or null for an unknown identifier. */
        String[] profile(String identifier);

        /** The app's secret key for user sigs, or null for an unknown app. */
        String secretKey(long sdkAppId);
    }

    /** A logged-in client: the process's TIMManager. */
    interface Endpoint {
        void receive(TIMMessage message);

        void kicked();

        /** The sig of the session ran out: the endpoint is logged out. */
        void sigExpired();

        void groupTips(TIMGroupTipsElem tips);
    }

    public static final class Failure extends Exception {
        public final int code;

        public Failure(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** An uploaded file. */
    static final class Blob {
        final String uuid;
        final File file;

        Blob(String uuid, File file) {
            this.uuid = uuid;
            this.file = file;
        }

        String url() {
            return INSTANCE.fileHost() + uuid;
        }
    }

    private static final class Group {
        final String id;
        final String type;
        String name;
        final String owner;
        final LinkedHashSet<String> members = new LinkedHashSet<>();

        Group(String id, String type, String name, String owner) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.owner = owner;
        }
    }

    private static final LocalImServer INSTANCE = new LocalImServer();
    private static Handler mainHandler;

    private final Map<String, Group> groups = new HashMap<>();
    /**
     * Messages are kept only in this in-memory map and are lost when the process ends, whereas the
     * SDK keeps them in local storage.
     */
    private final Map<String, List<TIMMessage>> conversations = new HashMap<>();
    private final Map<String, Map<String, Long>> readSeq = new HashMap<>();
    private final Map<String, String[]> profiles = new HashMap<>();
    private final Map<String, Endpoint> sessions = new HashMap<>();
    private final Map<String, Long> sigExpiry = new HashMap<>();
    private File storageDir;
    private volatile Link link;
    private HttpServer fileHost;
    private long seq;
    private long lastUniqueId;
    private int groupCounter;

    private LocalImServer() {
    }

    public static LocalImServer getInstance() {
        return INSTANCE;
    }

    /** Runs the callback on the main thread, as the SDK does. */
    static void post(Runnable r) {
        // With no main looper, as on a plain JVM, the callback runs at once on the calling thread,
        // so a result can arrive before the calling method returns. The SDK delivers callbacks on
        // the main thread.
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
            return;
        }
        synchronized (LocalImServer.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(main);
            }
        }
        mainHandler.post(r);
    }

    static void fail(final TIMCallBack cb, final Failure f) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(f.code, f.getMessage());
                }
            });
        }
    }

    static <T> void fail(final TIMValueCallBack<T> cb, final Failure f) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(f.code, f.getMessage());
                }
            });
        }
    }

    static <T> void succeed(final TIMValueCallBack<T> cb, final T value) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess(value);
                }
            });
        }
    }

    static void succeed(final TIMCallBack cb) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess();
                }
            });
        }
    }

    synchronized void setStorageDir(File dir) {
        storageDir = dir;
    }

    /** Links the backend (null unlinks). */
    public void link(Link link) {
        this.link = link;
    }

    // ---- user sigs ----

    /**
     * A user sig as the IM cloud's sig tool makes it on the app's backend: the JSON of TLS.ver, identifier,
     * sdkappid, expire (seconds after time), time (unix seconds) and the HMAC-SHA256 of those, deflated,
     * then Base64 with *, - and _ in place of +, / and =.
     */
    public static String genUserSig(long sdkAppId, String key, String identifier, long time, long expire) {
        try {
            JSONObject doc = new JSONObject();
            doc.put("TLS.ver", "2.0");
            doc.put("TLS.identifier", identifier);
            doc.put("TLS.sdkappid", sdkAppId);
            doc.put("TLS.expire", expire);
            doc.put("TLS.time", time);
            doc.put("TLS.sig", hmac(key, identifier, sdkAppId, time, expire));
            Deflater deflater = new Deflater();
            deflater.setInput(doc.toString().getBytes(StandardCharsets.UTF_8));
            deflater.finish();
            byte[] out = new byte[2048];
            int n = deflater.deflate(out);
            deflater.end();
            return Base64.getEncoder().encodeToString(java.util.Arrays.copyOf(out, n))
                    .replace('+', '*').replace('/', '-').replace('=', '_');
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String hmac(String key, String identifier, long sdkAppId, long time, long expire) {
        String content = "TLS.identifier:" + identifier + "\nTLS.sdkappid:" + sdkAppId + "\nTLS.time:" + time
                + "\nTLS.expire:" + expire + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Accepts a sig only if the linked backend's key for the app signed it for this identifier and it has not
     * expired; returns the unix time at which it expires.
     */
    long verify(String identifier, String sig, long sdkAppId) throws Failure {
        Link l = link;
        String key = l == null ? null : l.secretKey(sdkAppId);
        if (key == null) {
            throw new Failure(ERR_SIG_INVALID, "no key for sdkappid " + sdkAppId);
        }
        JSONObject doc;
        try {
            Inflater inflater = new Inflater();
            inflater.setInput(Base64.getDecoder().decode(sig.replace('*', '+').replace('-', '/').replace('_', '=')));
            byte[] out = new byte[4096];
            int n = inflater.inflate(out);
            inflater.end();
            doc = new JSONObject(new String(out, 0, n, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new Failure(ERR_SIG_INVALID, "userSig cannot be read");
        }
        long time = doc.optLong("TLS.time");
        long expire = doc.optLong("TLS.expire");
        if (!identifier.equals(doc.optString("TLS.identifier")) || doc.optLong("TLS.sdkappid") != sdkAppId
                || !hmac(key, identifier, sdkAppId, time, expire).equals(doc.optString("TLS.sig"))) {
            throw new Failure(ERR_SIG_INVALID, "userSig does not match");
        }
        if (time + expire < System.currentTimeMillis() / 1000) {
            throw new Failure(ERR_SIG_EXPIRED, "userSig expired");
        }
        return time + expire;
    }

    // ---- sessions and profiles ----

    /** Logs the endpoint in with a valid sig; another endpoint logged in under the same identifier is kicked. */
    synchronized void login(String identifier, String sig, long sdkAppId, Endpoint endpoint) throws Failure {
        sigExpiry.put(identifier, verify(identifier, sig, sdkAppId));
        Endpoint old = sessions.put(identifier, endpoint);
        if (old != null && old != endpoint) {
            old.kicked();
        }
        if (!profiles.containsKey(identifier)) {
            profiles.put(identifier, new String[]{identifier, ""});
        }
    }

    synchronized void logout(String identifier, Endpoint endpoint) {
        if (sessions.get(identifier) == endpoint) {
            sessions.remove(identifier);
        }
    }

    /** Sets a user's nick name and face URL; null leaves a value unchanged. */
    public synchronized void setProfile(String identifier, String nickName, String faceUrl) {
        String[] p = profiles.get(identifier);
        if (p == null) {
            p = new String[]{identifier, ""};
            profiles.put(identifier, p);
        }
        if (nickName != null) {
            p[0] = nickName;
        }
        if (faceUrl != null) {
            p[1] = faceUrl;
        }
    }

    synchronized TIMUserProfile profile(String identifier) {
        Link l = link;
        String[] p = l != null && l.profile(identifier) != null ? l.profile(identifier) : profiles.get(identifier);
        return p == null ? new TIMUserProfile(identifier, identifier, "")
                : new TIMUserProfile(identifier, p[0], p[1]);
    }

    // ---- messages ----

    private static String key(TIMConversationType type, String user, String peer) {
        if (type == TIMConversationType.C2C) {
            return user.compareTo(peer) < 0 ? "c2c:" + user + ":" + peer : "c2c:" + peer + ":" + user;
        }
        return type + ":" + peer;
    }

    /**
     * Stores a message from sender to the conversation (type, peer), uploads its files, stamps
     * it and hands a copy to every other online member. Returns the stamped message.
     */
    public TIMMessage send(String sender, TIMConversationType type, String peer, TIMMessage message) throws Failure {
        if (sender == null || peer == null || type == null || message == null || message.getElementCount() == 0) {
            throw new Failure(ERR_INVALID_PARAMETERS, "invalid parameters");
        }
        List<String> receivers = new ArrayList<>();
        Link l = type == TIMConversationType.Group ? link : null;
        Endpoint expired = null;
        synchronized (this) {
            // An expired sig is noticed only when its owner sends, and only then is the endpoint
            // told through sigExpired. The SDK's user-status listener reports expiry to a client
            // without waiting for it to send.
            Long expiry = sigExpiry.get(sender);
            if (expiry != null && expiry < System.currentTimeMillis() / 1000) {
                expired = sessions.remove(sender);
                sigExpiry.remove(sender);
            }
        }
        if (expired != null) {
            expired.sigExpired();
            throw new Failure(ERR_SIG_EXPIRED, "userSig expired");
        }
        synchronized (this) {
            if (type == TIMConversationType.Group) {
                receivers.addAll(l != null ? l.members(peer) : group(peer).members);
                if (!receivers.contains(sender)) {
                    throw new Failure(ERR_NOT_GROUP_MEMBER, "not a member of group " + peer);
                }
            } else if (type == TIMConversationType.C2C) {
                receivers.add(peer);
            } else {
                throw new Failure(ERR_INVALID_PARAMETERS, "cannot send to " + type);
            }
        }
        for (int i = 0; i < message.getElementCount(); i++) {
            message.getElement(i).upload(this);
        }
        List<Endpoint> targets = new ArrayList<>();
        List<TIMMessage> copies = new ArrayList<>();
        synchronized (this) {
            long now = System.currentTimeMillis();
            lastUniqueId = Math.max(lastUniqueId + 1, now * 1000);
            message.stamp(sender, now / 1000, lastUniqueId, ++seq, type, peer);
            String k = key(type, sender, peer);
            List<TIMMessage> list = conversations.get(k);
            if (list == null) {
                list = new ArrayList<>();
                conversations.put(k, list);
            }
            list.add(message);
            markRead(sender, type, peer, seq);
            for (String r : receivers) {
                Endpoint e = sessions.get(r);
                if (!r.equals(sender) && e != null) {
                    targets.add(e);
                    copies.add(message.copyFor(type == TIMConversationType.C2C ? sender : peer));
                }
            }
        }
        if (l != null) {
            List<Map<String, Object>> elements = new ArrayList<>();
            for (int i = 0; i < message.getElementCount(); i++) {
                Map<String, Object> element = new HashMap<>();
                element.put("type", message.getElement(i).getType().name());
                message.getElement(i).describe(element);
                elements.add(element);
            }
            l.keep(peer, sender, message.timestamp() * 1000, elements);
        }
        for (int i = 0; i < targets.size(); i++) {
            targets.get(i).receive(copies.get(i));
        }
        return message;
    }

    /** All stored messages of a conversation seen from user, oldest first. */
    public synchronized List<TIMMessage> getMessages(String user, TIMConversationType type, String peer) {
        List<TIMMessage> list = conversations.get(key(type, user, peer));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    synchronized long unread(String user, TIMConversationType type, String peer) {
        if (link != null && type == TIMConversationType.Group) {
            return link.unread(user, peer);
        }
        List<TIMMessage> list = conversations.get(key(type, user, peer));
        if (list == null) {
            return 0;
        }
        Map<String, Long> marks = readSeq.get(user);
        Long mark = marks == null ? null : marks.get(key(type, user, peer));
        long read = mark == null ? 0 : mark;
        long n = 0;
        for (TIMMessage m : list) {
            if (m.seq > read && !user.equals(m.getSender())) {
                n++;
            }
        }
        return n;
    }

    /** Marks the conversation read up to the message with the given sequence, or all if seq < 0. */
    synchronized void markRead(String user, TIMConversationType type, String peer, long upTo) {
        if (link != null && type == TIMConversationType.Group) {
            link.markRead(user, peer);
            return;
        }
        String k = key(type, user, peer);
        if (upTo < 0) {
            List<TIMMessage> list = conversations.get(k);
            upTo = list == null || list.isEmpty() ? 0 : list.get(list.size() - 1).seq;
        }
        Map<String, Long> marks = readSeq.get(user);
        if (marks == null) {
            marks = new HashMap<>();
            readSeq.put(user, marks);
        }
        Long old = marks.get(k);
        if (old == null || old < upTo) {
            marks.put(k, upTo);
        }
    }

    // ---- files ----

    private synchronized File storage() {
        File dir = storageDir != null ? storageDir : new File(System.getProperty("java.io.tmpdir"), "imsdk");
        dir.mkdirs();
        return dir;
    }

    /** Uploads a local file: the server keeps its own copy under a new uuid. */
    Blob upload(String path) throws Failure {
        if (path == null || !new File(path).isFile()) {
            throw new Failure(ERR_FILE_NOT_FOUND, "file not found: " + path);
        }
        String uuid = UUID.randomUUID().toString().replace("-", "");
        File dest = new File(storage(), uuid);
        try {
            copy(new File(path), dest);
        } catch (IOException e) {
            throw new Failure(ERR_FILE_NOT_FOUND, e.toString());
        }
        return new Blob(uuid, dest);
    }

    /** Stores a scaled-down copy of an uploaded image (longest side at most maxSide). */
    Blob thumbnail(Blob original, int maxSide) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original.file.getAbsolutePath(), o);
        int sample = 1;
        while (o.outWidth / (sample * 2) >= maxSide || o.outHeight / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(original.file.getAbsolutePath(), o);
        if (bitmap == null) {
            return original;
        }
        String uuid = UUID.randomUUID().toString().replace("-", "");
        File dest = new File(storage(), uuid);
        try (OutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return original;
        }
        return new Blob(uuid, dest);
    }

    /** The base URL of the uploaded files, served from the storage directory by their uuid. */
    synchronized String fileHost() {
        if (fileHost == null) {
            try {
                fileHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            fileHost.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    File file = new File(storage(), new File(exchange.getRequestURI().getPath()).getName());
                    exchange.sendResponseHeaders(file.isFile() ? 200 : 404, file.isFile() ? file.length() : -1);
                    if (file.isFile()) {
                        try (OutputStream out = exchange.getResponseBody()) {
                            copy(file, out);
                        }
                    }
                    exchange.close();
                }
            });
            fileHost.start();
        }
        return "http://127.0.0.1:" + fileHost.getAddress().getPort() + "/";
    }

    /** Downloads an uploaded file to destPath. */
    static void download(Blob blob, String destPath, TIMValueCallBack<Long> progress, TIMCallBack cb) {
        if (blob == null || destPath == null) {
            fail(cb, new Failure(ERR_INVALID_PARAMETERS, "nothing to download"));
            return;
        }
        try {
            File dest = new File(destPath);
            if (dest.getParentFile() != null) {
                dest.getParentFile().mkdirs();
            }
            // Copies straight from the server's stored file instead of fetching it from its URL,
            // as the SDK would.
            copy(blob.file, dest);
        } catch (IOException e) {
            fail(progress, new Failure(ERR_FILE_NOT_FOUND, e.toString()));
            fail(cb, new Failure(ERR_FILE_NOT_FOUND, e.toString()));
            return;
        }
        succeed(progress, blob.file.length());
        succeed(cb);
    }

    static void url(Blob blob, TIMValueCallBack<String> cb) {
        if (blob == null) {
            fail(cb, new Failure(ERR_FILE_NOT_FOUND, "not uploaded"));
        } else {
            succeed(cb, blob.url());
        }
    }

    private static void copy(File from, File to) throws IOException {
        try (OutputStream out = new FileOutputStream(to)) {
            copy(from, out);
        }
    }

    private static void copy(File from, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(from)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    // ---- groups ----

    private Group group(String groupId) throws Failure {
        Group g = groupId == null ? null : groups.get(groupId);
        if (g == null) {
            throw new Failure(ERR_GROUP_NOT_FOUND, "group not found: " + groupId);
        }
        return g;
    }

    /** Creates a group owned by owner (a member); a null groupId gets a generated one. */
    public synchronized String createGroup(String groupId, String type, String name, String owner) throws Failure {
        if (owner == null || name == null) {
            throw new Failure(ERR_INVALID_PARAMETERS, "invalid parameters");
        }
        if (groupId == null || groupId.isEmpty()) {
            do {
                groupId = "@TGS#" + (++groupCounter);
            } while (groups.containsKey(groupId));
        } else if (groups.containsKey(groupId)) {
            throw new Failure(ERR_GROUP_ID_IN_USE, "group id in use: " + groupId);
        }
        Group g = new Group(groupId, type, name, owner);
        g.members.add(owner);
        groups.put(groupId, g);
        return groupId;
    }

    /** Adds users to a group; the operator must be a member. Result 1 = added, 2 = already in. */
    public List<TIMGroupMemberResult> inviteMembers(String groupId, String operator, List<String> users) throws Failure {
        List<TIMGroupMemberResult> results = new ArrayList<>();
        List<String> added = new ArrayList<>();
        synchronized (this) {
            Group g = group(groupId);
            if (!g.members.contains(operator)) {
                throw new Failure(ERR_NOT_GROUP_MEMBER, "not a member of group " + groupId);
            }
            for (String u : users) {
                boolean isNew = g.members.add(u);
                if (isNew) {
                    added.add(u);
                }
                results.add(new TIMGroupMemberResult(u, isNew ? 1 : 2));
            }
        }
        if (!added.isEmpty()) {
            tips(groupId, TIMGroupTipsType.Join, null);
        }
        return results;
    }

    /** Removes users from a group; only the owner may. Result 1 = removed, 0 = not a member. */
    public List<TIMGroupMemberResult> deleteMembers(String groupId, String operator, List<String> users) throws Failure {
        List<TIMGroupMemberResult> results = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        synchronized (this) {
            Group g = group(groupId);
            if (!g.owner.equals(operator)) {
                throw new Failure(ERR_NO_PERMISSION, "only the owner may remove members");
            }
            for (String u : users) {
                boolean gone = !u.equals(g.owner) && g.members.remove(u);
                if (gone) {
                    removed.add(u);
                }
                results.add(new TIMGroupMemberResult(u, gone ? 1 : 0));
            }
        }
        if (!removed.isEmpty()) {
            tips(groupId, TIMGroupTipsType.Kick, removed);
        }
        return results;
    }

    private void tips(String groupId, TIMGroupTipsType type, List<String> alsoTell) {
        List<Endpoint> targets = new ArrayList<>();
        synchronized (this) {
            LinkedHashSet<String> users = new LinkedHashSet<>(groups.get(groupId).members);
            if (alsoTell != null) {
                users.addAll(alsoTell);
            }
            for (String u : users) {
                Endpoint e = sessions.get(u);
                if (e != null && !targets.contains(e)) {
                    targets.add(e);
                }
            }
        }
        for (Endpoint e : targets) {
            e.groupTips(new TIMGroupTipsElem(type));
        }
    }

    public synchronized List<TIMGroupBaseInfo> groupsOf(String user) {
        List<TIMGroupBaseInfo> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.contains(user)) {
                list.add(new TIMGroupBaseInfo(g.id, g.name, g.type));
            }
        }
        return list;
    }

    synchronized List<TIMGroupMemberInfo> members(String groupId, String user) throws Failure {
        Group g = group(groupId);
        if (!g.members.contains(user)) {
            throw new Failure(ERR_NOT_GROUP_MEMBER, "not a member of group " + groupId);
        }
        List<TIMGroupMemberInfo> list = new ArrayList<>();
        for (String m : g.members) {
            list.add(new TIMGroupMemberInfo(m));
        }
        return list;
    }
}
