/*
 * Shows a dialog-styled activity with a user's sign-in results: growth value, day count, points
 * still needed for the next level, an image for today's points, and either the sign panel or a VIP
 * image. All data comes from the launching Intent, as a UserInfoDTO under "userInfoDTO" and an int
 * "level". Only the close image ends it, because the Back key is consumed.
 */
package com.calvivik;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.cxwl_entity.UserInfoDTO;

public class SignDialog extends Activity {

    @Bind(R.id.tv_grownumber)
    TextView mTvGrowNumber;
    @Bind(R.id.llayout_sign)
    LinearLayout mLlayoutSign;
    @Bind(R.id.iv_growtodaynumber)
    ImageView mIvGrowTodayNumber;
    @Bind(R.id.iv_vip)
    ImageView mIvVip;
    @Bind(R.id.tv_day)
    TextView mTvDay;
    @Bind(R.id.tv_shouldgrownumber)
    TextView mTvShouldGrowNumber;
    @Bind(R.id.iv_signdialogcommpare)
    ImageView mIvSignDialogCommpare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signdialog);
        // Binding has to follow setContentView. The ids are looked up in the layout set just
        // before.
        ButterKnife.bind(this);

        // A missing or wrong-typed extra throws (null DTO, null extras, bad cast). The error is
        // printed, and the screen keeps whatever text and visibility were set before the failure.
        try {
            UserInfoDTO userInfoDTO = (UserInfoDTO) getIntent().getSerializableExtra("userInfoDTO");
            int nowSum = userInfoDTO.getMemberPoints();
            int nextsum = userInfoDTO.getTotalPoints();
            // Points left to reach the next level. For example, total 500 and member 320 give 180.
            // There is no clamping, so a member value above the total shows as a negative number.
            int shouldNumber = nextsum - nowSum;
            // Bundle.getInt returns 0 when "level" is absent, so the text then reads "V1".
            int level = getIntent().getExtras().getInt("level");
            mTvGrowNumber.setText("我的成长值: " + userInfoDTO.getMemberPoints());
            mTvDay.setText(userInfoDTO.getDays() + "");
            // The next level is shown as level plus one. For example, level 2 produces
            // "距离V3您还需要180成长值".
            mTvShouldGrowNumber.setText("距离V" + (level + 1) + "您还需要" + shouldNumber + "成长值");
            //今日成长值
            if (userInfoDTO.getDays() == 1 && userInfoDTO.getAddPoints() == 20) {
                mIvGrowTodayNumber.setImageResource(R.mipmap.icon_signdialog_20);
            } else if (userInfoDTO.getDays() == 2 && userInfoDTO.getAddPoints() == 30) {
                mIvGrowTodayNumber.setImageResource(R.mipmap.icon_signdialog_30);
            } else if (userInfoDTO.getDays() == 3 && userInfoDTO.getAddPoints() == 35) {
                mIvGrowTodayNumber.setImageResource(R.mipmap.icon_signdialog_35);
            } else if (userInfoDTO.getDays() == 4 && userInfoDTO.getAddPoints() == 40) {
                mIvGrowTodayNumber.setImageResource(R.mipmap.icon_signdialog_40);
            } else if (userInfoDTO.getDays() == 5 && userInfoDTO.getAddPoints() == 45) {
                mIvGrowTodayNumber.setImageResource(R.mipmap.icon_signdialog_45);
            } else if (userInfoDTO.getDays() == 6 && userInfoDTO.getAddPoints() == 50) {
                mIvGrowTodayNumber.setImageResource(R.mipmap.icon_signdialog_50);
            } else if (userInfoDTO.getDays() == 7 && userInfoDTO.getAddPoints() == 55) {
                mIvGrowTodayNumber.setImageResource(R.mipmap.icon_signdialog_55);
            } else if (userInfoDTO.getDays() > 7 && userInfoDTO.getAddPoints() == 55) {
                // Any day count from 8 up with 55 points reuses the day-7 image. A day and points
                // pair that matches none of the branches leaves the image as the layout defines
                // it.
                mIvGrowTodayNumber.setImageResource(R.mipmap.icon_signdialog_55);
            }
            // Exactly one of the two views is visible. A level-up shows the VIP image in place of
            // the sign panel.
            if (userInfoDTO.isLevelUp()) {
                mLlayoutSign.setVisibility(View.GONE);
                mIvVip.setVisibility(View.VISIBLE);
            } else {
                mLlayoutSign.setVisibility(View.VISIBLE);
                mIvVip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_signdialogcommpare)
    public void onClick(View view) {
        // The switch has a single case. Any other id routed here is ignored.
        switch (view.getId()) {
            case R.id.iv_signdialogcommpare:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the only way out is the close image, which calls
        // finish.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
