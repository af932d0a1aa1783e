/*
 * Part of the stand-in backend (see StubServer): the account endpoints — login, register, SMS code, password
 * reset, saving the doctor's details, the hospital list and the version check with its APK download.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.error;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void install(StubServer s) throws Exception {
        s.route("api/login_request", r -> {
            JSONObject d = s.find("doctors", "phone", r.json.optString("account"));
            if (d == null || !d.optString("password").equals(r.json.optString("password"))) {
                return error("1", "账号或密码错误");
            }
            return ok().put("data", loginData(s, d));
        });
        s.route("api/check_code", r -> {
            String phone = r.json.optString("phoneNum");
            boolean exists = s.find("doctors", "phone", phone) != null;
            if (!phone.matches("1\\d{10}")) return error("1", "手机号格式不正确");
            if ("NO".equals(r.json.optString("isRegister")) && exists) return error("1", "该手机号已注册");
            if ("YES".equals(r.json.optString("isRegister")) && !exists) return error("1", "该手机号未注册");
            s.newSmsCode(phone);
            return ok().put("authcode", "");
        });
        s.route("api/doctor_register", r -> {
            String phone = r.json.optString("phone");
            if (!r.json.optString("authcode").equals(s.smsCode(phone))) return error("2", "验证码错误");
            if (s.find("doctors", "phone", phone) != null) return error("1", "该手机号已注册");
            JSONArray doctors = s.table("doctors");
            JSONObject d = obj("doctorId", String.valueOf(1000 + doctors.length() + 1), "phone", phone,
                    "doctorName", r.json.optString("doct_name"), "password", r.json.optString("password"),
                    "auth", UUID.randomUUID().toString(), "hxpass", UUID.randomUUID().toString().substring(0, 8));
            doctors.put(d);
            return ok().put("data", obj("auth", d.getString("auth"), "doctorId", d.getString("doctorId"),
                    "doctorName", d.getString("doctorName"), "phone", phone));
        });
        s.route("api/forget_password", r -> {
            String phone = r.json.optString("phone");
            JSONObject d = s.find("doctors", "phone", phone);
            if (d == null) return error("1", "该手机号未注册");
            if (!r.json.optString("authcode").equals(s.smsCode(phone))) return error("2", "验证码错误");
            d.put("password", r.json.optString("password"));
            return ok();
        });
        Map<String, String> departments = catalogue("department");
        Map<String, String> illnesses = catalogue("ill");
        s.route("api/save_information", r -> {
            JSONObject d = s.find("doctors", "doctorId", r.json.optString("doctor_id"));
            JSONObject hospital = s.find("hospitals", "id", r.json.optString("hospital_id"));
            if (d == null || hospital == null) return error("1", "医生或医院不存在");
            String department = departments.get(r.json.optString("department_id"));
            String illness = illnesses.get(r.json.optString("illness_id"));
            if (department == null) return error("1", "请选择科室");
            if (r.json.optString("job_title").isEmpty()) return error("1", "请填写职称");
            if (illness == null) return error("1", "请填写擅长病症");
            d.put("belongHospital", hospital.getString("hospitalName"));
            d.put("department_hospital", department);
            d.put("jobTitle", r.json.optString("job_title"));
            d.put("illnessId", r.json.optString("illness_id"));
            d.put("illList", new JSONArray().put(illness));
            d.put("location", hospital.optString("provinceName") + hospital.optString("cityName"));
            return ok();
        });
        s.route("api/query_hospital_item", r -> {
            JSONArray list = new JSONArray();
            JSONArray all = s.table("hospitals");
            for (int i = 0; i < all.length(); i++) {
                JSONObject h = all.getJSONObject(i);
                if (h.optString("provinceId").equals(r.json.optString("province_id"))
                        && h.optString("cityId").equals(r.json.optString("city_id"))) list.put(h);
            }
            return obj("data", obj("errorCode", 0, "errorMsg", "", "hospitalList", list));
        });
        s.route("api/checkUpdateVersion", r -> {
            JSONObject v = s.data.getJSONObject("version");
            boolean newer = v.getInt("versionCode") > r.json.optInt("versionCode");
            return obj("errorCode", 0, "data", obj("flag", newer ? 1 : 0, "url", BookingRoutes.fileUrl(r, v.getString("file")),
                    "versionName", v.getString("versionName"), "log", v.getString("log")));
        });
        // This serves a one-line text body, not an installable APK, so a downloaded update cannot
        // be installed.
        s.route("files/" + s.data.optJSONObject("version").optString("file"),
                r -> ("APK " + s.data.getJSONObject("version").getString("versionName") + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Id to name of a list the app picks from (its raw resource of that name), sub-entries included. */
    static Map<String, String> catalogue(String raw) throws Exception {
        Map<String, String> map = new HashMap<>();
        File file = new File("src/main/res/raw", raw);
        collect(new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)), map);
        return map;
    }

    private static void collect(JSONArray items, Map<String, String> map) {
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            map.put(item.optString("id"), item.optString("name"));
            collect(item.optJSONArray("child"), map);
        }
    }

    /** The login reply's data: the doctor's stored fields, under the keys the app parses. */
    static JSONObject loginData(StubServer s, JSONObject d) throws Exception {
        JSONObject data = new JSONObject();
        for (String key : new String[]{"auth", "doctorId", "doctorName", "phone", "hxpass", "belongHospital",
                "department_hospital", "jobTitle", "goodDescribe", "comments", "headPic", "identity", "introduce",
                "location", "proxyId", "satisfaction", "subscribe", "workCard"}) {
            data.put(key, d.optString(key));
        }
        data.put("isAvaliable", d.optInt("isAvaliable"));
        data.put("certification", d.optInt("certification"));
        JSONArray ills = new JSONArray();
        JSONArray names = d.optJSONArray("illList");
        for (int i = 0; names != null && i < names.length(); i++) ills.put(obj("illName", names.getString(i)));
        data.put("illList", ills);
        return data;
    }
}
