/*
 * Part of the stand-in backend (see StubServer): the doctor's own profile and wallet — introduction, good-at,
 * name and head photo, balance, bills, withdrawal (last account, banks, SMS code, the withdrawal itself),
 * password change and the call log (the user statistics are in DetectionRoutes).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.BookingRoutes.MINUTES;
import static stubserver.BookingRoutes.amount;
import static stubserver.BookingRoutes.fileUrl;
import static stubserver.BookingRoutes.me;
import static stubserver.BookingRoutes.notLoggedIn;
import static stubserver.BookingRoutes.page;
import static stubserver.BookingRoutes.rows;
import static stubserver.BookingRoutes.text;
import static stubserver.StubServer.error;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

final class UserRoutes {
    private UserRoutes() {
    }

    static void install(StubServer s) throws Exception {
        Map<String, String> illnesses = AccountRoutes.catalogue("ill");

        s.route("api/api_save_introduce", r -> {
            JSONObject d = me(s, r, "doctor_id");
            if (d == null) return notLoggedIn();
            String introduce = r.json.optString("introduce");
            if (introduce.length() > 500) return error("1", "个人简介不能超过500字");
            d.put("introduce", introduce);
            return ok();
        });
        s.route("api/saveGoodDescribe", r -> {
            JSONObject d = me(s, r, "doctor_id");
            if (d == null) return notLoggedIn();
            String describe = r.json.optString("good_describe");
            if (describe.length() > 200) return error("1", "擅长描述不能超过200字");
            JSONArray names = new JSONArray();
            List<String> ids = new ArrayList<>();
            for (String id : r.json.optString("illness_id").split(",")) {
                id = id.trim();
                if (id.isEmpty() || ids.contains(id)) continue;
                if (!illnesses.containsKey(id)) return error("1", "未知的病症：" + id);
                ids.add(id);
                names.put(illnesses.get(id));
            }
            d.put("goodDescribe", describe);
            d.put("illnessId", String.join(",", ids));
            d.put("illList", names);
            return ok();
        });
        s.route("api/save_name_image", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            String value = r.json.optString("columnValue").trim();
            switch (r.json.optString("columnName")) {
                case "head_pic":
                    if (s.find("uploads", "fileName", value) == null) return error("1", "图片不存在");
                    d.put("headPic", fileUrl(r, value));
                    return ok();
                case "doct_name":
                    if (value.isEmpty()) return error("1", "姓名不能为空");
                    d.put("doctorName", value);
                    return ok();
                default:
                    return error("1", "不能修改该项：" + r.json.optString("columnName"));
            }
        });

        s.route("api/get_user_center_balance", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            BigDecimal available = amount(d.optString("availableMoney"));
            BigDecimal locked = BigDecimal.ZERO;
            for (JSONObject o : rows(s, "orders", d)) {
                if (o.optInt("dealStatus") < 2) locked = locked.add(amount(o.optString("price")));
            }
            String phone = d.optString("phone");
            JSONObject last = lastWithdrawal(s, d);
            String account = last == null ? "" : last.optString("accountNum");
            return ok().put("totalMoney", text(available.add(locked))).put("availableMoney", text(available))
                    .put("lockMoney", text(locked))
                    .put("minTransferMoney", s.data.getJSONObject("walletRules").optString("minTransferMoney"))
                    .put("tel3", head(phone, 3)).put("tel4", tail(phone, 4))
                    .put("bankAccount3", head(account, 3)).put("bankAccount4", tail(account, 4));
        });
        s.route("api/get_bill_detail", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            List<JSONObject> list = rows(s, "bills", d);
            list.sort((a, b) -> b.optString("billTime").compareTo(a.optString("billTime")));
            int pageNo = Math.max(1, Integer.parseInt(r.json.optString("pageNo", "1")));
            int pageSize = Integer.parseInt(r.json.optString("pageSize", "20"));
            JSONArray bills = new JSONArray();
            for (JSONObject b : page(list, pageNo, pageSize)) {
                long ms = LocalDateTime.parse(b.getString("billTime"), MINUTES).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                bills.put(obj("billTime", String.valueOf(ms), "billName", b.optString("billName"),
                        "statusType", b.optString("statusType"), "money", b.optString("money")));
            }
            boolean more = pageSize > 0 && pageNo * pageSize < list.size();
            return ok().put("hasNextPage", more ? "1" : "0").put("billList", bills);
        });
        s.route("api/findLastDrawMoneyInfo", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            JSONObject last = lastWithdrawal(s, d);
            JSONObject rules = s.data.getJSONObject("walletRules");
            JSONObject reply = ok();
            for (String key : new String[]{"accountName", "accountNum", "bankCode", "bankName"}) {
                reply.put(key, last == null ? "" : last.optString(key));
            }
            return reply.put("telephone", last == null ? d.optString("phone") : last.optString("telephone"))
                    .put("minTransferMoney", rules.optString("minTransferMoney"))
                    .put("serviceFee", rules.optString("serviceFee")).put("bankList", s.table("banks"));
        });
        s.route("api/phone_check_code", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            String phone = r.json.optString("telephone").trim();
            if (!phone.matches("1\\d{10}")) return error("1", "手机号格式不正确");
            s.newSmsCode(phone);
            return ok();
        });
        s.route("api/draw_money", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            String phone = r.json.optString("telephone").trim();
            String accountName = r.json.optString("accountName").trim();
            String accountNum = r.json.optString("accountNum").replace(" ", "");
            JSONObject bank = s.find("banks", "bankCode", r.json.optString("bankCode"));
            String money = r.json.optString("money").trim();
            if (!r.json.optString("checkCode").trim().equals(s.smsCode(phone))) return error("2", "验证码错误");
            if (accountName.isEmpty() || !accountNum.matches("\\d{12,19}")) return error("1", "收款账户不正确");
            if (bank == null) return error("1", "请选择开户银行");
            if (!money.matches("\\d+(\\.\\d{1,2})?")) return error("1", "提现金额不正确");
            BigDecimal amount = new BigDecimal(money);
            BigDecimal min = amount(s.data.getJSONObject("walletRules").optString("minTransferMoney"));
            BigDecimal available = amount(d.optString("availableMoney"));
            if (amount.compareTo(min) < 0) return error("1", "提现金额不低于" + text(min) + "元");
            if (amount.compareTo(available) > 0) return error("1", "提现金额大于可提现余额");
            String now = LocalDateTime.now().format(MINUTES);
            d.put("availableMoney", text(available.subtract(amount)));
            s.table("withdrawals").put(obj("doctorId", d.getString("doctorId"), "accountName", accountName,
                    "accountNum", accountNum, "bankCode", bank.getString("bankCode"), "bankName", bank.getString("bankName"),
                    "telephone", phone, "money", text(amount), "time", now));
            s.table("bills").put(obj("doctorId", d.getString("doctorId"), "billTime", now,
                    "billName", "提现（" + bank.getString("bankName") + " 尾号" + tail(accountNum, 4) + "）",
                    "statusType", "1", "money", "-" + text(amount)));
            return ok();
        });

        s.route("api/update_password", r -> {
            JSONObject d = me(s, r, "doctorId");
            if (d == null) return notLoggedIn();
            if (!d.optString("password").equals(r.json.optString("oldPass"))) return obj("errorCode", 1, "errorMsg", "原密码错误");
            if (r.json.optString("newPass").length() < 6) return obj("errorCode", 2, "errorMsg", "新密码至少6位");
            d.put("password", r.json.optString("newPass"));
            return ok();
        });
        s.route("api/video_call_logs", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            JSONArray logs = r.json.optJSONArray("data");
            for (int i = 0; logs != null && i < logs.length(); i++) {
                JSONObject log = new JSONObject(logs.getJSONObject(i).toString());
                s.table("callLogs").put(log.put("doctorId", d.getString("doctorId")));
            }
            return ok();
        });
    }

    private static JSONObject lastWithdrawal(StubServer s, JSONObject d) {
        JSONObject last = null;
        for (JSONObject w : rows(s, "withdrawals", d)) {
            if (last == null || w.optString("time").compareTo(last.optString("time")) >= 0) last = w;
        }
        return last;
    }

    private static String head(String text, int n) {
        return text.length() <= n ? text : text.substring(0, n);
    }

    private static String tail(String text, int n) {
        return text.length() <= n ? text : text.substring(text.length() - n);
    }
}
