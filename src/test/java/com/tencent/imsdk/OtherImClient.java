package com.tencent.imsdk;

import com.melrivo.app.api.LoginApiImpl;

import java.util.ArrayList;
import java.util.List;

/** Another member's IM client in the same JVM, for tests that need one: logs in with its login's sig, sends text, keeps what it receives. */
public final class OtherImClient implements LocalImServer.Endpoint {

    public final List<TIMMessage> received = new ArrayList<>();
    public volatile boolean kicked;
    private final String identifier;

    /** Logs the seed account in to the server (password 123456), then to IM with the answer's user_str and user_sig. */
    public OtherImClient(String loginName, int roleType) throws LocalImServer.Failure {
        com.melrivo.app.bean.UserInfoBean.DataDetailRespons user =
                new LoginApiImpl().loginByPwd(loginName, "123456", roleType).blockingFirst().getData().getData();
        identifier = user.getUser_str();
        LocalImServer.getInstance().login(identifier, user.getUser_sig(), 1400286143, this);
    }

    public TIMMessage sendText(String imGroupId, String text) throws LocalImServer.Failure {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return send(imGroupId, elem);
    }

    public TIMMessage send(String imGroupId, TIMElem elem) throws LocalImServer.Failure {
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return LocalImServer.getInstance().send(identifier, TIMConversationType.Group, imGroupId, message);
    }

    public void logout() {
        LocalImServer.getInstance().logout(identifier, this);
    }

    /** The texts received so far. */
    public synchronized List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (TIMMessage m : received) {
            texts.add(((TIMTextElem) m.getElement(0)).getText());
        }
        return texts;
    }

    @Override
    public synchronized void receive(TIMMessage message) {
        received.add(message);
    }

    @Override
    public void kicked() {
        kicked = true;
    }

    @Override
    public void sigExpired() {
        kicked = true;
    }

    @Override
    public void groupTips(TIMGroupTipsElem tips) {
    }
}
