/*
 * Registration screen: the user picks one of two user types, requests an SMS code for a phone
 * number, and then submits the phone number, the code and a password typed twice. These inputs are
 * checked locally before ApiClient sends the registration. All taps arrive in onClick, which
 * switches on the view id, and the chosen type is kept in userType until the commit request reads
 * it. onCreate_ must set the layout, then bind the views, then hand the saved state to the
 * TimerButton, because that field is null before binding; onDestroy_ gives the same button its
 * matching teardown call.
 */
package com.calvivik.cxwl_ui.signin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.TimerButton;
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.UserInputModel;
import com.zwy.Utils;
import com.zwy.views.edittext.ClearEditText;

/**
 * Class Note:注册页面
 * 
 */
public class SignUp extends BaseActivity {

	@Bind(R.id.actionbar_ib_back)
	ImageButton mActionbarIbBack;
	@Bind(R.id.actionbar_tv_title)
	TextView mActionbarTvTitle;
	@Bind(R.id.actionbar_tv_more)
	TextView mActionbarTvMore;
	@Bind(R.id.tv_register_usertype_1)
	TextView mTvRegisterUsertype1;
	@Bind(R.id.tv_register_usertype_2)
	TextView mTvRegisterUsertype2;
	@Bind(R.id.et_register_phonenumber)
	ClearEditText mEtRegisterPhonenumber;
	@Bind(R.id.tv_register_getmsgcode)
	TimerButton mTvRegisterGetmsgcode;
	@Bind(R.id.et_register_msgcode)
	ClearEditText mEtRegisterMsgcode;
	@Bind(R.id.et_register_psw1)
	ClearEditText mEtRegisterPsw1;
	@Bind(R.id.et_register_psw2)
	ClearEditText mEtRegisterPsw2;
	@Bind(R.id.bt_register_commit)
	Button mBtRegisterCommit;
	@Bind(R.id.yiyouzhanghao)
	TextView mYiyouzhanghao;

	/**
	 * Holds 0 for the first type and 1 for the second; it stays 0 when neither tab is tapped,
	 * since an int field starts at 0.
	 */
	private int userType;

	@Override
	protected void onCreate_(Bundle savedInstanceState) {

		setContentView(R.layout.register);
		ButterKnife.bind(this);
		mTvRegisterGetmsgcode.onCreate(savedInstanceState);

	}

	@Override
	protected void onResume_() {
	}

	@Override
	protected void onStop_() {
	}

	@Override
	protected void onDestroy_() {
		mTvRegisterGetmsgcode.onDestroy();
	}

	@Override
	protected void initActionBar() {
		mActionbarTvTitle.setText("新用户注册");
		mActionbarTvMore.setVisibility(View.GONE);
	}

	@Override
	protected boolean isNotSwipeToBack() {
		return false;
	}
	
	@OnClick({ R.id.actionbar_ib_back, R.id.tv_register_usertype_1, R.id.tv_register_usertype_2, R.id.et_register_phonenumber, R.id.tv_register_getmsgcode, R.id.et_register_msgcode, R.id.et_register_psw1, R.id.et_register_psw2, R.id.bt_register_commit, R.id.yiyouzhanghao })
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.actionbar_ib_back:
			finish();
			break;

		// The tapped tab gets white text and its off image, and the other tab gets the action-bar
		// colour and its on image; userType becomes 0, and the next case mirrors this with 1.
		case R.id.tv_register_usertype_1:
			mTvRegisterUsertype1.setTextColor(getResources().getColor(R.color.white));
			mTvRegisterUsertype1.setBackground(getResources().getDrawable(R.mipmap.button_user_left_off));
			mTvRegisterUsertype2.setTextColor(getResources().getColor(R.color.actionbar));
			mTvRegisterUsertype2.setBackground(getResources().getDrawable(R.mipmap.button_user_right_on));
			userType = 0;
			break;

		case R.id.tv_register_usertype_2:
			mTvRegisterUsertype2.setTextColor(getResources().getColor(R.color.white));
			mTvRegisterUsertype2.setBackground(getResources().getDrawable(R.mipmap.button_user_right_off));
			mTvRegisterUsertype1.setTextColor(getResources().getColor(R.color.actionbar));
			mTvRegisterUsertype1.setBackground(getResources().getDrawable(R.mipmap.button_user_left_on));
			userType = 1;
			break;

		case R.id.tv_register_getmsgcode:
			// The number is validated before any request is made. On an invalid number or a failed
			// request, cancleTimer is called on the button, while success only shows a toast.
			String phoneNumber = mEtRegisterPhonenumber.getText().toString();
			if (Utils.checkMobileNumberValid(phoneNumber)) {
				addRequest(ApiClient.getInstance().sendMsgCode("0", phoneNumber, new OnHttpResponse() {
					@Override
					public void onSucc(ResponseData body) {
						UIHelper.showToast("发送成功，请耐心等待");
					}

					@Override
					public void onError(int errorCode, String eMsg) {
						UIHelper.showToast(eMsg);
						mTvRegisterGetmsgcode.cancleTimer();
					}
				}));
			} else {
				UIHelper.showToast("电话号码不合法，请重新输入");
				mTvRegisterGetmsgcode.cancleTimer();
			}

			break;

		case R.id.bt_register_commit:

			UserInputModel inputModel = Utils.checkUserInputParams(mEtRegisterPhonenumber, mEtRegisterMsgcode, mEtRegisterPsw1, mEtRegisterPsw2);

			// Each break in this case ends the submission at the first failed check, after a toast
			// naming that check.
			if (!inputModel.isNotEmpty()) {
				UIHelper.showToast("不能有空值");
				break;
			}
			// Indices 0 to 3 are read as phone, code, password and repeated password, the order in
			// which the four fields were passed above.
			String psw = inputModel.getParams()[2];
			String psw2 = inputModel.getParams()[3];

			if (!psw.equals(psw2)) {
				UIHelper.showToast("密码输入不一致");
				break;
			}

			String result = Utils.checkPassword(psw);

			// && binds tighter than ||, so the password is rejected when the strength result is
			// neither "中" nor "强", or when it has 6 characters or fewer at any strength. For
			// example, a 6-character password rated "强" fails, while a 7-character one rated "中"
			// passes on to isPassWordTrue.
			if (!result.equals("中") && !result.equals("强") || psw.length() <= 6) {
				UIHelper.showToast(R.string.pswerror);
				break;
			}

			final String phoneNumber2 = inputModel.getParams()[0];
			final String msgCode = inputModel.getParams()[1];
			if ((Utils.isPassWordTrue(psw))) {
				// userType is read only at this point, so the last tab tapped before commit
				// decides the value that is sent.
				addRequest(ApiClient.getInstance().UserRegister(phoneNumber2, psw, msgCode, userType, new OnHttpResponse() {
					@Override
					public void onSucc(ResponseData body) {
						UIHelper.showToast("注册成功");
						UIHelper.showSiginPage();
						// finish runs after the sign-in page is opened, so this screen closes once
						// registration succeeds; on error it stays open and the inputs are kept.
						finish();
					}

					@Override
					public void onError(int errorCode, String eMsg) {
						UIHelper.showToast(eMsg);
					}
				}));
			} else {
				UIHelper.showToast("密码不符合规范");
			}
			break;

		case R.id.yiyouzhanghao:
			// Unlike the success path, this does not call finish, so the sign-up screen remains
			// below the sign-in page.
			UIHelper.showSiginPage();
			break;
		}
	}

}
