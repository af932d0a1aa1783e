/*
 * Part of the stand-in backend (see StubServer): medical advice and the doctor's advice templates, the patient
 * search (by exception label and by name), and the business calls other screens share: image upload (the file
 * is kept and served under files/), the video call push and the chat partner's picture. Stored in seed.json
 * "templates", "templateTypes", "advices", "exceptionLabels"; the search reads the patients' latest readings.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubserver.BookingRoutes.fileUrl;
import static stubserver.BookingRoutes.me;
import static stubserver.BookingRoutes.page;
import static stubserver.StubServer.error;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

final class MedicalRoutes {
    private MedicalRoutes() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void install(StubServer s) {
        s.route("api/fetch_suggestion", r -> {
            JSONObject d = me(s, r, "doctorId");
            if (d == null) return error("1", "医生不存在");
            String type = r.json.optString("type");
            JSONObject names = s.data.optJSONObject("templateTypes");
            List<JSONObject> mine = new ArrayList<>();
            JSONArray all = s.table("templates");
            for (int i = 0; i < all.length(); i++) {
                JSONObject t = all.getJSONObject(i);
                if (!t.optString("doctorId").equals(d.optString("doctorId"))) continue;
                if (!type.isEmpty() && !type.equals(t.optString("type")) && !type.equals(names.optString(t.optString("type")))) continue;
                mine.add(t);
            }
            mine.sort((a, b) -> {
                int c = Integer.compare(a.optInt("type"), b.optInt("type"));
                return c != 0 ? c : b.optString("modifyTime").compareTo(a.optString("modifyTime"));
            });
            JSONArray list = new JSONArray();
            for (JSONObject t : mine) {
                list.put(obj("templateId", t.optString("templateId"), "doctorId", t.optString("doctorId"),
                        "type", names.optString(t.optString("type"), t.optString("type")), "title", t.optString("title"),
                        "content", t.optString("content"), "modifyTime", t.optString("modifyTime")));
            }
            return obj("errorCode", 0, "errorMsg", "", "count", list.length(), "templateList", list);
        });
        s.route("api/add_template", r -> {
            JSONObject d = me(s, r, "doctorId");
            if (d == null) return error("1", "医生不存在");
            String title = r.json.optString("title").trim(), content = r.json.optString("content").trim();
            String type = r.json.optString("type");
            if (title.isEmpty() || content.isEmpty()) return error("2", "标题和内容不能为空");
            if (!s.data.optJSONObject("templateTypes").has(type)) return error("3", "模板类型不正确");
            JSONObject t = s.find("templates", "templateId", r.json.optString("templateId"));
            if (t == null) {
                int next = 1;
                JSONArray all = s.table("templates");
                for (int i = 0; i < all.length(); i++) next = Math.max(next, all.getJSONObject(i).optInt("templateId") + 1);
                t = obj("templateId", String.valueOf(next), "doctorId", d.optString("doctorId"));
                all.put(t);
            }
            t.put("type", type).put("title", title).put("content", content).put("modifyTime", LocalDateTime.now().format(TIME));
            return ok();
        });
        s.route("api/del_template", r -> {
            JSONArray ids = r.json.optJSONArray("ids");
            List<String> gone = new ArrayList<>();
            for (int i = 0; ids != null && i < ids.length(); i++) gone.add(ids.getJSONObject(i).optString("templateId"));
            JSONArray all = s.table("templates"), kept = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (!gone.contains(all.getJSONObject(i).optString("templateId"))) kept.put(all.getJSONObject(i));
            }
            if (kept.length() == all.length()) return error("1", "模板不存在");
            s.data.put("templates", kept);
            return ok();
        });
        s.route("api/send_advice", r -> {
            JSONObject p = s.find("patients", "ownerId", r.json.optString("ownerId"));
            JSONObject d = me(s, r, "doctorId");
            if (p == null || d == null) return error("1", "用户不存在");
            String title = r.json.optString("title").trim(), content = r.json.optString("content").trim();
            if (title.isEmpty() || content.isEmpty()) return error("2", "标题和内容不能为空");
            JSONArray advices = s.table("advices");
            advices.put(obj("adviceId", String.valueOf(advices.length() + 1), "ownerId", p.optString("ownerId"),
                    "doctorId", d.optString("doctorId"), "title", title, "content", content,
                    "sendTime", LocalDateTime.now().format(TIME)));
            return ok();
        });

        s.route("api/search_getlabels_request", r -> {
            JSONArray list = new JSONArray();
            JSONArray all = s.table("exceptionLabels");
            for (int i = 0; i < all.length(); i++) {
                JSONObject l = all.getJSONObject(i);
                list.put(obj("exceptionCode", l.optString("exceptionCode"), "exceptionName", l.optString("exceptionName")));
            }
            return obj("errorCode", 0, "errorMsg", "", "dataList", list);
        });
        s.route("api/search_labels_request", r -> {
            JSONObject label = s.find("exceptionLabels", "exceptionCode", r.json.optString("exceptionCode"));
            if (label == null) return error("1", "没有该标签");
            JSONObject d = me(s, r, "doctorId");
            int type = label.optInt("signType");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : DetectionRoutes.patientsOf(s, d)) {
                if (DetectionRoutes.validType(s, p, type) != 0) continue;
                DetectionRoutes.Eval e = DetectionRoutes.judge(type,
                        DetectionRoutes.readings(s, p.optString("ownerId"), type).get(0));
                String direction = label.optString("direction");
                if (e.state > 0 && (direction.isEmpty() || direction.equals(e.direction))) found.add(p);
            }
            return userList(s, d, page(found, r.json.optInt("pageNo", 1), r.json.optInt("limit", 50)));
        });
        s.route("api/search_users_request", r -> {
            JSONObject d = me(s, r, "doctorId");
            String name = r.json.optString("userName").trim();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : DetectionRoutes.patientsOf(s, d)) {
                if (!name.isEmpty() && p.optString("userName").contains(name)) found.add(p);
            }
            return userList(s, d, found);
        });

        s.route("api/upload_image", r -> {
            byte[] img = r.files.get("img");
            if (img == null || img.length == 0) return error("1", "没有收到图片");
            boolean png = img.length > 3 && img[0] == (byte) 0x89 && img[1] == 'P' && img[2] == 'N' && img[3] == 'G';
            String name = r.form.getOrDefault("type", "img") + "_" + UUID.randomUUID().toString().replace("-", "")
                    + (png ? ".png" : ".jpg");
            s.route("files/" + name, f -> img);
            JSONObject d = s.doctorOf(r);
            s.table("uploads").put(obj("fileName", name, "type", r.form.getOrDefault("type", ""),
                    "doctorId", d == null ? "" : d.optString("doctorId"), "size", img.length,
                    "time", LocalDateTime.now().format(TIME)));
            return obj("errorCode", 0, "errorMsg", "", "data", obj("fileName", name, "url", fileUrl(r, name)));
        });
        s.route("api/video_apns_push", r -> {
            JSONObject order = s.find("orders", "orderNo", r.json.optString("orderNo"));
            if (order == null) return error("1", "订单不存在");
            JSONObject d = s.doctorOf(r);
            s.table("videoPushes").put(obj("orderNo", order.optString("orderNo"),
                    "doctorId", d == null ? "" : d.optString("doctorId"), "time", LocalDateTime.now().format(TIME)));
            return ok();
        });
        s.route("api/get_chat_image", r -> {
            JSONObject order = s.find("orders", "orderNo", r.json.optString("id"));
            if (order == null) return error("1", "订单不存在");
            JSONObject p = s.find("patients", "ownerId", order.optString("userId"));
            String nickname = p != null ? p.optString("userName") : order.getJSONObject("medicalRecord").optString("name");
            return ok().put("face", p != null ? p.optString("photo") : "").put("nickname", nickname);
        });
    }

    /** A page of patients as the patient list and the search parse it. */
    static JSONObject userList(StubServer s, JSONObject d, List<JSONObject> patients) throws JSONException {
        JSONArray list = DetectionRoutes.patientRows(s, patients);
        return obj("errorCode", 0, "errorMsg", "", "count", list.length(),
                "isAvaliable", d == null ? 0 : d.optInt("isAvaliable"), "userList", list);
    }
}
