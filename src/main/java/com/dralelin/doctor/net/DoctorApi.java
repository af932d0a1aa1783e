/*
 * Turns each server call the doctor app makes into a request object and starts it. Almost every
 * method packs its arguments into a JSONObject, serialises it into one "jsonData" form field of a
 * loopj RequestParams, and hands that to a business or request class whose execute(context) sends
 * it. The only state shared across calls is the Context given to the constructor, which every
 * execute call receives. Several methods use one request class with different integer modes:
 * OrderListRequest 3 to 9, AddressRequest 0 to 4, and the SearchBusiness mode constants. No method
 * returns a result, and nothing here enforces an order between calls.
 */
package com.dralelin.doctor.net;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralelin.doctor.business.AddTemplateBusiness;
import com.dralelin.doctor.business.CheckUpdateBusiness;
import com.dralelin.doctor.business.ChatImageBusiness;
import com.dralelin.doctor.business.ControlListRequest;
import com.dralelin.doctor.business.DeleteTemplateBusiness;
import com.dralelin.doctor.business.DetailBusiness;
import com.dralelin.doctor.business.EditRemarkBusiness;
import com.dralelin.doctor.business.FetchUsersRequest;
import com.dralelin.doctor.business.ForgetPasswordRequest;
import com.dralelin.doctor.business.HistoryBusiness;
import com.dralelin.doctor.business.LoginRequest;
import com.dralelin.doctor.business.QueryHospitalItemsBusiness;
import com.dralelin.doctor.business.RegisterRequest;
import com.dralelin.doctor.business.SendAdviceBusiness;
import com.dralelin.doctor.business.SignBusiness;
import com.dralelin.doctor.business.SuggestionRequest;
import com.dralelin.doctor.business.TrendChartBusiness;
import com.dralelin.doctor.business.UpdatePasswordBusiness;
import com.dralelin.doctor.business.UploadImageBusiness;
import com.dralelin.doctor.business.VideoPushBusiness;
import com.dralelin.doctor.account.CheckCodeBusiness;
import com.dralelin.doctor.account.SaveInfoBusiness;
import com.dralelin.doctor.request.booking.AddressRequest;
import com.dralelin.doctor.request.booking.OrderListRequest;
import com.dralelin.doctor.search.LabelsBusiness;
import com.dralelin.doctor.search.SearchBusiness;
import com.dralelin.doctor.wallet.BalanceBusiness;
import com.dralelin.doctor.wallet.BillDetailBusiness;
import com.dralelin.doctor.wallet.CallLogBusiness;
import com.dralelin.doctor.wallet.DrawMoneyBusiness;
import com.dralelin.doctor.wallet.GoodDescribeBusiness;
import com.dralelin.doctor.wallet.IdentityBusiness;
import com.dralelin.doctor.wallet.IntroduceBusiness;
import com.dralelin.doctor.wallet.LastDrawMoneyBusiness;
import com.dralelin.doctor.wallet.NameImageBusiness;
import com.dralelin.doctor.wallet.PhoneCheckCodeBusiness;
import com.dralelin.doctor.model.CallLogItem;
import com.dralelin.doctor.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorApi {
	/**
	 * Set once by the constructor and passed to every execute call, so every request started by
	 * one DoctorApi uses this Context.
	 */
	private Context context;
	/**
	 * Log tag for the LogUtil calls below.
	 */
	private static final String TAG = DoctorApi.class.getCanonicalName();

	public DoctorApi(Context c) {
		this.context = c;
	}

	/**
	 * Sends account and password as {"account":…,"password":…}. If either is null, org.json drops
	 * that key instead of writing null.
	 */
	public void login(String account, String password) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("account", account);
			jo.put("password", password);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		System.out.println("--------login account:" + account);
		new LoginRequest(params).execute(context);
		LogUtil.debug(TAG, "login:" + account);
	}

	/**
	 * Builds the same payload as login; registrationType is not put into the JSON and only reaches
	 * the LoginRequest constructor.
	 */
	public void loginWithType(String account, String password,
			int registrationType) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("account", account);
			jo.put("password", password);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		System.out.println("--------login account:" + account);
		new LoginRequest(params, registrationType).execute(context);
		LogUtil.debug(TAG, "login:" + account);
	}

	/**
	 * The type string goes into the JSON under "isRegister", not "type". The phone goes under
	 * "phoneNum".
	 */
	public void checkPhone(String phone, String type) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("phoneNum", phone);
			jo.put("isRegister", type);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new CheckCodeBusiness(params).execute(context);
	}

	/**
	 * The server-side key names differ from the parameters: name is sent as "doct_name" and auth
	 * as "authcode".
	 */
	public void registerDoctor(String phone, String name, String password,
			String auth) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("phone", phone);
			jo.put("doct_name", name);
			jo.put("password", password);
			jo.put("authcode", auth);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new RegisterRequest(params).execute(context);
	}

	public void resetPassword(String phone, String auth, String password) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("phone", phone);
			jo.put("authcode", auth);
			jo.put("password", password);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new ForgetPasswordRequest(params).execute(context);
		LogUtil.debug(TAG, "forgetPassWord:" + phone);
	}

	/**
	 * All ids are sent as JSON strings, so "12" is written as "12" and not as a number. The logged
	 * text is the whole RequestParams, jsonData included.
	 */
	public void saveDoctorDetail(String doctor_id, String province_id,
			String city_id, String area_id, String hospital_id,
			String department_id, String job_title, String illness_id) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("doctor_id", doctor_id);
			jo.put("province_id", province_id);
			jo.put("city_id", city_id);
			jo.put("area_id", area_id);
			jo.put("hospital_id", hospital_id);
			jo.put("job_title", job_title);
			jo.put("department_id", department_id);
			jo.put("illness_id", illness_id);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new SaveInfoBusiness(params).execute(context);
		LogUtil.debug(TAG, "saveDetailDoctor:" + params.toString());
	}

	/**
	 * The page number is sent under "start" and the row count under "limit". sortOrder goes both
	 * into the JSON and to the ControlListRequest constructor.
	 */
	public void fetchPatientPage(String doctorId, int sortOrder, int page,
			int rows) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("doctorId", doctorId);
			jo.put("sortOrder", sortOrder);
			jo.put("start", page);
			jo.put("limit", rows);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new ControlListRequest(params, sortOrder).execute(context);
	}

	/**
	 * The suggestion type is sent under the key "type".
	 */
	public void fetchByType(String doctorId, String suggestionType) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("doctorId", doctorId);
			jo.put("type", suggestionType);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new SuggestionRequest(params).execute(context);
	}

	/**
	 * Sends only the owner id; the response is handled by SignBusiness.
	 */
	public void fetchAllSigns(String ownerId) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("ownerId", ownerId);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new SignBusiness(params).execute(context);
	}

	/**
	 * kindId is written under "type". The same call carries templateId, doctorId, content and
	 * title.
	 */
	public void saveTemplate(String templateId, String doctorId,
			String content, String title, String kindId) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("templateId", templateId);
			jo.put("doctorId", doctorId);
			jo.put("content", content);
			jo.put("title", title);
			jo.put("type", kindId);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new AddTemplateBusiness(params).execute(context);
	}

	/**
	 * The same id parameter fills one of two keys. For example, type 9 with id "X" gives
	 * {"ownerId":…,"launchDateTime":"X"}, and any other type gives {"ownerId":…,"id":"X"}. type is
	 * also passed on to DetailBusiness.
	 */
	public void fetchReadingDetail(String ownerId, String id, int type) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("ownerId", ownerId);
			// type 9 looks the record up by its launch time instead of its id
			if (type == 9) {
				jo.put("launchDateTime", id);
			} else {
				jo.put("id", id);
			}
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new DetailBusiness(params, type).execute(context);
	}

	/**
	 * type is not put into the JSON; only HistoryBusiness receives it. page and size go out as
	 * "pageIndex" and "pageCount".
	 */
	public void fetchHistoryPage(String ownerId, int gId, int type, int page,
			int size) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("ownerId", ownerId);
			jo.put("gId", gId);
			jo.put("pageIndex", page);
			jo.put("pageCount", size);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new HistoryBusiness(params, type).execute(context);
	}

	/**
	 * flag is sent to the server, while signType only reaches TrendChartBusiness.
	 */
	public void fetchTrendChart(String ownerId, int flag, int signType) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("ownerId", ownerId);
			jo.put("flag", flag);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new TrendChartBusiness(params, signType).execute(context);
	}

	/**
	 * The remark is both sent in the JSON and handed to EditRemarkBusiness.
	 */
	public void saveRemark(String ownerId, String remark) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("ownerId", ownerId);
			jo.put("remark", remark);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new EditRemarkBusiness(params, remark).execute(context);
	}

	/**
	 * Sends empty params with no jsonData field.
	 */
	public void fetchLabels() {
		RequestParams params = new RequestParams();
		new LabelsBusiness(params).execute(context);
	}

	/**
	 * Shares SearchBusiness with fetchExceptionPage; the MODE_USERS constant is what tells the two
	 * calls apart.
	 */
	public void queryUserByName(String doctorId, String userName) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("doctorId", doctorId);
			jo.put("userName", userName);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new SearchBusiness(params, SearchBusiness.MODE_USERS).execute(context);
	}

	/**
	 * Same request class as queryUserByName, but in MODE_LABELS. type is sent as "exceptionCode"
	 * and page as "pageNo".
	 */
	public void fetchExceptionPage(String doctorId, String type, int page,
			int rows) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("doctorId", doctorId);
			jo.put("exceptionCode", type);
			jo.put("pageNo", page);
			jo.put("limit", rows);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new SearchBusiness(params, SearchBusiness.MODE_LABELS)
				.execute(context);
	}

	/**
	 * A null or empty list returns before any request is built, so nothing is sent.
	 */
	public void deleteTemplates(List<String> ids) {
		if (ids == null || ids.isEmpty()) {
			return;
		}
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			JSONArray jay = new JSONArray();
			int size = ids.size();
			for (int i = 0; i < size; i++) {
				JSONObject job = new JSONObject();
				job.put("templateId", ids.get(i));
				jay.put(i, job);
			}
			// The array is stored as a string value here, so jo.toString() escapes its inner
			// quotes. The lines below undo that.
			jo.put("ids", jay.toString());
			// embed the array as raw JSON: drop the escaping and the quotes around it
			String jstr = jo.toString();
			// With ids ["a"], the text before this line is {"ids":"[{\"templateId\":\"a\"}]"}.
			// Removing every backslash gives {"ids":"[{"templateId":"a"}]"}.
			jstr = jstr.replace("\\", "");
			// The cut points rely on the first "[" and first "]" being the array's own brackets.
			// Ids containing brackets or backslashes would move them.
			int tem = jstr.indexOf("[");
			int tem2 = jstr.indexOf("]");
			// substring(0, tem - 1) keeps {"ids": without the opening quote. The middle part keeps
			// [{"templateId":"a"}]. substring(tem2 + 2) skips the closing quote and keeps }. The
			// result is {"ids":[{"templateId":"a"}]}.
			jstr = jstr.substring(0, tem - 1) + jstr.substring(tem, tem2 + 1)
					+ jstr.substring(tem2 + 2, jstr.length());
			params.add("jsonData", jstr);
		} catch (JSONException e) {
		}
		new DeleteTemplateBusiness(params).execute(context);
	}

	/**
	 * Sends the old and new password together with the doctor id in one payload.
	 */
	public void changePassword(String doctorId, String oldPass, String newPass) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("doctorId", doctorId);
			jo.put("oldPass", oldPass);
			jo.put("newPass", newPass);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new UpdatePasswordBusiness(params).execute(context);
	}

	/**
	 * Sends one message from doctorId to ownerId with a title and content.
	 */
	public void sendAdvice(String ownerId, String doctorId, String title,
			String content) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("ownerId", ownerId);
			jo.put("doctorId", doctorId);
			jo.put("title", title);
			jo.put("content", content);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new SendAdviceBusiness(params).execute(context);
	}

	/**
	 * versionCode is written as a JSON number next to the fixed app id.
	 */
	public void checkVersion(int appId, int versionCode) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			// the app id sent is fixed; the appId argument is not used
			jo.put("appId", 101);
			jo.put("versionCode", versionCode);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new CheckUpdateBusiness(params).execute(context);
	}

	/**
	 * Sends only the doctor id.
	 */
	public void fetchManagedUsers(String doctorId) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("doctorId", doctorId);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new FetchUsersRequest(params).execute(context);
	}

	/**
	 * dealStatus is both sent and used as the OrderListRequest mode, so the status value decides
	 * which mode the request runs in.
	 */
	public void fetchOrdersByStatus(int dealStatus, int pageNo, int pageSize) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("dealStatus", dealStatus);
			jo.put("pageNo", pageNo);
			jo.put("pageSize", pageSize);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new OrderListRequest(params, dealStatus).execute(context);
	}

	/**
	 * The id is sent under "orderNo" with OrderListRequest mode 3.
	 */
	public void fetchOrderDetail(String id) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("orderNo", id);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new OrderListRequest(params, 3)
				.execute(context);
	}

	/**
	 * Mode 4 of OrderListRequest, carrying the order number and its new dealStatus.
	 */
	public void updateOrderStatus(String orderNo, int status) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("orderNo", orderNo);
			jo.put("dealStatus", status);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new OrderListRequest(params, 4).execute(context);
		LogUtil.debug(TAG, "updateOrderStatus:" + params.toString());
	}

	/**
	 * Sends empty params with no jsonData field.
	 */
	public void fetchBalance() {
		RequestParams params = new RequestParams();
		new BalanceBusiness(params).execute(context);
	}

	/**
	 * Mode 5 of OrderListRequest with paging fields only.
	 */
	public void fetchConsultPrices(int pageNo, int pageSize) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("pageNo", pageNo);
			jo.put("pageSize", pageSize);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new OrderListRequest(params, 5).execute(context);
	}

	/**
	 * The caller's string is sent unchanged as jsonData, so it must already be valid JSON. Uses
	 * mode 6.
	 */
	public void updateConsultPrices(String json) {
		RequestParams params = new RequestParams();
		params.add("jsonData", json);
		new OrderListRequest(params, 6).execute(context);
	}

	/**
	 * right is sent as "flag" and is also the third OrderListRequest argument, beside mode 7.
	 */
	public void fetchBookingSchedule(String doctorId, int right) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("doctorId", doctorId);
			jo.put("flag", right);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new OrderListRequest(params, 7, right).execute(context);
		LogUtil.debug(TAG, "type_getbookingschedule:" + params.toString());
	}

	/**
	 * Both values are strings, so they are written as JSON strings. For example, pageno "1" gives
	 * "pageNo":"1", not 1.
	 */
	public void fetchBillPage(String pageno, String pagesize) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("pageSize", pagesize);
			jo.put("pageNo", pageno);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new BillDetailBusiness(params).execute(context);
	}

	/**
	 * Sends empty params with no jsonData field.
	 */
	public void fetchLastWithdrawal() {
		RequestParams params = new RequestParams();
		new LastDrawMoneyBusiness(params).execute(context);
	}

	/**
	 * Asks for a check code for the telephone. submitWithdrawal later sends that code back under
	 * "checkCode".
	 */
	public void requestCheckCode(String telephone) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("telephone", telephone);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new PhoneCheckCodeBusiness(params).execute(context);
		LogUtil.debug(TAG, "fetchCheckCode:" + params.toString());
	}

	/**
	 * Every field, money included, is sent as a JSON string in one payload under jsonData.
	 */
	public void submitWithdrawal(String accountName, String accountNum,
								 String bankCode, String money, String telephone, String checkCode) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("accountName", accountName);
			jo.put("accountNum", accountNum);
			jo.put("bankCode", bankCode);
			jo.put("money", money);
			jo.put("telephone", telephone);
			jo.put("checkCode", checkCode);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new DrawMoneyBusiness(params).execute(context);
		LogUtil.info(TAG, "submitWithdrawal requested");
	}

	/**
	 * Mode 8 of OrderListRequest; the payload string is sent as jsonData without any parsing.
	 */
	public void updateBookingSchedule(String payload) {
		RequestParams params = new RequestParams();
		params.add("jsonData", payload);
		new OrderListRequest(params, 8).execute(context);
		LogUtil.info(TAG, "requestParams:" + params.toString());
	}

	/**
	 * disabled is a string, so it is sent as a JSON string. Uses mode 9.
	 */
	public void updateScheduleDisabled(String doctorId, String disabled) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("doctorId", doctorId);
			jo.put("disabled", disabled);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new OrderListRequest(params, 9).execute(context);
		LogUtil.info(TAG, "type_updateScheduleIsDisable:" + params.toString());
	}

	/**
	 * Unlike the other calls, this sends multipart fields "img" and "type" with no jsonData.
	 * put(File) throws FileNotFoundException for a missing file, and the execute call sits inside
	 * the try, so in that case no request is started.
	 */
	public void uploadImage(File f, String sizeType, int imageType) {
		RequestParams params = new RequestParams();
		try {
			params.put("img", f);
			params.put("type", sizeType);
			new UploadImageBusiness(params, imageType).execute(context);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void updateIdentity(String doctor_id, String work_card,
			String identity, String head_pic) {
		// Keeps only the text after the last "/", so a path like img/2/a.jpg becomes a.jpg. A
		// value with no "/" is kept whole, and null or empty values pass through unchanged.
		work_card = TextUtils.isEmpty(work_card) ? work_card : work_card.lastIndexOf("/") >= 0 ? work_card
				.substring(work_card.lastIndexOf("/") + 1) : work_card;
		identity = TextUtils.isEmpty(identity) ? identity : identity
				.lastIndexOf("/") >= 0 ? identity.substring(identity
				.lastIndexOf("/") + 1) : identity;
		head_pic = TextUtils.isEmpty(head_pic) ? head_pic : head_pic
				.lastIndexOf("/") >= 0 ? head_pic.substring(head_pic
				.lastIndexOf("/") + 1) : head_pic;
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("doctor_id", doctor_id);
			// A null value is replaced by "" because org.json's put removes the key on null. This
			// way all three keys are always present.
			jo.put("work_card", work_card == null ? "" : work_card);
			jo.put("identity", identity == null ? "" : identity);
			jo.put("head_pic", head_pic == null ? "" : head_pic);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		// IdentityBusiness is started with mode 0.
		new IdentityBusiness(params, 0).execute(context);
		LogUtil.debug(TAG, "updateIdentity:" + params.toString());
	}

	/**
	 * The text is sent under "introduce" with the id under "doctor_id". It is also given to
	 * IntroduceBusiness.
	 */
	public void updateIntroduction(String doctorId, String introduction) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("doctor_id", doctorId);
			jo.put("introduce", introduction);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new IntroduceBusiness(params, introduction).execute(context);
	}

	/**
	 * The text goes under "good_describe" alongside "illness_id", using snake_case keys like
	 * updateIdentity.
	 */
	public void updateGoodAt(String doctorId, String goodAt, String illnessId) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("doctor_id", doctorId);
			jo.put("good_describe", goodAt);
			jo.put("illness_id", illnessId);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new GoodDescribeBusiness(params).execute(context);
	}

	/**
	 * Only columnName and columnValue are sent. pictrueUrl never enters the JSON and reaches only
	 * NameImageBusiness, together with fieldName and value.
	 */
	public void updateColumn(String fieldName, String value, String pictrueUrl) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("columnName", fieldName);
			jo.put("columnValue", value);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new NameImageBusiness(params, fieldName, pictrueUrl, value)
				.execute(context);
	}

	/**
	 * Sends only the order number for VideoPushBusiness.
	 */
	public void pushVideoNotification(String orderNo) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("orderNo", orderNo);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new VideoPushBusiness(params).execute(context);
		LogUtil.debug(TAG, "VideoPushBusiness:pushVideoAPNS:" + params.toString());
	}

	/**
	 * The order number is sent under the key "id"; type only reaches ChatImageBusiness.
	 */
	public void fetchChatImage(String orderNo, int type) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("id", orderNo);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new ChatImageBusiness(params, type).execute(context);
		LogUtil.debug(TAG, "getChatImage:" + params.toString());
	}

	/**
	 * A null or empty list returns without sending anything.
	 */
	public void saveCallLogs(ArrayList<CallLogItem> items) {
		if (items == null || items.size() == 0) {
			return;
		}
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			JSONArray jay = new JSONArray();
			for (int i = 0; i < items.size(); i++) {
				JSONObject job = new JSONObject();
				// Each item becomes one object with five fields, placed at the same index in the
				// array.
				job.put("type", items.get(i).getType());
				job.put("orderNo", items.get(i).getOrderNo());
				job.put("operateCode", items.get(i).getOperateCode());
				job.put("operateDesc", items.get(i).getOperateDesc());
				job.put("operateTime", items.get(i).getOperateTime());
				jay.put(i, job);
			}
			// The array is put as a JSONArray, not as a string, so it serialises nested without
			// the escaping that deleteTemplates has to strip.
			jo.put("data", jay);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new CallLogBusiness(params).execute(context);
		LogUtil.debug(TAG, "SaveCallLogBusiness:" + params.toString());
	}

	/**
	 * All four filters are strings. A null filter is dropped from the JSON by org.json rather than
	 * sent empty.
	 */
	public void searchHospitals(String hospitalName, String provinceId,
			String cityId, String areaId) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("hospital_name", hospitalName);
			jo.put("province_id", provinceId);
			jo.put("city_id", cityId);
			jo.put("area_id", areaId);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new QueryHospitalItemsBusiness(params).execute(context);
	}

	/**
	 * Uses AddressRequest mode 0 with paging fields.
	 */
	public void fetchConsultPage(int pageNo, int pageSize) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("pageNo", pageNo);
			jo.put("pageSize", pageSize);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new AddressRequest(params, 0).execute(context);
	}

	/**
	 * Uses AddressRequest mode 2 with only the id.
	 */
	public void setCommonPlace(String id) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("id", id);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new AddressRequest(params, 2).execute(context);
	}

	/**
	 * Uses AddressRequest mode 4 with only the id.
	 */
	public void removeConsult(String id) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("id", id);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new AddressRequest(params, 4).execute(context);
	}

	/**
	 * Uses AddressRequest mode 1 with the id and the new address text.
	 */
	public void saveConsultAddress(String id, String address) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			jo.put("id", id);
			jo.put("address", address);
			params.add("jsonData", jo.toString());
		} catch (JSONException e) {
		}
		new AddressRequest(params, 1).execute(context);
		LogUtil.debug(TAG, "saveConsultAddress:" + params.toString());
	}

	/**
	 * Uses AddressRequest mode 3 with empty params and no jsonData field.
	 */
	public void fetchCommonPlace() {
		RequestParams params = new RequestParams();
		new AddressRequest(params, 3).execute(context);
	}
}
