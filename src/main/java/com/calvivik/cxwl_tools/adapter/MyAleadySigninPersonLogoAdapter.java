/*
 * Shows each signed-in user as a circular avatar in the image_already_signin_logo row, loading the
 * picture with Glide from a fixed image host prefix followed by the user's portrait id.
 */
package com.calvivik.cxwl_tools.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.calvivik.R;
import com.calvivik.cxwl_entity.UserInfoDTO;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.views.CircleImageView;

import java.util.List;

public class MyAleadySigninPersonLogoAdapter extends BaseQuickAdapter<UserInfoDTO, BaseViewHolder> {

    /**
     * Kept only so convert can hand it to Glide.with for each row.
     */
    private Context mContext;

    public MyAleadySigninPersonLogoAdapter(Context context, List<UserInfoDTO> data) {
        super(R.layout.image_already_signin_logo, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoDTO item) {
        // The image address is the constant host prefix with the portrait id appended, so the same
        // id always maps to the same picture.
        Glide.with(mContext).load("http://images.example/" + item.getPortraitId()).into((CircleImageView) helper.getView(R.id.logo));
    }
}
