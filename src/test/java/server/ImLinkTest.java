package server;

import com.melrivo.app.utils.ImHelper;
import com.tencent.imsdk.LocalImServer;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The user sig stays in force: IM refuses one past its 7 days or made for another identifier, and ends a session whose sig ran out. */
@RunWith(RobolectricTestRunner.class)
public class ImLinkTest {

    @Before
    public void setUp() throws Exception {
        server().reset();
    }

    private static int login(String identifier, String sig) throws InterruptedException {
        AtomicInteger code = new AtomicInteger(-1);
        ImHelper.getInstance().login(identifier, sig, new TIMCallBack() {
            @Override
            public void onError(int c, String desc) {
                code.set(c);
            }

            @Override
            public void onSuccess() {
                code.set(0);
            }
        });
        waitUntil(() -> code.get() != -1);
        return code.get();
    }

    @Test
    public void refusesAnExpiredSigOrAnotherUsersSig() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        assertEquals(LocalImServer.ERR_SIG_EXPIRED, login("melrivo_1", ImLink.userSig("melrivo_1", now - ImLink.SIG_EXPIRE_SECONDS - 60)));
        assertEquals(LocalImServer.ERR_SIG_INVALID, login("melrivo_1", ImLink.userSig("melrivo_2", now)));
        assertNull(TIMManager.getInstance().getLoginUser());
        assertEquals(0, login("melrivo_1", ImLink.userSig("melrivo_1", now - ImLink.SIG_EXPIRE_SECONDS + 60)));
    }

    @Test
    public void aSessionWhoseSigRunsOutCannotSendAndIsLoggedOut() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        assertEquals(0, login("melrivo_1", ImLink.userSig("melrivo_1", now - ImLink.SIG_EXPIRE_SECONDS + 1)));
        Thread.sleep(2500);
        AtomicInteger code = new AtomicInteger(-1);
        ImHelper.getInstance().sendMessageText("还在吗", TIMManager.getInstance().getConversation(TIMConversationType.Group, "@TGS#melrivo_g1"),
                new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int c, String desc) {
                        code.set(c);
                    }

                    @Override
                    public void onSuccess(TIMMessage message) {
                        code.set(0);
                    }
                });
        waitUntil(() -> code.get() != -1);
        assertEquals(LocalImServer.ERR_SIG_EXPIRED, code.get());
        assertNull(TIMManager.getInstance().getLoginUser());
    }
}
