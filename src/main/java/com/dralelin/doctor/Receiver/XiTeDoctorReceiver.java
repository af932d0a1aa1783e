/*
 * Receives push SDK broadcasts and routes them by action. A custom message is kept in the static
 * pushMessage, which outlives receiver instances. That stored message is read again when a
 * notification arrives or is opened, so those handlers act on the latest stored message, not on
 * the notification's own extras. The payload is JSON with an integer type "t" and an object "m",
 * and only type 610 is acted on. Receiving one posts an IntHolder event for logged-in users;
 * opening a notification either shows login or goes to the booking list or an order's detail.
 */
package com.dralelin.doctor.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.dralelin.doctor.Activity.BookingActivity.BookingDetailActivity;
import com.dralelin.doctor.Activity.LoginActivity.LoginActivity;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.XiTeDoctorApplication;
import com.dralelin.doctor.event.IntHolder;
import com.dralelin.doctor.event.TextItem;
import com.dralelin.doctor.util.AppInfo;
import com.dralelin.doctor.util.LogUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class XiTeDoctorReceiver extends BroadcastReceiver
{
	private static final String TAG = XiTeDoctorReceiver.class.getCanonicalName();
	private static String pushMessage = null;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle bundle = intent.getExtras();

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
		{
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			System.out.println("kml----" + regId);

		}
		else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
		{
			String title = bundle.getString(JPushInterface.EXTRA_TITLE);
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			// Stored statically so that later notification-received and notification-opened
			// intents can read the same payload.
			pushMessage = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			System.out.println("kml--1--" + pushMessage);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			String contentType = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
			String richPushFilePath = bundle.getString(JPushInterface.EXTRA_RICHPUSH_FILE_PATH);
			String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
			LogUtil.info(TAG, "ACTION_MESSAGE_RECEIVED");
			handleMessageReceived(context);

		}
		else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()))
		{
			String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
			String text = bundle.getString(JPushInterface.EXTRA_ALERT);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			int notifyId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
			System.out.println("kml--2--" + pushMessage);
			LogUtil.info(TAG, "ACTION_NOTIFICATION_RECEIVED");

			parseMessageType(notifyId);
		}
		else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
		{
			LogUtil.info(TAG, "ACTION_NOTIFICATION_OPENED");
			handleNotificationOpened(context);
		}

	}

	/**
	 * 推送消息返回
	 */
	private void handleMessageReceived(Context context)
	{
		// Nothing is posted when logged out, when no message is stored, or when "m" is missing; a
		// malformed payload throws JSONException, which is swallowed.
		if (!AppInfo.isLoggedIn(context))
		{
			return;
		}
		if (null == pushMessage || "".equals(pushMessage))
		{
			return;
		}

		JSONObject mJson = null;
		int mType = 0;
		try
		{
			mJson = new JSONObject(pushMessage);
			// optInt yields 0 when "t" is absent, which falls to the default case.
			mType = mJson.optInt("t");
			mJson = mJson.optJSONObject("m");
			if (mJson == null)
			{
				LogUtil.info(TAG, "setUnRead.mJson==null");
				return;
			}
			else
			{
				System.out.println("检测数据：" + mJson.toString());
				switch (mType)
				{
				case 610:
					LogUtil.info(TAG, "XiTeConstant.DoctorPush");
					IntHolder intHolder = new IntHolder(mType);
					EventBus.getDefault().post(intHolder);
					break;

				default:
					break;
				}

			}
		}
		catch (JSONException e)
		{

		}

	}

	/**
	 * 点击推送消息处理
	 */
	private void handleNotificationOpened(final Context context)
	{

		// 未登录时跳转登录界面
		if (!AppInfo.isLoggedIn(context))
		{
			try
			{
				Intent mainIntent = new Intent(context, LoginActivity.class);
				// Starting an activity from a receiver context needs NEW_TASK; CLEAR_TOP removes
				// activities above an existing login screen in that task.
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(mainIntent);

			}
			catch (Exception e)
			{
				e.printStackTrace();
				Toast.makeText(context, "未找到该应用程序！", Toast.LENGTH_LONG).show();
			}
			return;
		}

		// Any exception, including a missing "m" object reaching optString, ends the handling
		// without feedback.
		try
		{

			if (null != pushMessage && !"".equals(pushMessage))
			{
				JSONObject mJson = null;
				int mType = 0;
				mJson = new JSONObject(pushMessage);
				mType = mJson.optInt("t");
				mJson = mJson.optJSONObject("m");
				System.out.print("pdt:" + mType + "," + mJson);
				switch (mType)
				{
				case 610:

					LogUtil.info(TAG, "XiTeConstant.DoctorPush1");
					String orderNo = mJson.optString("orderNo");
					// optString returns an empty string for a missing orderNo. In that case the
					// main screen is started with booking selection, or refreshed if it is already
					// alive.
					if (TextUtils.isEmpty(orderNo))
					{

						if (!XiTeDoctorApplication.getInstance().isMainActivityAlive())
						{
							MainActivity.startWithBookingSelection(
								XiTeDoctorApplication.getInstance().getApplicationContext(), true);
						}
						else
						{
							MainActivity activity = XiTeDoctorApplication.getInstance().getMainActivity();
							activity.refresh();
						}

					}
					else
					{
						// With an order number, a listening booking screen receives a TextItem(1)
						// carrying it; otherwise that order's detail screen is opened.
						if (XiTeDoctorApplication.getInstance().isBookingListening())
						{
							TextItem item = new TextItem(1);
							item.setText(orderNo);
							EventBus.getDefault().post(item);
						}
						else
						{
							BookingDetailActivity.start(XiTeDoctorApplication.getInstance().getApplicationContext(),
								orderNo);
						}

					}

					break;

				default:
					break;

				}

			}
		}
		catch (Exception e)
		{

		}
	}

	/**
	 * 解析推送消息类型
	 */
	private void parseMessageType(int notifyId)
	{
		JSONObject mJson = null;
		int mType = 0;
		try
		{
			// Parses the type from the stored message rather than from the notification; a
			// malformed payload throws JSONException, which is caught.
			mJson = new JSONObject(pushMessage);
			mType = mJson.optInt("t");
		}
		catch (JSONException e)
		{

		}
	}
}
