/* Stand-in for the portal's family-account services, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The portal's family accounts (main app and the member pickers): the user's
 * family members, the fixed relations, finding a member's account by phone or ID number or by the
 * social-security card, adding a member (making an account for one without), switching the login
 * to a member's card and back, and the member's real-name code. State: "families" (seed
 * seed/account.json: familyId, fromUserId, toUserId, relationId, honorific) and, in the master
 * user, "currentCardId" (the card the session acts on).
 */
public final class FamilyServices {

    static final String[][] RELATIONS = {
            // relationId, relationName, relationType, fromHonorific, toHonorific
            {"R01", "父母", "1", "父亲", "子女"}, {"R02", "父母", "1", "母亲", "子女"},
            {"R03", "子女", "2", "儿子", "父亲"}, {"R04", "子女", "2", "女儿", "母亲"},
            {"R05", "配偶", "3", "配偶", "配偶"}, {"R06", "其他", "4", "亲属", "亲属"}};

    private FamilyServices() {
    }

    public static void addTo(PortalBackend portal) {
        if (!portal.data.has("families")) {
            portal.data.add("families", StubServer.seed("account").getAsJsonObject().getAsJsonArray("families"));
        }
        portal.add("portal.family.getFamily", c -> {
            JsonObject master = master(c.portal, c.requireUser());
            JsonArray out = new JsonArray();
            for (JsonElement e : c.portal.table("families")) {
                JsonObject f = e.getAsJsonObject();
                if (!AccountServices.id(master).equals(AccountServices.str(f, "fromUserId"))) continue;
                JsonObject member = c.portal.userById(AccountServices.str(f, "toUserId"));
                if (member == null) continue;
                out.add(familyVO(f, member));
            }
            return out;
        });
        portal.add("portal.family.getListFixedReleation", c -> {
            JsonObject out = new JsonObject();
            JsonArray groups = new JsonArray();
            for (String name : new String[]{"父母", "子女", "配偶", "其他"}) {
                JsonObject group = new JsonObject();
                group.addProperty("relationName", name);
                JsonArray list = new JsonArray();
                for (String[] r : RELATIONS) {
                    if (r[1].equals(name)) list.add(relation(r));
                }
                group.add("lstFamilyRelation", list);
                groups.add(group);
            }
            out.add("lstFamilyRelationElement", groups);
            return out;
        });
        portal.add("portal.app.getCardNoByPhoneIdNo", c -> {
            c.requireUser();
            JsonObject member = AccountServices.findByPhone(c.portal, c.str("phone"));
            if (member == null) member = AccountServices.findByIdNo(c.portal, c.str("idNo"));
            JsonArray cards = new JsonArray();
            if (member != null) cards.add(AccountServices.medicalCard(member));
            JsonObject out = new JsonObject();
            out.add("lstCard", cards);
            return out;
        });
        portal.add("portal.app.querySSCard", c -> {
            c.requireUser();
            String idCard = c.str("idCard", "");
            if (idCard.length() < 8) throw new PortalBackend.Failure("300001", "身份证号不正确");
            JsonObject entity = new JsonObject();
            entity.addProperty("userName", c.str("name", ""));
            entity.addProperty("idCard", idCard);
            JsonObject existing = AccountServices.findByIdNo(c.portal, idCard);
            entity.addProperty("ssCard", existing != null ? AccountServices.str(existing, "cardNo") : "A" + idCard.substring(idCard.length() - 8));
            JsonArray list = new JsonArray();
            list.add(entity);
            JsonObject out = new JsonObject();
            out.add("entity", list);
            return out;
        });
        portal.add("portal.family.addFamily", c -> {
            JsonObject master = master(c.portal, c.requireUser());
            String idNo = c.str("idNo", "");
            if (idNo.equals(AccountServices.str(master, "idNo"))) throw new PortalBackend.Failure("300002", "不能添加自己为家庭成员");
            JsonObject member = AccountServices.findByIdNo(c.portal, idNo);
            if (member == null && idNo.contains("*")) {
                // a member found by phone comes back with the ID number masked, as it was shown
                for (JsonElement e : c.portal.table("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (AccountServices.mask(AccountServices.str(u, "idNo")).equals(idNo) && AccountServices.str(u, "name").equals(c.str("name"))) member = u;
                }
                if (member == null) throw new PortalBackend.Failure("300008", "没有找到该账户");
            }
            if (member == null) {
                member = new JsonObject();
                member.addProperty("id", String.valueOf(1000 + c.portal.table("users").size() + 1 + (int) (System.nanoTime() % 1000) * 10));
                member.addProperty("name", c.str("name", ""));
                member.addProperty("idNo", idNo);
                member.addProperty("cardNo", c.str("cardNo", ""));
                member.addProperty("sex", idNo.length() == 18 && (idNo.charAt(16) - '0') % 2 == 0 ? "2" : "1");
                member.addProperty("certLevel", "01");
                member.addProperty("balance", "0.00");
                c.portal.table("users").add(member);
            } else if (!AccountServices.str(member, "name").equals(c.str("name", AccountServices.str(member, "name")))) {
                throw new PortalBackend.Failure("300003", "姓名与身份证号不符");
            }
            for (JsonElement e : c.portal.table("families")) {
                JsonObject f = e.getAsJsonObject();
                if (AccountServices.str(f, "fromUserId").equals(AccountServices.id(master)) && AccountServices.str(f, "toUserId").equals(AccountServices.id(member))) {
                    throw new PortalBackend.Failure("300004", "该成员已在您的家庭中");
                }
            }
            String[] relation = relation(c.str("relationId"));
            JsonObject f = new JsonObject();
            f.addProperty("familyId", "F" + (c.portal.table("families").size() + 1) + "_" + AccountServices.id(member));
            f.addProperty("fromUserId", AccountServices.id(master));
            f.addProperty("toUserId", AccountServices.id(member));
            f.addProperty("relationId", relation[0]);
            f.addProperty("honorific", relation[3]);
            c.portal.table("families").add(f);
            return null;
        });
        portal.add("portal.family.switchFamily", c -> {
            JsonObject user = c.requireUser();
            JsonObject master = master(c.portal, user);
            String to = c.str("toMediacalCardId", "");
            if (!to.equals(AccountServices.id(master)) && family(c.portal, master, to) == null) {
                throw new PortalBackend.Failure("300005", "该卡不是您的家庭成员");
            }
            master.addProperty("currentCardId", to);
            return null;
        });
        portal.add("portal.family.certifyId", c -> {
            JsonObject master = master(c.portal, c.requireUser());
            JsonObject f = null;
            for (JsonElement e : c.portal.table("families")) {
                if (AccountServices.str(e.getAsJsonObject(), "familyId").equals(c.str("familyId"))) f = e.getAsJsonObject();
            }
            if (f == null || !AccountServices.str(f, "fromUserId").equals(AccountServices.id(master))) {
                throw new PortalBackend.Failure("300006", "没有找到该家庭成员");
            }
            // certified (certBankNo) only when portal.sms.confirmdVerifyCode confirms the code sent here
            f.addProperty("askBankNo", c.str("bankCardNo"));
            f.addProperty("certPhone", c.str("mobilePhone"));
            AccountServices.sendSmsTo(c.str("mobilePhone"));
            return null;
        });
    }

    /** The master account of a session (the switch only changes the card it acts on). */
    static JsonObject master(PortalBackend portal, JsonObject user) {
        return user;
    }

    /** The master's family link whose real-name code (portal.family.certifyId) went to this phone, or null. */
    static JsonObject certifying(PortalBackend portal, JsonObject master, String phone) {
        for (JsonElement e : portal.table("families")) {
            JsonObject f = e.getAsJsonObject();
            if (AccountServices.str(f, "fromUserId").equals(AccountServices.id(master)) && AccountServices.str(f, "certPhone").equals(phone)) return f;
        }
        return null;
    }

    static JsonObject family(PortalBackend portal, JsonObject master, String memberId) {
        for (JsonElement e : portal.table("families")) {
            JsonObject f = e.getAsJsonObject();
            if (AccountServices.str(f, "fromUserId").equals(AccountServices.id(master)) && AccountServices.str(f, "toUserId").equals(memberId)) return f;
        }
        return null;
    }

    /** The Family of a link, as the app reads it. */
    static JsonObject familyDto(JsonObject f, JsonObject member) {
        JsonObject family = new JsonObject();
        family.addProperty("familyId", AccountServices.str(f, "familyId"));
        family.addProperty("fromUserId", Long.parseLong(AccountServices.str(f, "fromUserId")));
        family.addProperty("toUserId", Long.parseLong(AccountServices.str(f, "toUserId")));
        family.addProperty("toUserName", AccountServices.str(member, "name"));
        family.addProperty("relationId", AccountServices.str(f, "relationId"));
        family.addProperty("linkState", "1");
        family.addProperty("relationCertLevel", f.has("certBankNo") ? "03" : AccountServices.str(member, "certLevel"));
        return family;
    }

    static JsonObject familyVO(JsonObject f, JsonObject member) {
        JsonObject vo = new JsonObject();
        vo.addProperty("enableSwitch", true);
        vo.add("family", familyDto(f, member));
        vo.add("medicalCardDTO", AccountServices.medicalCard(member));
        vo.add("familyRelation", relation(relation(AccountServices.str(f, "relationId"))));
        vo.addProperty("honorific", AccountServices.str(f, "honorific"));
        return vo;
    }

    static String[] relation(String id) {
        for (String[] r : RELATIONS) {
            if (r[0].equals(id)) return r;
        }
        throw new PortalBackend.Failure("300007", "关系不正确");
    }

    static JsonObject relation(String[] r) {
        JsonObject o = new JsonObject();
        o.addProperty("relationId", r[0]);
        o.addProperty("relationName", r[1]);
        o.addProperty("relationType", r[2]);
        o.addProperty("fromHonorific", r[3]);
        o.addProperty("fromHonorificCode", r[0] + "F");
        o.addProperty("toHonorific", r[4]);
        o.addProperty("toHonorificCode", r[0] + "T");
        o.addProperty("isRecommend", "0");
        return o;
    }
}
