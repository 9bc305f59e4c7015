package ltserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static ltserver.StandInServer.Fail;
import static ltserver.StandInServer.Req;
import static ltserver.StandInServer.obj;

/**
 * Users by phone and SMS code, user id and passport. A request names its user by user_id and
 * passport (RequestParamsHelper's base params); with user_id 0 it is the device's own account, known
 * by android_id, imei, mac or tmpsign.
 */
class Accounts {

    /** Digits of an SMS code. */
    static final int CODE_LENGTH = 4;
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;

    static class User {
        int id;
        String phone = "";
        String passport = "";
        String nickname = "";
        String icon = "";
        String openid = "";
        String password = "";
        long created;
    }

    private static class Code {
        String code;
        long time;
    }

    private final StandInServer mServer;
    private final Random mRandom = new Random();
    private final Map<Integer, User> mUsers = new HashMap<>();
    private final Map<String, User> mByDevice = new HashMap<>();
    private final Map<String, Code> mCodes = new HashMap<>();
    private final List<String> mFeedback = new ArrayList<>();
    private int mNextId = 10001;

    Accounts(StandInServer server) {
        mServer = server;
    }

    void routes() {
        mServer.enc("/api/sendcode", r -> {
            sendCode(r.s("phone"));
            return null;
        });
        mServer.enc("/api/bindmobile", r -> info(bindMobile(r), true));
        mServer.enc("/api/getopenid", r -> info(user(r), !r.s("passport").isEmpty()));

        // account host: plain form fields, plain JSON
        mServer.plain("/user/keyboard/login/weixin.do", r -> {
            if (r.s("code").isEmpty()) {
                throw new Fail(400, "微信授权失败");
            }
            String openid = "wx" + Integer.toHexString(r.s("code").hashCode());
            User u = find(x -> x.openid.equals(openid));
            if (u == null) {
                u = create();
                u.openid = openid;
                u.nickname = "微信用户" + u.id;
            }
            return info(u, true);
        });
        mServer.plain("/user/keyboard/register/sendSMS.do", r -> {
            sendCode(r.s("phone"));
            return null;
        });
        mServer.plain("/user/keyboard/bind/phone/sendSMS.do", r -> {
            sendCode(r.s("phone"));
            return null;
        });
        mServer.plain("/user/keyboard/register/phone.do", r -> {
            checkCode(r.s("phone"), r.s("vcode"));
            if (find(x -> x.phone.equals(r.s("phone"))) != null) {
                throw new Fail(400, "该手机号已注册");
            }
            User u = create();
            u.phone = r.s("phone");
            u.password = r.s("username");
            u.nickname = masked(u.phone);
            return info(u, true);
        });
        mServer.plain("/user/keyboard/update/info.do", r -> {
            User u = signedIn(r);
            if (!r.s("nickname").isEmpty()) {
                u.nickname = r.s("nickname");
            }
            if (!r.s("icon_url").isEmpty()) {
                u.icon = r.s("icon_url");
            }
            return info(u, false);
        });
        mServer.plain("/user/keyboard/bind/weixin.do", r -> {
            User u = signedIn(r);
            u.openid = "wx" + Integer.toHexString(r.s("code").hashCode());
            return null;
        });
        mServer.plain("/user/keyboard/bind/phone.do", r -> {
            User u = signedIn(r);
            checkCode(r.s("phone"), r.s("vcode"));
            User other = find(x -> x.phone.equals(r.s("phone")));
            if (other != null && other != u) {
                throw new Fail(400, "该手机号已绑定其他账号");
            }
            u.phone = r.s("phone");
            return null;
        });
        mServer.enc("/api/feed", r -> {
            if (r.s("content").isEmpty()) {
                throw new Fail(400, "请填写反馈内容");
            }
            mFeedback.add(user(r).id + " [" + r.s("contact_type") + " " + r.s("contact") + "] " + r.s("content")
                    + " " + r.s("img1") + " " + r.s("img2") + " " + r.s("img3"));
            StandInServer.log("feedback: " + mFeedback.get(mFeedback.size() - 1));
            return null;
        });
    }

    /** The feedback received last, as the log prints it, or null. */
    String lastFeedback() {
        return mFeedback.isEmpty() ? null : mFeedback.get(mFeedback.size() - 1);
    }

    /**
     * The user a request speaks for: with a passport, the user_id it belongs to (a passport that
     * does not match is refused with 1003, log in again); without one, the device's guest account.
     */
    User user(Req r) throws Fail {
        String passport = r.s("passport");
        if (!passport.isEmpty()) {
            User u = mUsers.get(r.i("user_id"));
            if (u == null || !passport.equals(u.passport)) {
                throw new Fail(1003, "登录已失效，请重新登录");
            }
            return u;
        }
        String device = firstOf(r, "android_id", "imei", "mac", "tmpsign");
        User u = mByDevice.get(device);
        if (u == null) {
            u = create();
            u.nickname = "游客" + u.id;
            mByDevice.put(device, u);
        }
        return u;
    }

    /** Like user(), but only for a signed-in user (plain user_id and passport fields). */
    private User signedIn(Req r) throws Fail {
        if (r.s("passport").isEmpty()) {
            throw new Fail(1003, "请先登录");
        }
        return user(r);
    }

    User byId(int id) {
        return mUsers.get(id);
    }

    String codeFor(String phone) {
        Code c = mCodes.get(phone);
        return c == null ? null : c.code;
    }

    private void sendCode(String phone) throws Fail {
        checkPhone(phone);
        Code c = new Code();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(mRandom.nextInt(10));
        }
        c.code = sb.toString();
        c.time = System.currentTimeMillis();
        mCodes.put(phone, c);
        StandInServer.log("SMS code for " + phone + ": " + c.code);
    }

    private void checkCode(String phone, String code) throws Fail {
        checkPhone(phone);
        Code c = mCodes.get(phone);
        if (c == null || !c.code.equals(code)) {
            throw new Fail(400, "验证码错误");
        }
        if (System.currentTimeMillis() - c.time > CODE_LIFE_MS) {
            throw new Fail(400, "验证码已过期，请重新获取");
        }
        mCodes.remove(phone);
    }

    private static void checkPhone(String phone) throws Fail {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号码格式不正确");
        }
    }

    /**
     * Phone login: the code must be the one sent to that phone. The phone's user logs in; a new
     * phone takes over the guest account (its coins) of the device, which then gets a new guest.
     */
    private User bindMobile(Req r) throws Fail {
        String phone = r.s("phone");
        checkCode(phone, r.s("code"));
        User u = find(x -> x.phone.equals(phone));
        if (u == null) {
            User current;
            try {
                current = user(r);
            } catch (Fail stale) {              // an old passport does not stop a new login
                r.p.remove("passport");
                current = user(r);
            }
            u = current.phone.isEmpty() ? current : create();
            mByDevice.values().remove(u);
            u.phone = phone;
            u.nickname = masked(phone);
        }
        u.passport = UUID.randomUUID().toString().replace("-", "");
        StandInServer.log("user " + u.id + " logged in by " + phone);
        return u;
    }

    private Map<String, Object> info(User u, boolean withPassport) {
        if (withPassport && u.passport.isEmpty()) {
            u.passport = UUID.randomUUID().toString().replace("-", "");
        }
        return obj("user_id", u.id, "passport", withPassport ? u.passport : null, "nickname", u.nickname,
                "username", u.phone, "true_user_id", String.valueOf(u.id), "created", u.created,
                "isPhoneBind", u.phone.isEmpty() ? 0 : 1, "isWxBind", u.openid.isEmpty() ? 0 : 1,
                "phone", u.phone, "icon_url", u.icon);
    }

    private User create() {
        User u = new User();
        u.id = mNextId++;
        u.created = System.currentTimeMillis() / 1000;
        mUsers.put(u.id, u);
        return u;
    }

    private interface Match {
        boolean is(User u);
    }

    private User find(Match m) {
        for (User u : mUsers.values()) {
            if (m.is(u)) {
                return u;
            }
        }
        return null;
    }

    static String firstOf(Req r, String... keys) {
        for (String k : keys) {
            if (!r.s(k).isEmpty()) {
                return r.s(k);
            }
        }
        return "unknown-device";
    }

    private static String masked(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
