/*
 * Wraps each server call of the app in a method that builds a fresh HttpParams, fills it with that
 * call's fields, posts it through OkGo and returns a tag string naming the request. Every method
 * except getChatLog posts to the bare APP_SERVER_HOST, and every method except
 * getPayStateFromCalviVikService passes one string both to the HttpParams constructor and to
 * OkGo's tag. Replies reach callers through JsonCallBack wrapping the supplied OnHttpResponse;
 * getChatLog alone parses its own reply with Gson through a StringCallback. Login, registration,
 * password reset and account binding first run exChangeKey and build their own request only inside
 * its success callback. One shared instance comes from getInstance, and every request method
 * overwrites its httpParams field.
 */
package com.calvivik.cxwl_tools;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.calvivik.AppContext;
import com.calvivik.JsonCallBack;
import com.calvivik.cxwl_entity.BuyJobTokenEntity;
import com.calvivik.cxwl_entity.BuyServerEntity;
import com.calvivik.cxwl_entity.Cxwl_ChatResponData;
import com.calvivik.cxwl_entity.PayType;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.SendMoneyWork_OriParams;
import com.calvivik.cxwl_entity.SendMoneyWork_ParParams;
import com.calvivik.cxwl_impl.OnChatHttpResponse;
import com.calvivik.cxwl_impl.OnExchangeListener;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.zwy.UserInputModel;
import com.zwy.okgo.OkGo;
import com.zwy.okgo.cache.CacheMode;
import com.zwy.okgo.callback.StringCallback;
import com.zwy.okgo.request.PostRequest;
import com.zwy.preferences.AppPreferences;
import com.zwy.security.FFMD5Util;
import com.zwy.utils.AppUtils;

import okhttp3.Call;
import okhttp3.Response;

public final class ApiClient {

    /**
     * Read once, when the class loads, from the JVM system property calvivik.server, with a
     * built-in default when the property is unset. Setting the property after the class has loaded
     * has no effect. Every request in this class posts to this value; getChatLog is the only one
     * that appends a path to it.
     */
    private static final String APP_SERVER_HOST = System.getProperty("calvivik.server", "http://203.0.113.10:8084/calvivik");

    /**
     * Lazily filled by getInstance and static, so every caller in the process gets the same client
     * and shares its httpParams field.
     */
    private static ApiClient mApiClient;
    /**
     * Holds the fields of the request being built. Each request method assigns a new HttpParams
     * here before filling it. The key-exchange flows assign it again inside their success
     * callbacks, so the field only ever reflects the most recently started request.
     */
    private HttpParams httpParams;

    /**
     * Posts both pids to the getChatLog path and parses the reply itself instead of using
     * JsonCallBack. Only onSuccess is overridden, so onChatHttpResponse is called only when a
     * non-null body parses to a non-null Cxwl_ChatResponData. A failed request gives no callback
     * at all. The tag is returned at once, before any reply arrives.
     */
    public String getChatLog(String userPid, String friendUserPid, final OnChatHttpResponse onChatHttpResponse) {
        // The only URL in the class built by appending a path to the host; every other method
        // posts to the host itself.
        String url = APP_SERVER_HOST + "/getChatLog";
        final String tag = "1233";
        httpParams = new HttpParams(tag);
        httpParams.put("userPid", userPid);
        httpParams.put("friendUserPid", friendUserPid);
        //不需要去读取缓存
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Logs the raw body before parsing, so a reply that parses to nothing can still be
                // inspected.
                Utils_Cxwl.log(s);
                if (s != null) {
                    // Gson returns null for an empty body, which the next check catches. A
                    // malformed body makes fromJson throw inside this callback, and
                    // onChatHttpResponse is then not called.
                    Cxwl_ChatResponData cxwl_chatResponData = new Gson().fromJson(s, Cxwl_ChatResponData.class);
                    if (cxwl_chatResponData != null) {
                        onChatHttpResponse.onSucc(cxwl_chatResponData);
                    }

                }

            }
        });

        return tag;

    }

    /**
     * Sends nothing but its tag; how the reply is turned into a result for onHttpResponse is left
     * to JsonCallBack.
     */
    public String giveMsgList(OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        String tag = "1232";
        httpParams = new HttpParams(tag);
        //不需要去读取缓存
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * Sends the work pid, chat type and friend pid. friendPid is put as given, but a null pid is
     * replaced before sending.
     */
    public String sendWorkParamsService(String pid, int type, String friendPid, OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        String tag = "1231";
        httpParams = new HttpParams(tag);
        // A null pid is sent as an empty string, so the workPid key is present in every request
        // this method makes.
        httpParams.put("workPid", pid == null ? "" : pid);
        httpParams.put("chatType", type);
        httpParams.put("friendPid", friendPid);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));

        return tag;


    }

    /**
     * 号码归属地查询接口
     */
    public String toPhoneService(String phoneNumber, OnHttpResponse onHttpResponse) {
        // Sends the phone number as given, with no format check on the client side; the lookup
        // result comes back through onHttpResponse.
        String url = APP_SERVER_HOST;
        String tag = "1230";
        httpParams = new HttpParams(tag);
        httpParams.put("phoneNumber", phoneNumber);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }


    /**
     * 推荐好友列表
     */
    public String recommendFriendList(OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        // No fields besides the tag; the friend list comes back through JsonCallBack.
        String tag = "123";
        httpParams = new HttpParams(tag);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 客户端参数
     */
    public String sendSigninAbout(String appVersion, String loginAddress, String device, OnHttpResponse onHttpResponse) {
        // Sends the three client values exactly as the caller passes them. None is validated or
        // defaulted here, so the caller must already have read the app version, login address and
        // device string.
        String url = APP_SERVER_HOST;
        String tag = "18";
        httpParams = new HttpParams(tag);
        httpParams.put("appVersion", appVersion);
        httpParams.put("loginAddress", loginAddress);
        httpParams.put("device", device);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 获取会员协议
     */
    public String getVipCenterMethod(OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        // Sends only the tag; like most calls here it uses the one-argument JsonCallBack form.
        String tag = "121";
        httpParams = new HttpParams(tag);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 会员积分领取
     */
    public String getVipCenterReceiveMark(int number, OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        String tag = "120";
        httpParams = new HttpParams(tag);
        // The integer number is sent under the key receiveMark.
        httpParams.put("receiveMark", number);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 会员中心首页数据获取
     */
    public String getVipCenterDate(OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        String tag = "19";
        httpParams = new HttpParams(tag);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        // Uses the two-argument JsonCallBack with false. The same form appears in
        // uploadExceptionInfos, sendDynamic, getNewsList, getMoneyList, getJobList and getDynList;
        // every other call uses the one-argument form.
        postRequest.execute(new JsonCallBack(onHttpResponse, false));
        return tag;

    }

    /**
     * 异常反馈：用户设备通过此方法发送异常信息
     */
    public String uploadExceptionInfos(OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        String tag = "666";
        httpParams = new HttpParams(tag);
        // Reads the exception type and content saved in app preferences. If either one is missing
        // or empty, the method returns null before posting and never calls onHttpResponse. Callers
        // must therefore read a null return as "nothing was sent".
        AppPreferences mAppPreferences = AppContext.getAppPreferences();
        //上传设备信息
        String type = mAppPreferences.getString("AppException_ExceptionType", "");
        String errorMsg = mAppPreferences.getString("AppException_FileContent", "");
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(errorMsg)) {
            return null;
        }
        // type is the fixed string "1". The stored exception type goes out under devicePid and the
        // stored content under exceptionDec.
        httpParams.put("type", "1");
        httpParams.put("devicePid", type);
        httpParams.put("exceptionDec", errorMsg);
        // The version name is read from the running app at send time, not from preferences, so it
        // reflects the installed build even for an exception saved by an earlier run.
        String appVersionName = AppUtils.getAppVersionName(AppContext.getAppContext());
        httpParams.put("appVersion", appVersionName);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse, false));
        return tag;


    }

    public String getLocationData(String city, OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        String tag = "17";
        httpParams = new HttpParams(tag);
        // city is put as given, with no empty-check, unlike the optional userPid handling in
        // getUserInfo.
        httpParams.put("city", city);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;


    }

    /**
     * 接口140：上传用户封面图
     */
    public String uploadUserBg(String background, OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        String tag = "140";
        httpParams = new HttpParams(tag);
        // background is sent as the string the caller supplies; how it was uploaded or obtained is
        // outside this method.
        httpParams.put("background", background);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }


    /**
     * 接口132：评论或点赞
     *
     * @param type 0 为点赞 1为评论
     */
    public String addFriendTabOrComm(int type, String content, String evaluationuser, OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "132";
        httpParams = new HttpParams(tag);
        // Per the method's doc, an int type of 0 means a like and 1 means a comment. content and
        // evaluationuser are sent as given in both cases.
        httpParams.put("type", type);
        httpParams.put("content", content);
        httpParams.put("evaluationuser", evaluationuser);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口67：申请退款
     */
    public String reFund_Server(String serverRelationPid, OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "67";
        httpParams = new HttpParams(tag);
        // Refund takes only the service-relation pid; toBeSure_Server sends the same single field
        // under tag "66".
        httpParams.put("serverRelationPid", serverRelationPid);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口66：确认成交
     */
    public String toBeSure_Server(String serverRelationPid, OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "66";
        httpParams = new HttpParams(tag);
        httpParams.put("serverRelationPid", serverRelationPid);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口315：获取token
     *
     * @param workPid 兼职的pid
     */
    public String getToken(String workPid, OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "315";
        httpParams = new HttpParams(tag);
        // getToken and shared send the identical workPid field and differ only in their tag, "315"
        // against "313".
        httpParams.put("workPid", workPid);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口313：分享
     *
     * @param workPid 兼职的pid
     */
    public String shared(String workPid, OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "313";
        httpParams = new HttpParams(tag);
        httpParams.put("workPid", workPid);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口61：购买服务
     */
    public String buyServer(BuyServerEntity mBuyServerEntity, OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "61";
        httpParams = new HttpParams(tag);
        // Copies five fields straight from the entity. A null mBuyServerEntity throws before
        // anything is posted.
        httpParams.put("payment", mBuyServerEntity.getPayment());
        httpParams.put("serverPid", mBuyServerEntity.getServerPid());
        httpParams.put("amount", mBuyServerEntity.getAmount());
        httpParams.put("orderTitle", mBuyServerEntity.getOrderTitle());
        httpParams.put("orderBody", mBuyServerEntity.getOrderBody());
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口514：动态点赞或踩
     * state: 0是踩
     * state：1是点赞
     */
    public String dynamicGoodOrBad(String dynamicPid, int state, OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "514";
        httpParams = new HttpParams(tag);
        httpParams.put("dynamicPid", dynamicPid);
        // Per the doc, state 0 is a dislike and 1 is a like. Other ints are passed through
        // unchanged.
        httpParams.put("state", state);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口517：回复评论
     */
    public String sendDynamicReComm(String commentPid, String reContent, String reUserId, OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "517";
        httpParams = new HttpParams(tag);
        httpParams.put("commentPid", commentPid);
        // The reply text goes under detailContent, whereas sendDynamicComm uses content for a
        // top-level comment. reUserPid is added only when reUserId is non-null.
        httpParams.put("detailContent", reContent);
        //回复某个用户时才带上被回复人
        if (reUserId != null) {
            httpParams.put("reUserPid", reUserId);
        }
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;


    }

    /**
     * 接口516：发表评论
     */
    public String sendDynamicComm(String dynamicPid, String content, OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "516";
        httpParams = new HttpParams(tag);
        // The two fields are put in the order content then dynamicPid; the order has no effect on
        // the reply, since these are named fields.
        httpParams.put("content", content);
        httpParams.put("dynamicPid", dynamicPid);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;


    }

    /**
     * 接口524:动态评论列表
     */
    public String getDynamicCommList(int page, String dynamicPid, OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "524";
        httpParams = new HttpParams(tag);
        httpParams.put("page", page);
        // rows is Integer.MAX_VALUE (2147483647), so the client puts no limit on how many comments
        // the requested page can hold.
        httpParams.put("rows", Integer.MAX_VALUE);
        httpParams.put("dynamicPid", dynamicPid);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;


    }

    /**
     * 接口513:动态详情
     */
    public String getDynamicDetails(String dynamicId, OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "513";
        httpParams = new HttpParams(tag);
        // The parameter dynamicId is sent under the key dynamicPid, the same key that
        // deleteDynamic and dynamicGoodOrBad use.
        httpParams.put("dynamicPid", dynamicId);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;


    }

    /**
     * 接口521: 删除自己发布的动态
     */
    public String deleteDynamic(String pid, OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "521";
        httpParams = new HttpParams(tag);
        httpParams.put("dynamicPid", pid);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;
    }



    /**
     * 接口137:查询差评人的列表
     */
    public String getBadUnReadList(OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "137";
        // getBadUnReadList, getGoodUnReadList, getCommUnReadList and getDynamicNewsList each send
        // only their own tag.
        httpParams = new HttpParams(tag);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;


    }


    /**
     * 接口136:查询点赞的人
     */
    public String getGoodUnReadList(OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "136";
        httpParams = new HttpParams(tag);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;


    }

    /**
     * 接口135:查询评论的人
     */
    public String getCommUnReadList(OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "135";
        httpParams = new HttpParams(tag);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;


    }

    /**
     * 接口42:查询未读人员信息
     */
    public String getDynamicNewsList(OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "42";
        httpParams = new HttpParams(tag);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;


    }

    /**
     * 接口34:申请工作或取消工作
     */
    public String SignOrCancleSignJobWork(String workPid, boolean isSign, OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        String tag = "34";
        httpParams = new HttpParams(tag);
        httpParams.put("workPid", workPid);
        // The boolean is sent as isApply: true applies for the work and false cancels.
        // cancleSignin builds the same request under the same tag.
        httpParams.put("isApply", isSign);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;
    }


    /**
     * 接口36:发表评论
     */
    public String commJobWork(String workPid, String content, OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        // commJobWork and reComm share tag "36". A top-level comment is distinguished from a reply
        // only by the absence of parentPid.
        String tag = "36";
        httpParams = new HttpParams(tag);
        httpParams.put("workPid", workPid);
        httpParams.put("content", content);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }


    /**
     * 接口36:发表评论(回复别人的评论)
     */
    public String reComm(String workPid, String content, String questionPid, OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        String tag = "36";
        httpParams = new HttpParams(tag);
        httpParams.put("workPid", workPid);
        httpParams.put("content", content);
        // questionPid is sent as parentPid, which turns this comment into a reply to an existing
        // one.
        httpParams.put("parentPid", questionPid);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 方法37:工作评论列表
     */
    public String getWorkCommList(String workPid, OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        String tag = "37";
        httpParams = new HttpParams(tag);
        // The work comment list is keyed only by workPid; unlike getDynamicCommList, it sends no
        // paging fields.
        httpParams.put("workPid", workPid);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }


    /**
     * 接口32: 兼职详情
     */
    public String getWorkDetails(String workPid, OnHttpResponse onHttpResponse) {

        String url = APP_SERVER_HOST;
        String tag = "32";
        httpParams = new HttpParams(tag);
        // Sends the single workPid field; getWorkDetails and getWorkCommList build their requests
        // the same way and differ only in tag.
        httpParams.put("workPid", workPid);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

        postRequest.execute(new JsonCallBack(onHttpResponse));

        return tag;
    }

    /**
     * 接口10：QQ/微信绑定并登入
     */
    public String boundQQOrWeChat(final String openId, final String phoneNumber,
                                  final String msgCode, final String psw, final OnHttpResponse onHttpResponse) {
        //exchangeType换取密钥方式  0手机号 1持久化Token方式 2，用户绑定（微信用户登录直接绑定到自己的号码上）
        exChangeKey(phoneNumber, 2, new OnExchangeListener() {
            // Runs only after exChangeKey (changeType 2) succeeds, and only then starts the tag
            // "10" request. serviceKey is not read directly here; the password and device token
            // are encrypted by Utils_Cxwl after the exchange has stored the server key.
            @Override
            public void onSucc(String serviceKey) {
                //交换密钥成功，发送注册请求
                String tag = "10";
                httpParams = new HttpParams(tag);

                // The password is hashed with MD5 first, and the hash is then encrypted. If
                // encryption throws, onError(-10003) is reported and the method returns before
                // anything is posted.
                try {
                    //使用公钥加密后的密码
                    httpParams.put("password", Utils_Cxwl.encrypt(FFMD5Util.getMD5String(psw)));
                } catch (Exception mE) {
                    mE.printStackTrace();
                    onHttpResponse.onError(-10003, "密码加密失败");
                    return;
                }
                // The device token gets its own try block, so its failure is reported with a
                // separate message. A password already put into httpParams is then left unsent.
                try {
                    httpParams.put("deviceToken", Utils_Cxwl.encrypt(AppConfig.DeviceToken));
                } catch (Exception mE) {
                    mE.printStackTrace();
                    onHttpResponse.onError(-10003, "加密DeviceToken失败");
                    return;

                }
                httpParams.put("phoneNumber", phoneNumber);
                httpParams.put("captcha", msgCode);
                httpParams.put("openId", openId);
                //手机登录1，微信登录2
                httpParams.put("userIndex", "1");
                PostRequest postRequest = OkGo.post(APP_SERVER_HOST).params(httpParams).tag(tag);
                postRequest.execute(new JsonCallBack(onHttpResponse));

            }

            @Override
            public void onErr(int errorCode, String eMsg) {
                // The exchange's own error code and message are passed through unchanged. resetPsw
                // does this differently and replaces the code with -10002.
                onHttpResponse.onError(errorCode, eMsg);

            }
        });
        // Returns "10" straight away, while the exchange is still pending. It returns the same
        // value even when key generation failed inside exChangeKey, whose return value is ignored
        // here; in that case only onError reports the failure.
        return "10";

    }

    /**
     * 接口30【兼职】进行发布 【招赚一体】模块,发布兼职
     */
    public String SendMoneyWork_Par(SendMoneyWork_ParParams mParParams, OnHttpResponse onHttpResponse) {
        // The publish form's display texts are mapped to numeric codes before sending. The three
        // lookups below work on the text returned by the params object, so a null from any getter
        // makes its switch throw NullPointerException.
        String url = APP_SERVER_HOST;
        String tag = "30";
        httpParams = new HttpParams(tag);

        //学历
        String education = "0";

        // An education text that matches no case leaves the default "0", the same code as "不限".
        // For example, an unrecognised label is sent as 0.
        switch (mParParams.getEducation()) {
            case "不限":
                education = "0";
                break;
            case "本科":
                education = "2";
                break;
            case "硕士":
                education = "3";
                break;
            case "博士":
                education = "4";
                break;
            case "大专":
                education = "1";
                break;
        }
        //性别
        String sex = "不限";
        // Matched sex texts become "3", "1" or "0". An unmatched text keeps the initial value "不限"
        // and is sent as that literal text, not as a code.
        switch (mParParams.getSex()) {
            case "不限":
                sex = "3";
                break;
            case "男":
                sex = "1";
                break;
            case "女":
                sex = "0";
                break;
        }
        //经验
        String experience = "不限";
        // Experience ranges are matched with a hyphen here, as in "1-3年", while sendJobWork
        // matches "1~3年". Unmatched text is sent as the literal "不限".
        switch (mParParams.getExperience()) {
            case "不限":
                experience = "0";
                break;
            case "应届生":
                experience = "1";
                break;
            case "1年以内":
                experience = "2";
                break;
            case "1-3年":
                experience = "3";
                break;
            case "3-5年":
                experience = "4";
                break;
            case "5-10年":
                experience = "5";
                break;
            case "10年以上":
                experience = "6";
                break;
        }


        // type comes from the params object. sendMoneyWork_Ori and sendJobWork post under the same
        // tag "30" but fix type at "1" and "0".
        httpParams.put("type", mParParams.getType());
        httpParams.put("title", mParParams.getTitle());
        httpParams.put("positionType", mParParams.getPositionType());
        httpParams.put("experience", experience);
        httpParams.put("sex", sex);
        //学历
        httpParams.put("education", education);
        //技能
        httpParams.put("skill", mParParams.getSkill());

        // height and the remaining fields are copied through unchanged; no optional-field checks
        // are applied, unlike sendMoneyWork_Ori.
        httpParams.put("height", mParParams.getHeight());

        //工作内容要求
        httpParams.put("content", mParParams.getContent());
        //工作地点
        httpParams.put("address", mParParams.getAddress());
        //需要招聘人数
        httpParams.put("number", mParParams.getNumber());
        //工作薪资要求
        httpParams.put("salary", mParParams.getSalary());
        //工作时间持续
        httpParams.put("deadline", mParParams.getDeadline());
        //工作薪资支付方式
        httpParams.put("workPayment", mParParams.getWorkPayment());
        //联系电话
        httpParams.put("contactPhone", mParParams.getContactPhone());
        //支付方式
        httpParams.put("payment", mParParams.getPayment());
        //总金额
        httpParams.put("amount", mParParams.getAmount());
        //商品名称
        httpParams.put("orderTitle", mParParams.getOrderTitle());
        //商品描述
        httpParams.put("orderBody", mParParams.getOrderBody());

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口30【兼职】进行发布 【招赚一体】模块,发布原创
     */
    public String sendMoneyWork_Ori(SendMoneyWork_OriParams mSendMoneyWork_oriParams, OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        String tag = "30";
        // Also tag "30". content, contact and pictrueId are added only when non-empty; every other
        // field is put as returned by the params object, null included.
        httpParams = new HttpParams(tag);
        //0为招 1为赚
        httpParams.put("type", "1");
        //工作标题o
        httpParams.put("title", mSendMoneyWork_oriParams.getTitle());
        //工作内容描述x
        if (!TextUtils.isEmpty(mSendMoneyWork_oriParams.getContent())) {
            httpParams.put("content", mSendMoneyWork_oriParams.getContent());
        }
        //工作地点o
        httpParams.put("address", mSendMoneyWork_oriParams.getAddress());
        //工作薪资要求o
        httpParams.put("salary", mSendMoneyWork_oriParams.getSalary());
        //工作薪资支付方式o
        httpParams.put("workPayment", mSendMoneyWork_oriParams.getWorkPayment());
        //内容联系人 x
        if (!TextUtils.isEmpty(mSendMoneyWork_oriParams.getContact())) {
            httpParams.put("contact", mSendMoneyWork_oriParams.getContact());
        }
        //联系电话 o
        httpParams.put("contactPhone", mSendMoneyWork_oriParams.getContactPhone());
        //工作时间持续o
        httpParams.put("deadline", mSendMoneyWork_oriParams.getDeadline());
        //需要招聘职位人数o
        httpParams.put("number", mSendMoneyWork_oriParams.getNumber());
        //推广内容的图片x
        if (!TextUtils.isEmpty(mSendMoneyWork_oriParams.getPictrueId())) {
            httpParams.put("pictrueId", mSendMoneyWork_oriParams.getPictrueId());
        }
        //支付方式o
        httpParams.put("payment", mSendMoneyWork_oriParams.getPayment());
        //总金额o
        httpParams.put("amount", mSendMoneyWork_oriParams.getAmount());
        //商品名称o
        httpParams.put("orderTitle", mSendMoneyWork_oriParams.getOrderTitle());
        //商品描述
        httpParams.put("orderBody", mSendMoneyWork_oriParams.getOrderBody());

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;
    }

    /**
     * 接口312：买入token
     */
    public String buyJobToken(PayType payType, String amount, BuyJobTokenEntity mBuyJobTokenEntity, OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        String tag = "312";
        // payment becomes "2" for PayType.WeiXin and "1" for every other value, null included,
        // because the comparison is a plain equality check.
        httpParams = new HttpParams(tag);

        //支付方式
        httpParams.put("payment", payType == PayType.WeiXin ? "2" : "1");
        //工作pid
        httpParams.put("workPid", mBuyJobTokenEntity.getWorkPid());
        //支付金额
        httpParams.put("amount", amount);
        //商品名称
        httpParams.put("orderTitle", mBuyJobTokenEntity.getOrderTitle());
        //商品描述
        httpParams.put("orderBody", mBuyJobTokenEntity.getOrderBody());

        // Each of the six level fields, and count below, defaults to "0" when the entity returns
        // null or an empty string. For example, a getLevelThree() of "" sends levelThree=0, while
        // "5" is sent unchanged.
        httpParams.put("levelOne", TextUtils.isEmpty(mBuyJobTokenEntity.getLevelOne())?"0":mBuyJobTokenEntity.getLevelOne());

        httpParams.put("levelTwo", TextUtils.isEmpty(mBuyJobTokenEntity.getLevelTwo())?"0":mBuyJobTokenEntity.getLevelTwo());

        httpParams.put("levelThree", TextUtils.isEmpty(mBuyJobTokenEntity.getLevelThree())?"0":mBuyJobTokenEntity.getLevelThree());

        httpParams.put("levelFour", TextUtils.isEmpty(mBuyJobTokenEntity.getLevelFour())?"0":mBuyJobTokenEntity.getLevelFour());

        httpParams.put("levelFive", TextUtils.isEmpty(mBuyJobTokenEntity.getLevelFive())?"0":mBuyJobTokenEntity.getLevelFive());

        httpParams.put("levelSix", TextUtils.isEmpty(mBuyJobTokenEntity.getLevelSix())?"0":mBuyJobTokenEntity.getLevelSix());

        //输赢的工作数量(不一定有)
        httpParams.put("count", TextUtils.isEmpty(mBuyJobTokenEntity.getCount())?"0":mBuyJobTokenEntity.getCount());


        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口30【兼职】进行发布 【兼职】模块
     */
    public String sendJobWork(UserInputModel userInputModel, String positionNumber, OnHttpResponse onHttpResponse) {
        // Reads the form values by position from userInputModel.getParams(), so the array must
        // hold at least 13 entries, indices 0 to 12, in the order used below. Index 2 must also
        // contain a "/".
        String url = APP_SERVER_HOST;
        String tag = "30";
        httpParams = new HttpParams(tag);

        // 当前填写的数据
        String[] currentParams = userInputModel.getParams();

        //招聘 0 原创 1
        httpParams.put("type", "0");
        //招聘标题
        httpParams.put("title", currentParams[0]);

        //兼职类型
        httpParams.put("positionType", positionNumber);

        //工作薪资
        String[] split = currentParams[2].split("/");
        // Drops the last three characters of the salary text. For "150元/日", split("/") gives
        // ["150元", "日"] and the substring gives "150", so salary=150 and the unit "日" becomes
        // workPayment=2. Text without a "/" throws when split[1] is read below.
        String salaryNumber = currentParams[2].substring(0, currentParams[2].length() - 3);

        httpParams.put("salary", salaryNumber);
        // A unit that matches none of the five cases is sent as "-1".
        String workPaymentType = "-1";
        switch (split[1]) {
            case "年":
                workPaymentType = "4";
                break;
            case "月":
                workPaymentType = "3";
                break;
            case "日":
                workPaymentType = "2";
                break;
            case "时":
                workPaymentType = "1";
                break;
            case "次":
                workPaymentType = "0";
                break;
        }
        //工作薪资支付方式
        httpParams.put("workPayment", workPaymentType);
        //性别
        String sex = null;
        // Unlike SendMoneyWork_Par, sex starts as null, so unmatched text is put as null. Null
        // form text throws NullPointerException at the switch.
        switch (currentParams[3]) {
            case "不限":
                sex = "3";
                break;
            case "男":
                sex = "1";
                break;
            case "女":
                sex = "0";
                break;
        }
        httpParams.put("sex", sex);
        //经验
        String workExperience = null;
        // The cases use the tilde spelling, such as "3~5年"; a hyphenated range finds no match here
        // and leaves experience null.
        switch (currentParams[4]) {
            case "不限":
                workExperience = "0";
                break;
            case "应届生":
                workExperience = "1";
                break;
            case "1年以内":
                workExperience = "2";
                break;
            case "1~3年":
                workExperience = "3";
                break;
            case "3~5年":
                workExperience = "4";
                break;
            case "5~10年":
                workExperience = "5";
                break;
            case "10年以上":
                workExperience = "6";
                break;
        }
        httpParams.put("experience", workExperience);

        //学历
        String education = null;
        // Same education codes as SendMoneyWork_Par, but unmatched text leaves null instead of
        // "0".
        switch (currentParams[5]) {
            case "不限":
                education = "0";
                break;
            case "大专":
                education = "1";
                break;
            case "本科":
                education = "2";
                break;
            case "硕士":
                education = "3";
                break;
            case "博士":
                education = "4";
                break;
        }
        httpParams.put("education", education);

        //年龄
        httpParams.put("age", currentParams[6]);
        //特长名
        httpParams.put("skill", currentParams[7]);
        //需要的招聘人数
        httpParams.put("number", currentParams[8]);
        //工作地址
        httpParams.put("address", currentParams[9]);

        //招聘内容
        httpParams.put("content", currentParams[10]);

        //工作时间
        httpParams.put("workHours", currentParams[11]);

        //招聘电话
        httpParams.put("contactPhone", currentParams[12]);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;
    }

    public String getJobType(OnHttpResponse onHttpResponse) {
        String url = APP_SERVER_HOST;
        String tag = "02";
        httpParams = new HttpParams(tag);
        // The only call with a fixed cache policy. In OkGo, REQUEST_FAILED_READ_CACHE serves the
        // stored copy only when the network request fails, and cacheTime -1 keeps that copy with
        // no expiry.
        PostRequest postRequest = OkGo.post(url).params(httpParams).cacheTime(-1).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;
    }


    public String getNewsDetails(String newsId, OnHttpResponse onHttpResponse) {
        String tag = "21";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // The news id is sent under informationPid.
        httpParams.put("informationPid", newsId);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;
    }

    /**
     * 接口511：发布动态
     */
    public String sendDynamic(String address, String content, String lat
            , String lng, String pictrueid, OnHttpResponse onHttpResponse) {
        String tag = "511";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // All five fields are put as given, including a null pictrueid or coordinates. The
        // two-argument JsonCallBack form is used here.
        httpParams.put("pictrueid", pictrueid);
        httpParams.put("content", content);
        httpParams.put("address", address);
        httpParams.put("lng", lng);
        httpParams.put("lat", lat);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse, false));
        return tag;
    }

    /**
     * 接口40：获得用户信息
     */
    public String getUserInfo(String userPid, OnHttpResponse onHttpResponse) {
        String tag = "40";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // userPid is omitted entirely when null or empty instead of being sent blank;
        // getMyDynamicList, getAgoValuate, getBasicInformation and getFriendTabGrid follow the
        // same rule.
        if (!TextUtils.isEmpty(userPid)) {
            httpParams.put("userPid", userPid);
        }

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));

        return tag;
    }

    /**
     * 接口31：查询【赚】的招聘信息
     */
    public String getMoneyList(int page, String city, boolean isReadCache, String searchIndexStr, OnHttpResponse onHttpResponse) {
        // Queries list tag "31" with type "1"; getJobList uses the same tag with type "0". The
        // page size comes from AppConfig.ROWS_20.
        String tag = "31";
        String url = APP_SERVER_HOST;

        httpParams = new HttpParams(tag);
        //0为招 1为赚
        httpParams.put("type", "1");
        //当前页
        httpParams.put("page", page);
        //页面大小
        httpParams.put("rows", AppConfig.ROWS_20);
        //城市
        httpParams.put("address", city);

        // The search text is sent as title only when non-empty, so a blank search asks for the
        // unfiltered page.
        if (!TextUtils.isEmpty(searchIndexStr)) {

            httpParams.put("title", searchIndexStr);
        }
        // isReadCache switches to AppConfig.CACHEMODE with no expiry (cacheTime -1). Otherwise no
        // cache mode is set on the request. Both branches use the two-argument JsonCallBack.
        if (isReadCache) {
            PostRequest postRequest = OkGo.post(url).params(httpParams).cacheMode(AppConfig.CACHEMODE).cacheTime(-1).tag(tag);
            postRequest.execute(new JsonCallBack(onHttpResponse, false));

        } else {
            PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

            postRequest.execute(new JsonCallBack(onHttpResponse, false));

        }

        return tag;

    }

    /**
     * 接口31：查询兼职招聘列表
     */
    public String getJobList(int page, String city, boolean isReadCache, String searchIndexStr,
                             String sortType, String queryToken, String queryPlace, String queryPosition, OnHttpResponse onHttpResponse) {
        // Same list request as getMoneyList but with type "0". It also adds four optional filters.
        String tag = "31";
        String url = APP_SERVER_HOST;

        httpParams = new HttpParams(tag);

        // Each filter is added only when non-empty, so passing null or "" for a filter leaves it
        // out of the request rather than sending a blank value.
        if (!TextUtils.isEmpty(sortType)) {
            //排序方式
            httpParams.put("sortType", sortType);
        }
        if (!TextUtils.isEmpty(queryToken)) {
            //token
            httpParams.put("queryToken", queryToken);
        }
        if (!TextUtils.isEmpty(queryPlace)) {
            //场所
            httpParams.put("queryPlace", queryPlace);
        }
        if (!TextUtils.isEmpty(queryPosition)) {
            //职位
            httpParams.put("queryPosition", queryPosition);
        }


        //0为招 1为赚

        httpParams.put("type", "0");
        //当前页
        httpParams.put("page", page);
        //页面大小
        httpParams.put("rows", AppConfig.ROWS_20);

        // city is put even when null or empty, unlike the optional filters above.
        httpParams.put("address", city);

        if (!TextUtils.isEmpty(searchIndexStr)) {

            httpParams.put("title", searchIndexStr);
        }
        // The cache choice works as in getMoneyList; a cached reply carries the same fields as a
        // fresh one.
        if (isReadCache) {

            PostRequest postRequest = OkGo.post(url).params(httpParams).cacheMode(AppConfig.CACHEMODE).cacheTime(-1).tag(tag);
            postRequest.execute(new JsonCallBack(onHttpResponse, false));

        } else {
            PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

            postRequest.execute(new JsonCallBack(onHttpResponse, false));

        }

        return tag;

    }




    /**
     * 接口512：查询动态列表
     */
    public String getDynList(int page, String city, boolean isReadCache, String searchIndexStr, OnHttpResponse onHttpResponse) {
        String tag = "512";
        String url = APP_SERVER_HOST;
        // Preferences are read to attach the last stored coordinates to the query.
        AppPreferences mAppPreferences = AppContext.getAppPreferences();

        // Page size here comes from AppConfig.ROWS, not the ROWS_20 used by the work lists.
        httpParams = new HttpParams(tag);

        //页面大小
        httpParams.put("rows", AppConfig.ROWS);
        //当前页
        httpParams.put("page", page);
        //获取到当前城市
        httpParams.put("address", city);
        //提交当前的经纬度
        if (!TextUtils.isEmpty(mAppPreferences.getString("lng", ""))) {
            // lng and lat are each sent only when the stored value is non-empty. With no location
            // saved, the query carries just rows, page, address and any search text.
            httpParams.put("lng", mAppPreferences.getString("lng", ""));
        }
        if (!TextUtils.isEmpty(mAppPreferences.getString("lat", ""))) {
            httpParams.put("lat", mAppPreferences.getString("lat", ""));
        }
        if (!TextUtils.isEmpty(searchIndexStr)) {
            // Here the search text filters by username, whereas the work lists send it as title.
            httpParams.put("username", searchIndexStr);
        }
        if (isReadCache) {

            PostRequest postRequest = OkGo.post(url).params(httpParams).cacheMode(AppConfig.CACHEMODE).cacheTime(-1).tag(tag);
            postRequest.execute(new JsonCallBack(onHttpResponse, false));

        } else {
            PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

            postRequest.execute(new JsonCallBack(onHttpResponse, false));

        }

        return tag;

    }

    /**
     * 接口20：查询资讯
     */
    public String getNewsList(String newsIndex, OnHttpResponse onHttpResponse) {
        String tag = "20";
        String url = APP_SERVER_HOST;

        httpParams = new HttpParams(tag);
        // The caller's newsIndex selects the list through the type field.
        httpParams.put("type", newsIndex);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

        postRequest.execute(new JsonCallBack(onHttpResponse, false));

        return tag;

    }

    /**
     * 接口14：启动自动登录
     * 用本地令牌自动启动登录
     */
    public String startAuthLocalToken(String localToken, OnHttpResponse onHttpResponse) {
        String tag = "14";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // Auto-login sends only the stored login token and userIndex "1". Unlike signin, it does
        // not run exChangeKey first.
        httpParams.put("loginToken", localToken);
        httpParams.put("userIndex", "1");
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

        postRequest.execute(new JsonCallBack(onHttpResponse));

        return tag;
    }

    /**
     * 接口41：获得未读数量
     */
    public String getUnReadNumber(OnHttpResponse onHttpResponse) {
        String tag = "41";
        String url = APP_SERVER_HOST;

        // Sends only tag "41"; the unread count comes back through onHttpResponse.
        httpParams = new HttpParams(tag);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

        postRequest.execute(new JsonCallBack(onHttpResponse));

        return tag;


    }

    /**
     * 接口05/06:支付宝/微信查看支付信息
     * 获取支付状态
     */
    public String getPayStateFromCalviVikService
    (final String outTradeNo, final PayType payType, final OnHttpResponse onHttpResponse) {
        // method starts empty and doubles as the request code and the OkGo tag, so it is also the
        // value returned.
        String method = "";
        // The only request built with the no-argument HttpParams; the code chosen below is put
        // explicitly as requestType.
        httpParams = new HttpParams();

        final String url = APP_SERVER_HOST;
        // Aliapay sends the number as outTradeNo under code "05", and WeiXin sends it as tradeNo
        // under code "06". Any other PayType value posts requestType "" with no trade number and
        // returns "". A null payType throws at the switch.
        switch (payType) {
            case Aliapay:
                method = "05";
                httpParams.put("outTradeNo", outTradeNo);
                break;

            case WeiXin:
                method = "06";
                httpParams.put("tradeNo", outTradeNo);

                break;
        }

        httpParams.put("requestType", method);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(method);
        postRequest.execute(new JsonCallBack(onHttpResponse));

        return method;


    }

    /**
     * 接口143:重新发起订单
     */
    public String getRepayOrder(String outTradeNo, PayType payType, OnHttpResponse onHttpResponse) {
        String tag = "143";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        //	支付方式
        httpParams.put("payment", payType == PayType.WeiXin ? "2" : "1");
        //商户订单号
        httpParams.put("outTradeNo", outTradeNo);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口139:查询我的动态
     */
    public String getMyDynamicList(String userPid, OnHttpResponse onHttpResponse) {
        String tag = "139";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        if (!TextUtils.isEmpty(userPid)) {
            httpParams.put("userPid", userPid);
        }

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

        postRequest.execute(new JsonCallBack(onHttpResponse));


        return tag;


    }


    /**
     * 接口63：获得服务详情
     */
    public String getServerDetails(String serverPid, OnHttpResponse onHttpResponse) {
        String tag = "63";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // Sends the service pid alone; trunOnOrOffServer sends the same pid together with a state
        // string under tag "62".
        httpParams.put("serverPid", serverPid);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

        postRequest.execute(new JsonCallBack(onHttpResponse));

        return tag;

    }


    /**
     * 接口62：开启/关闭服务
     */
    public String trunOnOrOffServer(String state, String serverPid, OnHttpResponse onHttpResponse) {
        String tag = "62";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // state is sent as the caller's string, with no mapping or check here.
        httpParams.put("state", state);
        httpParams.put("serverPid", serverPid);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;
    }


    /**
     * 接口60：设置服务
     */
    public String sendServer(String title, String content, String money, String pictrues, String serviceType, String serverPid, OnHttpResponse onHttpResponse) {

        // Builds the service-setup request. money, pictrues and serverPid are optional, but
        // serviceType is required; its check comes after the optional fields have already been
        // put.
        String tag = "60";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        //	标题
        httpParams.put("title", title);
        //服务内容
        httpParams.put("content", content);
        //金额(去掉单位"元")
        if (!TextUtils.isEmpty(money)) {
            // Only a trailing "元" is stripped. For example, "50元" becomes "50", while "元50" is
            // sent unchanged.
            httpParams.put("money", money.replaceAll("元$", ""));
        }
        // payment is fixed at "0" for every service set up here.
        httpParams.put("payment", "0");
        //	上传图片
        if (!TextUtils.isEmpty(pictrues)) {
            httpParams.put("pictrueId", pictrues);
        }
        //服务类型
        if (serviceType == null) {
            // With a null serviceType the method reports onError(-10004) and returns null without
            // posting. An empty string passes this check and is sent.
            onHttpResponse.onError(-10004, "业务逻辑错误!");
            return null;
        } else {
            httpParams.put("serviceType", serviceType);
        }
        if (!TextUtils.isEmpty(serverPid)) {
            httpParams.put("serverPid", serverPid);
        }
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }


    /**
     * 接口65：获得我的有偿服务
     */
    public String getMyFreeList(String userId, OnHttpResponse onHttpResponse) {
        // Tag "65" is shared by getMyFreeList, getMyFeelsList and getMySkillList, which differ
        // only in serviceType: "2", "1" and "0".
        String tag = "65";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);

        httpParams.put("serviceType", "2");

        // Only null is checked here, so an empty userId is still sent as userPid, unlike the
        // isEmpty checks in getUserInfo.
        if (userId != null) {
            httpParams.put("userPid", userId);
        }

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口65：获得我的感谢费服务
     */
    public String getMyFeelsList(String userId, OnHttpResponse onHttpResponse) {
        String tag = "65";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        //服务类型
        //serviceType	0	技能服务 1	感谢费服务 2	有偿提供服务
        httpParams.put("serviceType", "1");
        // Same rule as getMyFreeList: userPid is omitted only when userId is null.
        if (userId != null) {
            httpParams.put("userPid", userId);
        }

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }


    /**
     * 接口65：获得我的技能服务
     */
    public String getMySkillList(String userId, OnHttpResponse onHttpResponse) {
        String tag = "65";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // Here userPid is put before serviceType; the order has no effect, since the fields are
        // named.
        if (userId != null) {
            httpParams.put("userPid", userId);
        }

        //serviceType	0	技能服务 1	感谢费服务 2	有偿提供服务
        httpParams.put("serviceType", "0");

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);

        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口420：购买方待评价服务
     */
    public String getMyBuyService_ToBeComm(OnHttpResponse onHttpResponse) {
        // The buyer-side lists use tags "419", "420" and "421", and the seller-side lists "416",
        // "417" and "418". Each sends only its tag.
        String tag = "420";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口419：购买方待确认服务
     */
    public String getMyBuyService_ToBeSure(OnHttpResponse onHttpResponse) {
        String tag = "419";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口421：购买方全部服务
     */
    public String getMyBuyService_All(OnHttpResponse onHttpResponse) {
        // Returns every purchased service without paging fields, like the other buyer and seller
        // lists.
        String tag = "421";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口417：出售方待评价服务列表
     */
    public String getMySellService_ToBeCommList(OnHttpResponse onHttpResponse) {
        String tag = "417";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口416：出售方待交易服务列表
     */
    public String getMySellOutService_ToBeTransation_List(OnHttpResponse onHttpResponse) {
        String tag = "416";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口418：出售方全部服务
     */
    public String getMySellOutAllServiceList(OnHttpResponse onHttpResponse) {
        // Seller-side counterpart of getMyBuyService_All, again with only the tag.
        String tag = "418";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口39:工作查询
     */
    public String CheckWork(String workPid, String employeePid, OnHttpResponse onHttpResponse) {
        String tag = "39";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // CheckWork, WorkRefund and toAdmitted all send employeePid and workPid. WorkRefund takes
        // employeePid first in its signature but puts workPid first.
        httpParams.put("employeePid", employeePid
        );
        httpParams.put("workPid", workPid
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口310:工作退款
     */
    public String WorkRefund(String employeePid, String workPid, OnHttpResponse onHttpResponse) {
        String tag = "310";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // Refunding a work posting is keyed by the pair of work and employee pids, and takes no
        // amount from the client.
        httpParams.put("workPid", workPid
        );
        httpParams.put("employeePid", employeePid
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口38:确认招聘
     */
    public String toAdmitted(String employeePid, String workPid, OnHttpResponse onHttpResponse) {
        String tag = "38";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // Confirming a hire sends the same two pids as CheckWork, under tag "38".
        httpParams.put("employeePid", employeePid
        );
        httpParams.put("workPid", workPid
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }


    /**
     * 接口44:我的全部招聘记录
     */
    public String getMySendWork_All(int page, int rows, OnHttpResponse onHttpResponse) {
        String tag = "44";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // page and rows are sent as the caller's ints with no bounds check. The other paged
        // history lists, tags "45" to "47" and "49", "410" and "412", do the same.
        httpParams.put("page", page
        );
        httpParams.put("rows", rows
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口45:招聘方待确认招聘列表
     */
    public String getMySendWork_toBeAdmitted(int page, int rows, OnHttpResponse onHttpResponse) {
        String tag = "45";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        httpParams.put("page", page
        );
        httpParams.put("rows", rows
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口46:招聘方待成交招聘列表
     */
    public String getMySendWork_toBeSure(int page, int rows, OnHttpResponse onHttpResponse) {
        String tag = "46";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        httpParams.put("page", page
        );
        httpParams.put("rows", rows
        );

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口47:招聘方待评论招聘列表
     */
    public String getMySendWork_toBeComm(int page, int rows, OnHttpResponse onHttpResponse) {
        String tag = "47";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        httpParams.put("page", page
        );
        httpParams.put("rows", rows
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口48:招聘方待确认招聘状态
     */
    public String getMySendWork_ToBeAdmittedState(String workPid, OnHttpResponse onHttpResponse) {
        String tag = "48";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // Reads the pending-confirmation state for one work, keyed only by workPid.
        httpParams.put("workPid", workPid
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口34:解除兼职报名
     */
    public String cancleSignin(String workPid, boolean isApply, OnHttpResponse onHttpResponse) {
        String tag = "34";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // Identical fields and tag to SignOrCancleSignJobWork; passing isApply=false cancels a
        // signup.
        httpParams.put("workPid", workPid
        );
        httpParams.put("isApply", isApply
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口49:找兼职我的全部兼职记录
     */
    public String getMyGetWork_AllList(int page, int rows, OnHttpResponse onHttpResponse) {
        String tag = "49";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        httpParams.put("page", page
        );
        httpParams.put("rows", rows
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口410:找兼职我已报名的兼职职位列表
     */
    public String getMyGetWork_AlreadySignInList(int page, int rows, OnHttpResponse onHttpResponse) {
        String tag = "410";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        httpParams.put("page", page
        );
        httpParams.put("rows", rows
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口411:找兼职已被录用的记录
     */
    public String getMyGetWork_AlreadyEmployment(int page, int rows, OnHttpResponse onHttpResponse) {
        String tag = "411";
        String url = APP_SERVER_HOST;

        httpParams = new HttpParams(tag);
        // Besides paging, this list fixes isApply to the string "true" and applaySate to "1", so
        // the caller cannot change these two filters.
        httpParams.put("isApply", "true");
        httpParams.put("page", page
        );
        httpParams.put("rows", rows
        );
        httpParams.put("applaySate", "1"
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口311:评论兼职
     */
    public String toWorkComm(String workPid, String content, int level, String argued, OnHttpResponse onHttpResponse) {
        String tag = "311";
        String url = APP_SERVER_HOST;

        httpParams = new HttpParams(tag);
        // The work review sends workPid, content, level and argued. level is the int described
        // below, and argued is passed as given.
        httpParams.put("workPid", workPid
        );
        httpParams.put("content", content
        );
        //评级
        // level	0	差评
        //1	好评
        httpParams.put("level", level
        );

        httpParams.put("argued", argued
        );

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口68:对服务做出评论
     */
    public String toServerComm(String serverRelationPid, String content, int level, String argued, OnHttpResponse onHttpResponse) {
        String tag = "68";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // Service review: the same content, level and argued fields as toWorkComm, keyed by
        // serverRelationPid instead of workPid.
        httpParams.put("content", content
        );
        //评级
        // level	0	差评
        //1	好评
        httpParams.put("level", level
        );

        httpParams.put("argued", argued
        );
        httpParams.put("serverRelationPid", serverRelationPid
        );


        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口412:找兼职待评论列表
     */

    public String getMyGetWork_ToBeComm_List(int page, int rows, OnHttpResponse onHttpResponse) {
        String tag = "412";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // Paged like the other history lists; both values come straight from the caller.
        httpParams.put("page", page
        );
        httpParams.put("rows", rows
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口414: 上传用户头像
     */

    public String upLoadUserLogo(String portraitId, OnHttpResponse onHttpResponse) {
        String tag = "414";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        // Sends the id of an already uploaded portrait; the image itself is not sent by this
        // method.
        httpParams.put("portraitId", portraitId
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }


    /**
     * 接口22:资源上传
     *
     * @return 请求的 tag
     */

    public String getUpLoadImageToken(OnHttpResponse onHttpResponse) {
        String tag = "22";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        //0表示图片上传 1音频上传 2视频上传
        httpParams.put("type", "0"
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口415:更新用户信息
     */


    public String UpDataUserInfo(String realName, String sex, String company, String position,
                                 String jobState, String address, OnHttpResponse onHttpResponse) {
        String tag = "415";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        httpParams.put("realName", realName
        );
        // Only the exact text "女" maps to "0"; any other text maps to "1". A null sex throws
        // NullPointerException at equals.
        httpParams.put("sex", sex.equals("女") ? "0" : "1"
        );
        httpParams.put("company", company
        );
        httpParams.put("position", position
        );
        // jobState text maps "在职" to "1", "求职" to "0" and "寻找新机会" to "2". Unmatched text keeps the
        // default "0", and a null jobState throws at the switch.
        String numberState = "0";
        switch (jobState) {

            case "在职":
                numberState = "1"
                ;
                break;
            case "求职":
                numberState = "0"
                ;
                break;
            case "寻找新机会":
                numberState = "2"
                ;
                break;
        }

        httpParams.put("jobState", numberState
        );
        httpParams.put("address", address
        );
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }


    /**
     * 接口413:获得用户详情
     */

    public String getUserDetails(OnHttpResponse onHttpResponse) {
        // Takes no user pid, unlike getUserInfo and getBasicInformation; the request carries only
        // its tag.
        String tag = "413";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * Creates the client on the first call and returns that same object afterwards, so all callers
     * share one httpParams field.
     */
    public static ApiClient getInstance() {
        if (mApiClient == null) {
            mApiClient = new ApiClient();
        }
        return mApiClient;
    }


    /**
     * 接口Code:43:获取账单列表首页数据
     */

    public String getMyBillListMainCount(OnHttpResponse onHttpResponse) {
        // The bill summary and pending-bill list send only their tags.
        String tag = "43";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口Code:129:待收款账单列表
     */

    public String getWalletStateList(OnHttpResponse onHttpResponse) {
        String tag = "129";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }


    public String CancelBill(String type, String outTradeNo, OnHttpResponse listener) {
        String tag = "148";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);

        // Cancels a bill by type and outTradeNo, both sent as given.
        httpParams.put("type", type
        );
        httpParams.put("outTradeNo", outTradeNo
        );

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(listener));
        return tag;

    }

    public String getWalletRecordList(OnHttpResponse listener) {
        String tag = "704";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);

        // The wallet record list carries only tag "704", with no paging fields.
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(listener));
        return tag;

    }

    public String WorkTokenBack(String worktokenPid, OnHttpResponse listener) {
        String tag = "314";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);

        // The worktokenPid parameter is sent under the key workTokenPid.
        httpParams.put("workTokenPid", worktokenPid
        );

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(listener));
        return tag;

    }

    public String getMyOfferedToken(OnHttpResponse listener) {
        String tag = "317";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);


        // Sends only tag "317"; the tokens offered by the user come back through the listener.
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(listener));
        return tag;

    }

    public String boundPayment(String account, String name, String type, OnHttpResponse listener) {

        String tag = "150";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);

        // Binds a payout account: account, name and type are sent as given, with no mapping of
        // type here.
        httpParams.put("account", account
        );
        httpParams.put("name", name
        );
        httpParams.put("type", type
        );

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(listener));
        return tag;

    }

    public String getBalance(OnHttpResponse listener) {

        String tag = "316";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);


        // Sends only tag "316" to read the balance.
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(listener));
        return tag;

    }

    public String PriceCash(String money, String type, OnHttpResponse listener) {

        String tag = "147";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);

        // money is sent as the caller's string; unlike sendServer, no unit is stripped here.
        httpParams.put("money", money
        );
        httpParams.put("type", type
        );

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(listener));
        return tag;

    }

    public String signOut(String userPid, String token, OnHttpResponse onHttpResponse) {
        String tag = "12";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);

        // Signing out sends the user pid and token the caller holds; nothing is read from
        // preferences here.
        httpParams.put("userPid", userPid
        );
        httpParams.put("token", token
        );

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;
    }

    public String bound(String openId, OnHttpResponse onHttpResponse) {
        String tag = "133";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);

        // Binds the openId to the signed-in account without a key exchange, unlike
        // boundQQOrWeChat.
        httpParams.put("openId", openId
        );

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    public String getSettingData(OnHttpResponse listener) {
        String tag = "151";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);

        // getSettingData and getSystemVersion each send only their tag.
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(listener));
        return tag;

    }

    public String getSystemVersion(OnHttpResponse listener) {
        String tag = "703";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(listener));
        return tag;

    }

    public String resetPsw(final String phoneNumber, final String password, final String msgCode, final OnHttpResponse onHttpResponse) {

        //exchangeType换取密钥方式  0手机号 1持久化Token方式 2，用户绑定（微信用户登录直接绑定到自己的号码上）
        exChangeKey(phoneNumber, 0, new OnExchangeListener() {
            // Runs after an exchange with changeType 0 succeeds; only then is the tag "13" reset
            // request built.
            @Override
            public void onSucc(String serviceKey) {
                Log_Cxwl.d("重置密码前交换密钥成功");
                //交换密钥成功，发送重置密码请求
                String tag = "13";
                httpParams = new HttpParams(tag);
                httpParams.put("phoneNumber", phoneNumber);
                // Same MD5-then-encrypt step as signin. On failure onError(-10003) fires and
                // nothing is posted.
                try {
                    //md5后再加密
                    httpParams.put("password", Utils_Cxwl.encrypt(FFMD5Util.getMD5String(password)));
                } catch (Exception mE) {
                    mE.printStackTrace();
                    onHttpResponse.onError(-10003, "密码加密失败");
                    return;
                }


                // Unlike registration and the social bind, reset sends no device token.
                httpParams.put("captcha", msgCode);
                //手机登录1，微信登录2
                httpParams.put("userIndex", "1");
                PostRequest postRequest = OkGo.post(APP_SERVER_HOST).params(httpParams).tag(tag);
                postRequest.execute(new JsonCallBack(onHttpResponse));

            }

            // Any exchange failure reaches the caller as -10002, whatever code the exchange
            // reported. Only the message is kept.
            @Override
            public void onErr(int errorCode, String eMsg) {
                //交换密钥失败
                onHttpResponse.onError(-10002, eMsg);
            }
        });
        // Returns "13" before the exchange finishes.
        return "13";

    }

    public String otherSignin(final String openid, final OnHttpResponse onHttpResponse) {
        //先交换密钥
        exChangeKey(openid, 1, new OnExchangeListener() {
            // Exchanges with changeType 1 using the openid as the identifier. Login then sends the
            // encrypted device token, userIndex and openId, with no password.
            @Override
            public void onSucc(String serviceKey) {
                String tag = "127";
                httpParams = new HttpParams(tag);
                try {
                    httpParams.put("deviceToken", Utils_Cxwl.encrypt(AppConfig.DeviceToken));
                } catch (Exception mE) {
                    mE.printStackTrace();
                    // If device-token encryption fails, onError(-10003) is reported and the login
                    // request is not sent.
                    onHttpResponse.onError(-10003, "加密DeviceToken失败!");
                    return;
                }
                httpParams.put("userIndex", "1");
                httpParams.put("openId", openid);
                PostRequest postRequest = OkGo.post(APP_SERVER_HOST).params(httpParams).tag(tag);
                postRequest.execute(new JsonCallBack(onHttpResponse));

            }

            @Override
            public void onErr(int errorCode, String eMsg) {
                onHttpResponse.onError(errorCode, eMsg);

            }
        });

        // Returns "127" immediately; success or failure arrives later through onHttpResponse.
        return "127";
    }

    public String signin(final String userName, final String psw, final OnHttpResponse onHttpResponse) {

        // Password login exchanges keys with changeType 0 and the username as the identifier.
        exChangeKey(userName, 0, new OnExchangeListener() {
            @Override
            public void onSucc(String serviceKey) {
                // The tag "11" is written as a literal in three places rather than held in a
                // local, so all three must change together.
                httpParams = new HttpParams("11");
                //手机登陆1，微信登陆2
                String deviceToken;
                httpParams.put("userIndex", "1");
                httpParams.put("username", userName);
                // Device-token and password encryption share one try block. If either throws, the
                // caller gets onError(-10003) and the login is not posted; a device token already
                // put stays unsent.
                try {
                    //使用公钥加密后的DeviceToken
                    deviceToken = Utils_Cxwl.encrypt(AppConfig.DeviceToken);

                    httpParams.put("deviceToken", deviceToken);
                    //md5
                    httpParams.put("password", Utils_Cxwl.encrypt(FFMD5Util.getMD5String(psw)));

                } catch (Exception e) {
                    e.printStackTrace();
                    onHttpResponse.onError(-10003, "加密失败");
                    return;
                }
                // Posted only when both encrypted values were put, since the catch above returns
                // first.
                PostRequest postRequest = OkGo.post(APP_SERVER_HOST).params(httpParams).tag("11");
                postRequest.execute(new JsonCallBack(onHttpResponse));

            }

            @Override
            public void onErr(int errorCode, String eMsg) {
                onHttpResponse.onError(errorCode, eMsg);

            }
        });

        // Returns "11" right away; a failed key generation is reported only through onError.
        return "11";


    }


    /**
     * 接口10:调用注册接口
     */
    public String UserRegister(final String phoneNumber, final String passWord, final String captcha, final int type, final OnHttpResponse response) {


        //exchangeType换取密钥方式  0手机号 1持久化Token方式 2，用户绑定（微信用户登录直接绑定到自己的号码上）
        exChangeKey(phoneNumber, 2, new OnExchangeListener() {
            // Registration uses changeType 2 and posts under tag "10", the same tag as
            // boundQQOrWeChat. It adds userType from the int parameter.
            @Override
            public void onSucc(String serviceKey) {
                httpParams = new HttpParams("10");
                try {
                    //密码使用公钥加密
                    httpParams.put("password", Utils_Cxwl.encrypt(FFMD5Util.getMD5String(passWord)));
                } catch (Exception e) {
                    // onError(-10003) is called before the stack trace is printed, the reverse of
                    // the other flows; either way, nothing is posted.
                    response.onError(-10003, "加密失败");
                    e.printStackTrace();
                    return;
                }
                //手机登陆1，微信登陆2
                httpParams.put("userIndex", "1");
                httpParams.put("userType", type);
                httpParams.put("phoneNumber", phoneNumber);
                httpParams.put("captcha", captcha);
                // The device token is encrypted after the other fields are put. Its failure
                // returns, leaving those fields unsent.
                try {
                    httpParams.put("deviceToken", Utils_Cxwl.encrypt(AppConfig.DeviceToken));
                } catch (Exception e) {
                    e.printStackTrace();
                    response.onError(-10003, "加密DeviceToken失败");
                    return;
                }
                PostRequest postRequest = OkGo.post(APP_SERVER_HOST).params(httpParams).tag("10");
                postRequest.execute(new JsonCallBack(response));
            }

            @Override
            public void onErr(int errorCode, String eMsg) {
                response.onError(errorCode, eMsg);
            }
        });
        return "10";


    }

    /**
     * 接口124：密钥交换
     */
    public String exChangeKey
    (final String phoneNumbeOrOpenId, int exchangeType, final OnExchangeListener listener) {

        // Creates a client RSA key, posts it with the identifier under tag "124", and on success
        // stores the server's public key before handing it to the listener. Every login-type flow
        // here starts from this method.
        String clientKey;
        try {
            // If key creation throws, listener.onErr(-10002) is called and null is returned
            // without posting. Callers that return fixed tags ignore this null.
            clientKey = Utils_Cxwl.CreateRSAKey();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErr(-10002, "密钥生成失败");
            return null;
        }
        String tag = "124";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        //	换取密钥方式 0手机号 1第三方 2用户绑定
        httpParams.put("changeType", String.valueOf(exchangeType)
        );
        //手机号或者openId
        httpParams.put("phoneNumber", phoneNumbeOrOpenId
        );
        //客户端密钥
        httpParams.put("clientKey", clientKey
        );
        // The phone number or openId always goes under phoneNumber, whatever changeType says it
        // is.
        httpParams.put("userIndex", "1");

        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(new OnHttpResponse() {
            // The server public key is saved to preferences under PublicKey_Service before
            // listener.onSucc runs. The stored key is therefore already current when the caller's
            // follow-up request is built and encrypted.
            @Override
            public void onSucc(ResponseData responseData) {
                //保存服务器公钥
                AppContext.getAppPreferences().put("PublicKey_Service", responseData.getPublicKey());
                listener.onSucc(responseData.getPublicKey());
            }

            @Override
            public void onError(int errorCode, String eMsg) {

                // Failures keep the code and message from JsonCallBack; only resetPsw later
                // replaces the code.
                listener.onErr(errorCode, eMsg);

            }
        }));
        // Returns "124" when the request was posted, or null when key creation failed earlier.
        return tag;
    }

    /**
     * 获取短信接口
     *
     * @param phoneNumber 电话号码
     */


    public String sendMsgCode(String type, String phoneNumber, OnHttpResponse onHttpResponse) {
        // The SMS purpose code goes under the key data; the inline note gives 0 as registration.
        // The number is sent as given.
        String tag = "01";
        httpParams = new HttpParams(tag);
        // 注册 0
        httpParams.put("data", type);
        //手机号
        httpParams.put("phoneNumber", phoneNumber);
        PostRequest postRequest = OkGo.post(APP_SERVER_HOST).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;


    }

    /**
     * 获得用户依赖度
     */
    public String getAgoValuate(String userPid, OnHttpResponse onHttpResponse) {
        String tag = "130";
        String url = APP_SERVER_HOST;
        // Sends userPid only when non-empty, the same rule as getUserInfo.
        httpParams = new HttpParams(tag);
        if (!TextUtils.isEmpty(userPid)) {
            httpParams.put("userPid", userPid);
        }
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;


    }

    /**
     * 接口424:保存基本信息
     */
    public String saveBasicInformation(String pic, String name, String sex, String height, String age,
                                       String address, String educationState, String marjor, String school,
                                       String eduExperience, String direction, String experience, String skill,
                                       String selfEcaluate, OnHttpResponse onHttpResponse) {
        String tag = "424";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        if (pic != null)
            httpParams.put("portraitId", pic);

        // Parameter names differ from the keys sent: marjor goes out as major, eduExperience as
        // educationExperience, direction as industryDirection and selfEcaluate as
        // personalEvaluation. pic is added only when non-null; the rest are put as given.
        httpParams.put("name", name);
        httpParams.put("sex", sex);
        httpParams.put("height", height);
        httpParams.put("age", age);
        httpParams.put("address", address);
        httpParams.put("education", educationState);
        httpParams.put("major", marjor);
        httpParams.put("school", school);
        httpParams.put("educationExperience", eduExperience);
        httpParams.put("industryDirection", direction);
        httpParams.put("experience", experience);
        httpParams.put("skill", skill);
        httpParams.put("personalEvaluation", selfEcaluate);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;


    }

    /**
     * 接口423:获得基本信息
     */
    public String getBasicInformation(String userPid, OnHttpResponse onHttpResponse) {
        String tag = "423";
        String url = APP_SERVER_HOST;
        // Reads the basic profile saved by saveBasicInformation under tag "423". userPid is sent
        // only when non-empty.
        httpParams = new HttpParams(tag);
        if (!TextUtils.isEmpty(userPid)) {
            httpParams.put("userPid", userPid);
        }
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;

    }

    /**
     * 接口131:好友圈动态和赞列表
     */
    public String getFriendTabGrid(int type, String userPid, OnHttpResponse onHttpResponse) {
        String tag = "131";
        String url = APP_SERVER_HOST;
        httpParams = new HttpParams(tag);
        if (!TextUtils.isEmpty(userPid)) {
            httpParams.put("userPid", userPid);
        }
        // type is put after the optional userPid and is sent in every case, as the caller's int.
        httpParams.put("type", type);
        PostRequest postRequest = OkGo.post(url).params(httpParams).tag(tag);
        postRequest.execute(new JsonCallBack(onHttpResponse));
        return tag;


    }


}
