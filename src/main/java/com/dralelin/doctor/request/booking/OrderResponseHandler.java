/*
 * Turns each reply to an OrderListRequest into an event on the default EventBus, chosen by the
 * request's type. Types 0 to 2 give OrderListResult with the type, 3 gives OrderDetailResult, 5
 * gives ConsultListResult, and 7 gives DisabledListResult with extra. Types 4, 6, 8 and 9 give
 * StringDataResult with index 0, 1, 2 and 3. On failure it posts the same class, marked
 * unsuccessful with the server-busy text from the stored context.
 */
package com.dralelin.doctor.request.booking;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.ConsultListResult;
import com.dralelin.doctor.event.DisabledListResult;
import com.dralelin.doctor.event.OrderDetailResult;
import com.dralelin.doctor.event.OrderListResult;
import com.dralelin.doctor.event.StringDataResult;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class OrderResponseHandler extends TextHttpResponseHandler {
	final OrderListRequest request;
	final Context context;

	OrderResponseHandler(OrderListRequest request, Context context) {
		this.request = request;
		this.context = context;
	}

	/**
	 * Each branch builds by hand the event the matching onSuccess branch would build from the
	 * reply. The type, index and page index must stay equal between the two methods for
	 * subscribers to route failures.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		System.out.println(request.type+"hyl--BookingBusiness--error-"
				+ responseString);
		if(request.type == 0 || request.type == 1 || request.type == 2) {
			OrderListResult result = new OrderListResult();
			// Copies the type, so a failure for list 1 reaches the same subscriber filter as its
			// success.
			result.setType(request.type);
			result.setSuccess(false);
			result.setErrorMsg(context.getResources().getString(R.string.server_busy));

			EventBus.getDefault().post(result);
		} else if(request.type == 3){
			OrderDetailResult result = new OrderDetailResult();
			result.setSuccess(false);
			result.setErrorMsg(context.getResources().getString(R.string.server_busy));
			
			EventBus.getDefault().post(result);
		} else if(request.type == 4){
			StringDataResult result = new StringDataResult();
			// Index 0 pairs with the type 4 success event. These indices (0, 1, 2, 3) do not
			// overlap AddressResponseHandler's 5, 6 and 7.
			result.setIndex(0);
			result.setSuccess(false);
			result.setErrorMsg(context.getResources().getString(R.string.server_busy));
			
			EventBus.getDefault().post(result);
		} else if(request.type == 5){
			ConsultListResult result = new ConsultListResult();
			result.setSuccess(false);
			result.setErrorMsg(context.getResources().getString(R.string.server_busy));
			
			EventBus.getDefault().post(result);
		} else if(request.type == 6){
			StringDataResult result = new StringDataResult();
			result.setIndex(1);
			result.setSuccess(false);
			result.setErrorMsg(context.getResources().getString(R.string.server_busy));
			
			EventBus.getDefault().post(result);
		} else if(request.type == 7){
			DisabledListResult result = new DisabledListResult();
			result.setSuccess(false);
			// Type 7 reports the failed page through extra; for example, a request built with
			// extra 2 posts a failure for page 2.
			result.setPageIndex(request.extra);
			// DisabledListResult takes the text through setMessage, not setErrorMsg as the other
			// branches do.
			result.setMessage(context.getResources().getString(R.string.server_busy));
			
			EventBus.getDefault().post(result);
		} else if(request.type == 8){
			StringDataResult result = new StringDataResult();
			result.setIndex(2);
			result.setSuccess(false);
			result.setErrorMsg(context.getResources().getString(R.string.server_busy));
			
			EventBus.getDefault().post(result);
		} else if(request.type == 9){
			StringDataResult result = new StringDataResult();
			result.setIndex(3);
			result.setSuccess(false);
			result.setErrorMsg(context.getResources().getString(R.string.server_busy));
			
			EventBus.getDefault().post(result);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		// The type is printed first; for example, type 7 gives "7hyl--order_main" followed by the
		// reply.
		System.out.println(request.type+"hyl--order_main" + responseString);
		if(request.type == 0 || request.type == 1 || request.type == 2) {
			EventBus.getDefault().post(new OrderListResult(responseString,request.type));
		} else if(request.type == 3) {
			EventBus.getDefault().post(new OrderDetailResult(responseString));
		}else if(request.type == 4){
			EventBus.getDefault().post(new StringDataResult(responseString,0));
		}else if(request.type == 5){
			EventBus.getDefault().post(new ConsultListResult(responseString));
		}else if(request.type == 6){
			EventBus.getDefault().post(new StringDataResult(responseString,1));
		}else if(request.type == 7){
			// extra is passed through so the event names the page it holds.
			EventBus.getDefault().post(new DisabledListResult(responseString,request.extra));
		}else if(request.type == 8){
			EventBus.getDefault().post(new StringDataResult(responseString,2));
		}else if(request.type == 9){
			EventBus.getDefault().post(new StringDataResult(responseString,3));
		}
	}

}
