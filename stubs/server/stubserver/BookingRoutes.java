/*
 * Part of the stand-in backend (see StubServer): the booking endpoints — order lists, detail and status, consult
 * prices, the weekly schedules and their switch, consult places and the identity submit; the seeded pictures of
 * files/ beside seed.json are served under files/ (uploads and the video-call push are in MedicalRoutes).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.error;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

final class BookingRoutes {
    /** consultWay codes 1, 2, 3 as the order list and detail show them. */
    static final String[] WAYS = {"", "语音咨询", "面对面咨询", "视频咨询"};
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private BookingRoutes() {
    }

    static void install(StubServer s) throws Exception {
        for (File file : new File("stubs/server/files").listFiles()) {
            byte[] bytes = Files.readAllBytes(file.toPath());
            s.route("files/" + file.getName(), r -> bytes);
        }

        s.route("api/order_list_req", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : rows(s, "orders", d)) {
                if (o.optInt("dealStatus") == r.json.optInt("dealStatus")) list.add(o);
            }
            list.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
            JSONArray orders = new JSONArray();
            for (JSONObject o : page(list, r.json.optInt("pageNo", 1), r.json.optInt("pageSize", 20))) {
                orders.put(obj("orderNo", o.optString("orderNo"), "name", o.getJSONObject("medicalRecord").optString("name"),
                        "timeRange", o.optString("timeRange"), "address", o.optString("address"),
                        "consultWay", WAYS[o.optInt("consultWay")], "scheduleDate", o.optString("scheduleDate"),
                        "dealStatus", o.optInt("dealStatus"), "time", o.optString("time")));
            }
            return ok().put("count", list.size()).put("orders", orders);
        });
        s.route("api/order_detail_req", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            JSONObject o = order(s, d, r.json.optString("orderNo"));
            if (o == null) return error("1", "订单不存在");
            JSONObject record = new JSONObject(o.getJSONObject("medicalRecord").toString());
            JSONArray pics = new JSONArray();
            JSONArray names = record.optJSONArray("recordPics");
            for (int i = 0; names != null && i < names.length(); i++) pics.put(fileUrl(r, names.getString(i)));
            record.put("recordPics", pics);
            JSONObject order = obj("orderNo", o.optString("orderNo"), "dealStatus", o.optInt("dealStatus"),
                    "userId", o.optString("userId"), "medicalRecord", record,
                    "schedule", obj("scheduleDate", o.optString("scheduleDate"), "timeRange", o.optString("timeRange"),
                            "address", o.optString("address"), "consultWay", WAYS[o.optInt("consultWay")],
                            "price", o.optString("price"), "name", d.optString("doctorName")));
            JSONObject comment = o.optJSONObject("comment");
            if (comment != null) {
                comment = new JSONObject(comment.toString());
                if (!comment.optString("userPhoto").isEmpty()) comment.put("userPhoto", fileUrl(r, comment.getString("userPhoto")));
                order.put("comment", comment);
            }
            return ok().put("order", order);
        });
        s.route("api/order_updatestatus_req", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            JSONObject o = order(s, d, r.json.optString("orderNo"));
            if (o == null) return error("1", "订单不存在");
            int from = o.optInt("dealStatus");
            int to = r.json.optInt("dealStatus", -1);
            if (to != from + 1 || to > 2) return error("1", "订单状态不能由" + from + "改为" + to);
            o.put("dealStatus", to);
            if (to == 2) {
                BigDecimal price = amount(o.optString("price"));
                d.put("availableMoney", text(amount(d.optString("availableMoney")).add(price)));
                s.table("bills").put(obj("doctorId", d.getString("doctorId"), "billTime", LocalDateTime.now().format(MINUTES),
                        "billName", "咨询收入（" + o.getJSONObject("medicalRecord").optString("name") + "）",
                        "statusType", "0", "money", "+" + text(price)));
            }
            return ok();
        });
        s.route("api/order_getConsultPrice_req", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            List<JSONObject> list = rows(s, "consultPrices", d);
            list.sort((a, b) -> a.optString("consultWay").compareTo(b.optString("consultWay")));
            int pageSize = r.json.optInt("pageSize", -1);
            int pageNo = Math.max(1, r.json.optInt("pageNo", 1));
            JSONArray consult = new JSONArray();
            for (JSONObject p : page(list, pageNo, pageSize)) {
                consult.put(obj("consultWay", p.optString("consultWay"), "price", p.optString("price")));
            }
            int totalPage = pageSize <= 0 ? 1 : Math.max(1, (list.size() + pageSize - 1) / pageSize);
            return ok().put("pageNo", pageNo).put("totalPage", totalPage)
                    .put("fee", s.data.getJSONObject("walletRules").optString("consultFee")).put("consult", consult);
        });
        s.route("api/order_updateConsultPrice_req", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            JSONArray data = r.json.optJSONArray("data");
            if (data == null) return error("1", "没有咨询费用");
            for (int i = 0; i < data.length(); i++) {
                JSONObject p = data.getJSONObject(i);
                if (!p.optString("consultWay").matches("[123]")) return error("1", "咨询方式不正确");
                if (!p.optString("price").matches("\\d{1,6}(\\.\\d{1,2})?")) return error("1", "咨询费用格式不正确");
            }
            for (int i = 0; i < data.length(); i++) {
                JSONObject p = data.getJSONObject(i);
                JSONObject row = null;
                for (JSONObject c : rows(s, "consultPrices", d)) {
                    if (c.optString("consultWay").equals(p.getString("consultWay"))) row = c;
                }
                if (row == null) {
                    row = obj("doctorId", d.getString("doctorId"), "consultWay", p.getString("consultWay"));
                    s.table("consultPrices").put(row);
                }
                row.put("price", text(amount(p.getString("price"))));
            }
            return ok();
        });

        s.route("api/order_getbookingschedule_req", r -> {
            JSONObject d = me(s, r, "doctorId");
            if (d == null) return notLoggedIn();
            int flag = r.json.optInt("flag", 1);
            if (flag != 1 && flag != 2) return error("1", "flag 只能是1或2");
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(flag - 1);
            JSONArray days = new JSONArray();
            for (int i = 0; i < 7; i++) {
                String date = monday.plusDays(i).toString();
                JSONArray slots = new JSONArray();
                for (int timeRange = 1; timeRange <= 3; timeRange++) slots.put(slot(s, d, date, i + 1, timeRange));
                days.put(obj("scheduleDate", date, "date", WEEKDAYS[i], "schedule", slots));
            }
            return ok().put("isDisabled", d.optInt("scheduleDisabled")).put("data", days);
        });
        s.route("api/order_updatebookingschedulelist_req", r -> {
            JSONObject d = me(s, r, "doctorId");
            if (d == null) return notLoggedIn();
            JSONArray data = r.json.optJSONArray("data");
            if (data == null) return error("1", "没有出诊时间");
            for (int i = 0; i < data.length(); i++) {
                JSONObject day = data.getJSONObject(i);
                LocalDate.parse(day.getString("scheduleDate"));
                JSONArray slots = day.getJSONArray("schedule");
                for (int j = 0; j < slots.length(); j++) {
                    JSONObject slot = slots.getJSONObject(j);
                    if (!slot.optString("timeRange").matches("[123]")) return error("1", "时段不正确");
                    if (slot.optInt("acceptCount", -1) < 0) return error("1", "可预约人数不正确");
                }
            }
            for (int i = 0; i < data.length(); i++) {
                JSONObject day = data.getJSONObject(i);
                JSONArray slots = day.getJSONArray("schedule");
                for (int j = 0; j < slots.length(); j++) {
                    JSONObject slot = slots.getJSONObject(j);
                    JSONObject row = savedSlot(s, d, day.getString("scheduleDate"), slot.getString("timeRange"));
                    if (row == null) {
                        row = obj("doctorId", d.getString("doctorId"), "scheduleDate", day.getString("scheduleDate"),
                                "timeRange", slot.getString("timeRange"));
                        s.table("schedules").put(row);
                    }
                    row.put("acceptCount", slot.getInt("acceptCount"));
                    row.put("disabled", "1".equals(slot.optString("disabled")) ? "1" : "0");
                    row.put("address", slot.optString("address"));
                    row.put("addressId", slot.optString("addressId"));
                }
            }
            return ok();
        });
        s.route("api/order_updateScheduleIsDisable_req", r -> {
            JSONObject d = me(s, r, "doctorId");
            if (d == null) return notLoggedIn();
            String disabled = r.json.optString("disabled");
            if (!disabled.matches("[01]")) return error("1", "disabled 只能是0或1");
            d.put("scheduleDisabled", Integer.parseInt(disabled));
            return ok();
        });

        s.route("api/book_getplacelist_req", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            List<JSONObject> list = rows(s, "places", d);
            list.sort((a, b) -> !a.optString("commonUsed").equals(b.optString("commonUsed"))
                    ? b.optString("commonUsed").compareTo(a.optString("commonUsed"))
                    : b.optString("modifyTime").compareTo(a.optString("modifyTime")));
            int pageNo = Math.max(1, r.json.optInt("pageNo", 1));
            JSONArray addresses = new JSONArray();
            for (JSONObject p : page(list, pageNo, r.json.optInt("pageSize", 20))) addresses.put(placeJson(p));
            return ok().put("pageNo", pageNo).put("count", addresses.length()).put("addresses", addresses);
        });
        s.route("api/save_consult_address", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            String address = r.json.optString("address").trim();
            if (address.isEmpty()) return error("1", "地点不能为空");
            if (address.length() > 50) return error("1", "地点不能超过50个字");
            String id = r.json.optString("id");
            JSONObject place;
            if (id.isEmpty() || "0".equals(id)) {
                // a deleted place's id is never handed out again: old timetable slots still name it
                int max = s.data.optInt("maxDeletedPlaceId");
                JSONArray all = s.table("places");
                for (int i = 0; i < all.length(); i++) max = Math.max(max, all.getJSONObject(i).optInt("id"));
                place = obj("id", String.valueOf(max + 1), "doctorId", d.getString("doctorId"), "commonUsed", "0");
                s.table("places").put(place);
            } else {
                place = place(s, d, id);
                if (place == null) return error("1", "地点不存在");
            }
            place.put("address", address);
            place.put("modifyTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            return ok().put("data", place.getString("id"));
        });
        s.route("api/book_upatecommonplace_req", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            JSONObject chosen = place(s, d, r.json.optString("id"));
            if (chosen == null) return error("1", "地点不存在");
            for (JSONObject p : rows(s, "places", d)) p.put("commonUsed", p == chosen ? "1" : "0");
            return ok();
        });
        s.route("api/get_common_used_address", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            JSONObject common = obj("id", "", "address", "", "commonUsed", 0, "modifyTime", "");
            for (JSONObject p : rows(s, "places", d)) {
                if ("1".equals(p.optString("commonUsed"))) common = placeJson(p).put("commonUsed", 1);
            }
            return ok().put("address", common);
        });
        s.route("api/delete_consult_address", r -> {
            JSONObject d = me(s, r, null);
            if (d == null) return notLoggedIn();
            JSONObject p = place(s, d, r.json.optString("id"));
            if (p == null) return error("1", "地点不存在");
            s.data.put("maxDeletedPlaceId", Math.max(s.data.optInt("maxDeletedPlaceId"), p.optInt("id")));
            JSONArray all = s.table("places");
            for (int i = all.length() - 1; i >= 0; i--) {
                if (all.getJSONObject(i) == p) all.remove(i);
            }
            return ok();
        });

        s.route("api/update_identity_req", r -> {
            JSONObject d = me(s, r, "doctor_id");
            if (d == null) return notLoggedIn();
            String[][] fields = {{"head_pic", "headPic"}, {"identity", "identity"}, {"work_card", "workCard"}};
            for (String[] f : fields) {
                String name = r.json.optString(f[0]);
                if (!name.isEmpty() && s.find("uploads", "fileName", name) == null) return error("1", "图片不存在：" + name);
            }
            for (String[] f : fields) {
                String name = r.json.optString(f[0]);
                d.put(f[1], name.isEmpty() ? "" : fileUrl(r, name));
            }
            if (d.optInt("certification") != 1) d.put("certification", 2);
            return ok().put("data", "");
        });
    }

    /** The URL of a served file, on the address the request came to. */
    static String fileUrl(StubServer.Request r, String name) {
        return "http://" + r.header("host") + "/files/" + name;
    }

    /** The logged-in doctor (the Auth header); without one, the doctor whose id the request names under idKey. */
    static JSONObject me(StubServer s, StubServer.Request r, String idKey) {
        JSONObject d = s.doctorOf(r);
        if (d == null && idKey != null) d = s.find("doctors", "doctorId", r.json.optString(idKey));
        return d;
    }

    static JSONObject notLoggedIn() {
        return error("1", "请先登录");
    }

    /** The rows of a table that belong to the doctor. */
    static List<JSONObject> rows(StubServer s, String table, JSONObject doctor) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = s.table(table);
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.optJSONObject(i);
            if (doctor.optString("doctorId").equals(row.optString("doctorId"))) list.add(row);
        }
        return list;
    }

    /** Page pageNo (from 1) of pageSize rows; a pageSize of 0 or less means all of them. */
    static List<JSONObject> page(List<JSONObject> list, int pageNo, int pageSize) {
        if (pageSize <= 0) return list;
        int from = Math.max(0, (pageNo - 1) * pageSize);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + pageSize));
    }

    static BigDecimal amount(String text) {
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
    }

    static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JSONObject order(StubServer s, JSONObject d, String orderNo) {
        for (JSONObject o : rows(s, "orders", d)) {
            if (o.optString("orderNo").equals(orderNo)) return o;
        }
        return null;
    }

    private static JSONObject place(StubServer s, JSONObject d, String id) {
        for (JSONObject p : rows(s, "places", d)) {
            if (p.optString("id").equals(id)) return p;
        }
        return null;
    }

    private static JSONObject placeJson(JSONObject p) {
        return obj("id", p.optString("id"), "address", p.optString("address"), "commonUsed", p.optString("commonUsed"),
                "modifyTime", p.optString("modifyTime"));
    }

    private static JSONObject savedSlot(StubServer s, JSONObject d, String date, String timeRange) {
        for (JSONObject row : rows(s, "schedules", d)) {
            if (row.optString("scheduleDate").equals(date) && row.optString("timeRange").equals(timeRange)) return row;
        }
        return null;
    }

    /**
     * One slot of a day: the saved one for that date, else the doctor's weekly hours for that weekday (closed
     * when there are none); the booked count comes from the orders for that date and time.
     */
    private static JSONObject slot(StubServer s, JSONObject d, String date, int weekday, int timeRange) throws Exception {
        int accept = 0;
        String disabled = "1";
        String address = "";
        String addressId = "";
        JSONObject row = savedSlot(s, d, date, String.valueOf(timeRange));
        if (row == null) {
            for (JSONObject w : rows(s, "weeklySchedule", d)) {
                if (w.optInt("weekday") == weekday && w.optInt("timeRange") == timeRange) row = w;
            }
            if (row != null) row = obj("acceptCount", row.optInt("acceptCount"), "disabled", "0", "address", "",
                    "addressId", row.optString("addressId"));
        }
        if (row != null) {
            accept = row.optInt("acceptCount");
            disabled = row.optString("disabled", "0");
            address = row.optString("address");
            addressId = row.optString("addressId");
            JSONObject p = place(s, d, addressId);
            if (p != null) address = p.optString("address");
        }
        int booked = 0;
        for (JSONObject o : rows(s, "orders", d)) {
            if (o.optString("scheduleDate").equals(date) && o.optInt("timeRange") == timeRange) booked++;
        }
        return obj("scheduleId", d.optString("doctorId") + "-" + date + "-" + timeRange, "timeRange", timeRange,
                "acceptCount", accept, "bookedCount", booked, "remain", Math.max(0, accept - booked),
                "disabled", disabled, "address", address, "addressId", addressId);
    }
}
