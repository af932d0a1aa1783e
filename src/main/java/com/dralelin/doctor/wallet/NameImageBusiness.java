/*
 * Saves a name or head-picture change. execute sends params to the save_name_image address with a
 * NameImageHandler, without calling prepare, and the fields carry the values the handler needs
 * after the reply.
 */
package com.dralelin.doctor.wallet;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class NameImageBusiness extends BaseBusiness {
	
	static final String TAG = NameImageBusiness.class.getCanonicalName();
	/**
	 * The constructor always overwrites this default.
	 */
	String key = "";
    String headPic;
    String doctName;

	public NameImageBusiness(RequestParams params, String key,String headPic,String doctName) {
		super(params);
		this.key = key;
        this.headPic = headPic;
        this.doctName = doctName;
	}

	@Override
	public void execute(Context context) {
		
		NetworkUtil.request(context, UiHelper.getUrl(context, R.string.save_name_image), params, new NameImageHandler(this));
		
	}

}
