/*
 * Part of the stand-in backend (see StubServer): the detection endpoints — the doctor's patient list and its
 * remarks, a patient's current signs, one reading's detail, the reading history, the trend charts, and the
 * doctor's patient statistics. Everything is worked out from the stored patients and their dated readings
 * (seed.json "patients", "readings", "signTypes"): latest values, states and colours, scores, paging, filters.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.BookingRoutes.me;
import static stubserver.BookingRoutes.page;
import static stubserver.StubServer.error;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

final class DetectionRoutes {
    private DetectionRoutes() {
    }

    /** Success code of the sign, detail and history replies (the list, remark and chart replies use 0). */
    static final int OK_1000 = 1000;

    /** A normal and a tolerable range: inside the first is state 0, inside the second state 1, else state 2. */
    static final class Range {
        final double lo, hi, warnLo, warnHi;

        Range(double lo, double hi, double warnLo, double warnHi) {
            this.lo = lo;
            this.hi = hi;
            this.warnLo = warnLo;
            this.warnHi = warnHi;
        }
    }

    static final Range HEART = new Range(60, 100, 50, 120);
    static final Range BREATH = new Range(12, 20, 10, 24);
    static final Range SPO2 = new Range(95, 100, 90, 100);
    static final Range TEMP = new Range(36.0, 37.2, 35.5, 38.0);
    static final Range SYSTOLIC = new Range(90, 139, 80, 159);
    static final Range DIASTOLIC = new Range(60, 89, 50, 99);
    static final Range GLU_FASTING = new Range(3.9, 6.1, 3.3, 7.0);
    static final Range GLU_AFTER_MEAL = new Range(3.9, 7.8, 3.3, 11.1);

    /** The judgement of one reading: state 0 normal, 1 slightly off, 2 abnormal; a score 0-100; "high"/"low"/"". */
    static final class Eval {
        int state;
        int score = 100;
        String direction = "";
    }

    static void install(StubServer s) {
        s.route("api/main_controll_list_request", r -> {
            JSONObject d = me(s, r, "doctorId");
            int sortOrder = r.json.optInt("sortOrder");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : patientsOf(s, d)) {
                if (sortOrder == 1 && p.optInt("vipLevel") <= 0) continue;
                if (sortOrder == 2 && p.optString("remark").isEmpty()) continue;
                rows.add(p);
            }
            return MedicalRoutes.userList(s, d, page(rows, r.json.optInt("start", 1), r.json.optInt("limit", 10)));
        });
        s.route("api/edit_remark_request", r -> {
            JSONObject p = s.find("patients", "ownerId", r.json.optString("ownerId"));
            if (p == null) return error("1", "用户不存在");
            String remark = r.json.optString("remark");
            if (remark.length() > 25) return error("2", "备注不能超过25个字");
            p.put("remark", remark);
            return ok();
        });
        s.route("api/all_sign_request", r -> {
            JSONObject p = s.find("patients", "ownerId", r.json.optString("ownerId"));
            if (p == null) return obj("errorCode", 1001, "errorMsg", "用户不存在");
            p.put("isChecked", 1);
            return obj("errorCode", OK_1000, "errorMsg", "", "data", signs(s, p));
        });

        s.route("api/heartrate_detail_request", r -> detail(s, r, 2));
        s.route("api/bloodoxygen_detail_request", r -> detail(s, r, 3));
        s.route("api/temperature_detail_request", r -> detail(s, r, 5));
        s.route("api/resoiratoryrate_detail_request", r -> detail(s, r, 1));
        s.route("api/bloodpressure_detail_request", r -> detail(s, r, 6));
        s.route("api/urinalysis_detail_request", r -> detail(s, r, 7));
        s.route("api/bloodglucose_detail_request", r -> detail(s, r, 8));
        s.route("api/passometer_detail_request", r -> detail(s, r, 9));

        String[] history = {"electro", "heartrate", "bloodoxygen", "resoiratoryrate", "temperature", "bloodpressure",
                "urinalysis", "glucometer", "passometer"};
        for (int i = 0; i < history.length; i++) {
            int kind = i + 1;
            s.route("api/" + history[i] + "_history_request", r -> history(s, r, kind));
        }

        String[] trend = {"electro", "heartrate", "bloodoxygen", "resoiratoryrate", "temperature",
                "bloodpressure_distolic", "urinalysis", "glucometer", "passometer"};
        for (int i = 0; i < trend.length; i++) {
            int kind = i + 1;
            s.route("api/" + trend[i] + "_trendchart_request", r -> trend(s, r, kind));
        }
        s.route("api/bloodpressure_shrink_trendchart_request", r -> trend(s, r, 1000));

        s.route("api/fetch_manage_user", r -> {
            JSONObject d = me(s, r, "doctorId");
            if (d == null) return error("1", "医生不存在");
            int vip = 0, star = 0;
            TreeMap<String, Integer> byMonth = new TreeMap<>(Comparator.reverseOrder());
            List<JSONObject> patients = patientsOf(s, d);
            for (JSONObject p : patients) {
                if (p.optInt("vipLevel") > 0) vip++;
                if (p.optInt("starType") != 0) star++;
                String added = p.optString("addTime");
                if (added.length() >= 7) byMonth.merge(added.substring(0, 7), 1, Integer::sum);
            }
            JSONArray records = new JSONArray();
            for (String month : byMonth.keySet()) records.put(obj("addTime", month, "num", byMonth.get(month)));
            return obj("errorCode", 0, "errorMsg", "", "userCount", patients.size(), "vipCount", vip,
                    "starCount", star, "isAvaliable", d.optInt("isAvaliable"), "recordList", records);
        });
    }

    /** The doctor's patients, the most recently measured first. */
    static List<JSONObject> patientsOf(StubServer s, JSONObject doctor) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        if (doctor == null) return list;
        JSONArray all = s.table("patients");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (p.optString("doctorId").equals(doctor.optString("doctorId"))) list.add(p);
        }
        Map<JSONObject, String> last = new IdentityHashMap<>();
        for (JSONObject p : list) last.put(p, lastMeasure(s, p));
        list.sort((a, b) -> {
            int c = last.get(b).compareTo(last.get(a));
            return c != 0 ? c : a.optString("ownerId").compareTo(b.optString("ownerId"));
        });
        return list;
    }

    /** The patient rows as the app's PatientInfo parses them. */
    static JSONArray patientRows(StubServer s, List<JSONObject> patients) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject p : patients) {
            int abnormal = 0;
            List<String> notes = new ArrayList<>();
            for (JSONObject t : signTypes(s)) {
                int type = t.getInt("signType");
                if (type == 9 || validType(s, p, type) != 0) continue;
                JSONObject latest = readings(s, p.optString("ownerId"), type).get(0);
                Eval e = judge(type, latest);
                if (e.state == 0) continue;
                abnormal = Math.max(abnormal, e.state);
                notes.add(note(t.optString("signName"), type, latest, e));
            }
            String last = lastMeasure(s, p);
            list.put(obj("ownerId", p.optString("ownerId"), "userName", p.optString("userName"),
                    "phone", p.optString("phone"), "photo", p.optString("photo"), "remark", p.optString("remark"),
                    "signSumary", notes.isEmpty() ? (last.isEmpty() ? "暂无测量数据" : "各项体征正常") : String.join("，", notes),
                    "lastMeasureDate", last.length() >= 16 ? last.substring(0, 16) : last,
                    "isChecked", p.optInt("isChecked"), "starType", p.optInt("starType"),
                    "vipLevel", p.optInt("vipLevel"), "abnormalState", abnormal, "gId", p.optInt("gId")));
        }
        return list;
    }

    private static String note(String name, int type, JSONObject rec, Eval e) {
        String word = "high".equals(e.direction) ? "偏高" : "low".equals(e.direction) ? "偏低" : "异常";
        switch (type) {
            case 1:
            case 7:
                return name + "异常";
            case 3:
                return name + rec.optInt("saturation") + "%" + word;
            case 5:
                return name + rec.optString("temp") + "℃" + word;
            case 6:
                return name + rec.optInt("shrinkVal") + "/" + rec.optInt("diastolicVal") + word;
            case 8:
                return name + rec.optString("gluValue") + word;
            default:
                return name + (int) value(type, rec) + word;
        }
    }

    /** The launch time of the patient's newest reading of a sign in use, or "". */
    static String lastMeasure(StubServer s, JSONObject p) throws JSONException {
        String last = "";
        for (JSONObject t : signTypes(s)) {
            int type = t.getInt("signType");
            if (validType(s, p, type) != 0) continue;
            String at = readings(s, p.optString("ownerId"), type).get(0).optString("launchDateTime");
            if (at.compareTo(last) > 0) last = at;
        }
        return last;
    }

    /** The nine sign types in grid order. */
    static List<JSONObject> signTypes(StubServer s) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = s.table("signTypes");
        for (int i = 0; i < all.length(); i++) list.add(all.getJSONObject(i));
        list.sort(Comparator.comparingInt(t -> t.optInt("sort")));
        return list;
    }

    /** 0 measured, 1 not bought, 2 in development, 3 not measured. */
    static int validType(StubServer s, JSONObject p, int type) throws JSONException {
        if (contains(p.optJSONArray("developing"), type)) return 2;
        if (contains(p.optJSONArray("notBought"), type)) return 1;
        return readings(s, p.optString("ownerId"), type).isEmpty() ? 3 : 0;
    }

    private static boolean contains(JSONArray a, int v) {
        for (int i = 0; a != null && i < a.length(); i++) if (a.optInt(i) == v) return true;
        return false;
    }

    /**
     * The patient's readings of one kind, newest first. Kind 4 (breath rate) is measured with the ECG, so its
     * readings are the ECG readings (kind 1); kind 1000 (systolic chart) reads the blood pressure readings.
     */
    static List<JSONObject> readings(StubServer s, String ownerId, int kind) throws JSONException {
        int signType = kind == 4 ? 1 : kind == 1000 ? 6 : kind;
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = s.table("readings");
        for (int i = 0; i < all.length(); i++) {
            JSONObject rec = all.getJSONObject(i);
            if (rec.optString("ownerId").equals(ownerId) && rec.optInt("signType") == signType) list.add(rec);
        }
        list.sort((a, b) -> b.optString("launchDateTime").compareTo(a.optString("launchDateTime")));
        return list;
    }

    static Eval judge(Range range, double v) {
        Eval e = new Eval();
        double mid = (range.lo + range.hi) / 2, half = (range.hi - range.lo) / 2;
        if (v >= range.lo && v <= range.hi) {
            e.score = 100 - (int) Math.round(10 * Math.abs(v - mid) / half);
            return e;
        }
        boolean high = v > range.hi;
        e.direction = high ? "high" : "low";
        double edge = high ? range.hi : range.lo;
        double band = Math.abs((high ? range.warnHi : range.warnLo) - edge);
        double off = Math.abs(v - edge);
        if (band > 0 && off <= band) {
            e.state = 1;
            e.score = 89 - (int) Math.round(19 * off / band);
        } else {
            e.state = 2;
            e.score = 69 - (int) Math.min(29, Math.round(29 * (off - band) / Math.max(band, half)));
        }
        return e;
    }

    private static Eval worse(Eval a, Eval b) {
        Eval e = a.state >= b.state ? a : b;
        e.score = Math.min(a.score, b.score);
        return e;
    }

    /** The state, score and direction of one reading of a kind (1-9, 1000). */
    static Eval judge(int kind, JSONObject rec) {
        switch (kind) {
            case 1: {
                Eval e = judge(HEART, rec.optInt("heartRate"));
                if (rec.optInt("arrhythmia") != 0) {
                    e.state = 2;
                    e.score = Math.min(e.score, 60);
                }
                return e;
            }
            case 2:
                return judge(HEART, rec.optInt("heartRate"));
            case 3:
                return judge(SPO2, rec.optInt("saturation"));
            case 4:
                return judge(BREATH, rec.optInt("breathRate"));
            case 5:
                return judge(TEMP, rec.optDouble("temp", 0));
            case 6:
            case 1000:
                return worse(judge(SYSTOLIC, rec.optInt("shrinkVal")), judge(DIASTOLIC, rec.optInt("diastolicVal")));
            case 7: {
                int abnormal = 0;
                for (String key : URINE) if (urineFlag(key, rec.optString(key)) != 1) abnormal++;
                Eval e = new Eval();
                e.state = abnormal == 0 ? 0 : abnormal == 1 ? 1 : 2;
                e.score = Math.max(0, 100 - 15 * abnormal);
                return e;
            }
            case 8:
                return judge(rec.optInt("gluType") == 0 ? GLU_FASTING : GLU_AFTER_MEAL, rec.optDouble("gluValue", 0));
            case 9: {
                Eval e = new Eval();
                int target = rec.optInt("target");
                e.score = target <= 0 ? 100 : (int) Math.min(100, Math.round(rec.optInt("step") * 100.0 / target));
                e.state = rec.optInt("step") >= target ? 0 : 1;
                return e;
            }
            default:
                return new Eval();
        }
    }

    static final String[] URINE = {"uro", "wbc", "bil", "sg", "glu", "ph", "pro", "bld", "nit", "ket"};

    /** 1 normal, 2 abnormal: specific gravity 1.010-1.025, pH 4.6-8.0, the other items negative ("-"). */
    static int urineFlag(String key, String value) {
        try {
            if (key.equals("sg")) return Double.parseDouble(value) >= 1.010 && Double.parseDouble(value) <= 1.025 ? 1 : 2;
            if (key.equals("ph")) return Double.parseDouble(value) >= 4.6 && Double.parseDouble(value) <= 8.0 ? 1 : 2;
        } catch (NumberFormatException e) {
            return 2;
        }
        return value.equals("-") ? 1 : 2;
    }

    /** The charted value of a reading of a kind. */
    static double value(int kind, JSONObject rec) {
        switch (kind) {
            case 1:
            case 2:
                return rec.optInt("heartRate");
            case 3:
                return rec.optInt("saturation");
            case 4:
                return rec.optInt("breathRate");
            case 5:
                return rec.optDouble("temp", 0);
            case 6:
                return rec.optInt("diastolicVal");
            case 1000:
                return rec.optInt("shrinkVal");
            case 7:
                return judge(7, rec).score;
            case 8:
                return rec.optDouble("gluValue", 0);
            case 9:
                return rec.optInt("step");
            default:
                return 0;
        }
    }

    /** The overview: the patient's group, VIP level and one cell a sign with its latest value and colour. */
    private static JSONObject signs(StubServer s, JSONObject p) throws JSONException {
        String ownerId = p.optString("ownerId");
        JSONArray detail = new JSONArray();
        int allState = 0, targetStar = 0, finishStar = 0;
        for (JSONObject t : signTypes(s)) {
            int type = t.getInt("signType");
            int valid = validType(s, p, type);
            JSONObject cell = obj("validType", valid, "signType", type, "signName", t.optString("signName"), "id", "",
                    "sort", t.optInt("sort"), "color", 0, "launchDateTime", "", "state", 0, "shrinkVal", 0,
                    "diastolicVal", 0, "temp", "", "saturation", 0, "heartRate", 0, "breathRate", 0, "step", 0,
                    "target", 0, "finishPercent", 0, "is_task_today", false, "targetStar", 0, "finishStar", 0,
                    "gluValue", "", "gluType", "");
            if (valid == 0) {
                List<JSONObject> recs = readings(s, ownerId, type);
                JSONObject rec = recs.get(0);
                Eval e = judge(type, rec);
                cell.put("id", rec.optString("id")).put("launchDateTime", rec.optString("launchDateTime"))
                        .put("state", e.state).put("color", e.state + 1);
                switch (type) {
                    case 1:
                    case 4:
                        cell.put("heartRate", rec.optInt("heartRate")).put("breathRate", rec.optInt("breathRate"));
                        break;
                    case 2:
                        cell.put("heartRate", rec.optInt("heartRate"));
                        break;
                    case 3:
                        cell.put("saturation", rec.optInt("saturation")).put("heartRate", rec.optInt("pulseRate"));
                        break;
                    case 5:
                        cell.put("temp", rec.optString("temp"));
                        break;
                    case 6:
                        cell.put("shrinkVal", rec.optInt("shrinkVal")).put("diastolicVal", rec.optInt("diastolicVal"));
                        break;
                    case 8:
                        cell.put("gluValue", rec.optString("gluValue")).put("gluType", String.valueOf(rec.optInt("gluType")));
                        break;
                    case 9: {
                        targetStar = 7;
                        LocalDate last = LocalDate.parse(rec.optString("launchDateTime").substring(0, 10));
                        for (JSONObject day : recs) {
                            LocalDate at = LocalDate.parse(day.optString("launchDateTime").substring(0, 10));
                            if (at.isAfter(last.minusDays(7)) && day.optInt("step") >= day.optInt("target")) finishStar++;
                        }
                        cell.put("step", rec.optInt("step")).put("target", rec.optInt("target"))
                                .put("finishPercent", e.score).put("is_task_today", rec.optInt("target") > 0)
                                .put("targetStar", targetStar).put("finishStar", finishStar);
                        break;
                    }
                    default:
                        break;
                }
                if (type != 9) allState = Math.max(allState, e.state);
            }
            detail.put(cell);
        }
        return obj("ownerId", p.optInt("ownerId"), "gId", p.optInt("gId"), "vipType", p.optInt("vipLevel"),
                "allState", allState, "targetStar", targetStar, "finishStar", finishStar, "detail", detail);
    }

    /** One reading of a sign: the one of the given id (of the given launch time for steps), or the newest. */
    private static JSONObject detail(StubServer s, StubServer.Request r, int type) throws JSONException {
        String ownerId = r.json.optString("ownerId");
        if (s.find("patients", "ownerId", ownerId) == null) return obj("errorCode", 1001, "errorMsg", "用户不存在");
        String key = type == 9 ? r.json.optString("launchDateTime") : r.json.optString("id");
        JSONObject rec = null;
        for (JSONObject each : readings(s, ownerId, type)) {
            if (key.isEmpty() || key.equals(each.optString(type == 9 ? "launchDateTime" : "id"))) {
                rec = each;
                break;
            }
        }
        if (rec == null) return obj("errorCode", 1001, "errorMsg", "暂无该项测量数据");
        Eval e = judge(type, rec);
        JSONObject data = obj("ownerId", ownerId, "launchDateTime", rec.optString("launchDateTime"));
        switch (type) {
            case 1:
            case 2: {
                JSONArray samples = new JSONArray();
                JSONArray raw = rec.optJSONArray("samples");
                for (int i = 0; raw != null && i < raw.length(); i++) samples.put(obj("heartRate", raw.getInt(i)));
                data.put("heartRate", rec.optInt("heartRate")).put("breathRate", rec.optInt("breathRate"))
                        .put("count", samples.length()).put("ecgScore", e.score).put("detail", samples);
                if (type == 1) data.put("ecgWaveImgUrl", rec.optString("ecgWaveImgUrl"));
                break;
            }
            case 3:
                data.put("saturation", rec.optInt("saturation")).put("pulseRate", rec.optInt("pulseRate"))
                        .put("spoScore", e.score);
                break;
            case 5:
                data.put("tempScore", e.score).put("temp", rec.optString("temp"));
                break;
            case 6:
                data.put("nibpScore", e.score).put("shrinkVal", rec.optInt("shrinkVal"))
                        .put("diastolicVal", rec.optInt("diastolicVal"));
                break;
            case 7:
                data.put("urineScore", e.score);
                for (String k : URINE) data.put(k, rec.optString(k)).put(k + "Flag", urineFlag(k, rec.optString(k)));
                break;
            case 8:
                data.put("gluScore", e.score).put("gluType", rec.optInt("gluType")).put("gluValue", rec.optString("gluValue"));
                break;
            case 9: {
                int step = rec.optInt("step");
                data.put("nibpScore", e.score).put("pedometer", step).put("target", rec.optInt("target"))
                        .put("distance", String.format(Locale.ROOT, "%.2f", step * 0.65 / 1000))
                        .put("duration", String.valueOf(Math.round(step / 110.0)))
                        .put("calorie", Math.round(step * 0.04)).put("is_task_today", rec.optInt("target") > 0 ? 1 : 0);
                break;
            }
            default:
                break;
        }
        return obj("errorCode", OK_1000, "errorMsg", "", "data", data);
    }

    /**
     * The keys of a history row of kinds 1-7: the state key, the score key, then for each value shown its name key,
     * its name and its key in the reading.
     */
    private static final String[][] HISTORY_KEYS = {null,
            {"heartRateState", "ecgScore", "heartName", "心率", "heartRate", "breathName", "呼吸率", "breathRate"},
            {"state", "score", "signName", "脉率", "heartRate"},
            {"saturationState", "score", "saturationName", "血氧饱和度", "saturation", "pulseName", "脉率", "pulseRate"},
            {"breathRateState", "breathRateScore", "breathName", "呼吸率", "breathRate"},
            {"state", "score", "signName", "体温", "temp"},
            {"state", "score", "shrinkName", "收缩压", "shrinkVal", "diastolicName", "舒张压", "diastolicVal"},
            {"state", "score"}};

    /** A page of the patient's readings of one sign, newest first. */
    private static JSONObject history(StubServer s, StubServer.Request r, int type) throws JSONException {
        String ownerId = r.json.optString("ownerId");
        if (s.find("patients", "ownerId", ownerId) == null) return obj("errorCode", 1001, "errorMsg", "用户不存在");
        JSONArray rows = new JSONArray();
        for (JSONObject rec : page(readings(s, ownerId, type), r.json.optInt("pageIndex", 1), r.json.optInt("pageCount", 50))) {
            Eval e = judge(type, rec);
            JSONObject row = obj("id", rec.optString("id"), "ownerId", ownerId, "launchDateTime", rec.optString("launchDateTime"));
            switch (type) {
                case 8:
                    row.put("state", e.state).put("gluScore", e.score)
                            .put("title", rec.optInt("gluType") == 0 ? "空腹血糖" : "餐后血糖").put("gluValue", rec.optString("gluValue"));
                    break;
                case 9:
                    row.put("step", rec.optInt("step")).put("km", String.format(Locale.ROOT, "%.2f", rec.optInt("step") * 0.65 / 1000))
                            .put("target", rec.optInt("target"));
                    break;
                default:
                    String[] keys = HISTORY_KEYS[type];
                    row.put(keys[0], e.state).put(keys[1], e.score);
                    for (int i = 2; i < keys.length; i += 3) row.put(keys[i], keys[i + 1]).put(keys[i + 2], rec.opt(keys[i + 2]));
                    break;
            }
            rows.put(row);
        }
        return obj("errorCode", OK_1000, "errorMsg", "", "count", rows.length(), "data", rows);
    }

    /**
     * The daily series of a kind over the week (flag 0) or month (flag 1) that ends on the day of its newest
     * reading: per day the mean score and the mean value in the morning, afternoon and night (fasting and after
     * a meal for glucose), -1 where nothing was measured.
     */
    private static JSONObject trend(StubServer s, StubServer.Request r, int kind) throws JSONException {
        String ownerId = r.json.optString("ownerId");
        if (s.find("patients", "ownerId", ownerId) == null) {
            return obj("jsonData", obj("errorCode", 1, "errorMsg", "用户不存在"));
        }
        List<JSONObject> recs = readings(s, ownerId, kind);
        JSONArray days = new JSONArray();
        String begin = "", end = "";
        if (!recs.isEmpty()) {
            LocalDate last = LocalDate.parse(recs.get(0).optString("launchDateTime").substring(0, 10));
            LocalDate first = last.minusDays(r.json.optInt("flag") == 1 ? 29 : 6);
            begin = first.toString();
            end = last.toString();
            TreeMap<String, List<JSONObject>> byDay = new TreeMap<>();
            for (JSONObject rec : recs) {
                String day = rec.optString("launchDateTime").substring(0, 10);
                if (day.compareTo(begin) >= 0) byDay.computeIfAbsent(day, k -> new ArrayList<>()).add(rec);
            }
            for (String day : byDay.keySet()) {
                double[] sum = new double[3];
                int[] n = new int[3];
                int scores = 0;
                for (JSONObject rec : byDay.get(day)) {
                    int slot;
                    if (kind == 8) {
                        slot = rec.optInt("gluType") == 0 ? 0 : 1;
                    } else {
                        int hour = Integer.parseInt(rec.optString("launchDateTime").substring(11, 13));
                        slot = hour < 12 ? 0 : hour < 18 ? 1 : 2;
                    }
                    sum[slot] += value(kind, rec);
                    n[slot]++;
                    scores += judge(kind, rec).score;
                }
                JSONObject item = obj("date", day, "score", Math.round((double) scores / byDay.get(day).size()));
                String[] names = {"morning", "afternoon", "night"};
                for (int i = 0; i < 3; i++) {
                    double mean = sum[i] / Math.max(1, n[i]);
                    item.put(names[i], n[i] == 0 ? -1 : kind == 5 || kind == 8 ? Math.round(mean * 10) / 10.0 : Math.round(mean));
                }
                days.put(item);
            }
        }
        return obj("jsonData", obj("errorCode", 0, "errorMsg", "", "launchBeginTime", begin, "launchEndTime", end,
                "data", days));
    }
}
