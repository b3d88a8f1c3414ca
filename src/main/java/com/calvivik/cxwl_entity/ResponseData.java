/*
 * Gathers into one mutable object every field a response may carry: account and login data,
 * tokens, payment objects, chat maps, comments, dynamics, jobs and user lists. Each field has a
 * plain getter and setter with no checks or conversion. A response fills only the fields it uses,
 * and the rest keep Java defaults: null for objects, boxed numbers and lists, 0 for int and false
 * for boolean. Nested beans such as OtherChatMapBean and PartTimeChatMapBean are held as fields.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping any field changes that value, and instances serialized under the old shape then no
 * longer read back.
 */
public class ResponseData implements Serializable {
    /**
     * Unlike the int fields, this is a boxed Double, so an absent amount stays null. Unboxing it
     * into a double without a null check throws NullPointerException.
     */
    private Double amount;
    /**
     * Primitive int, so a count that was never set reads as 0 and cannot be told apart from a real
     * zero.
     */
    private int tokenCount;
    private String uploadToken;
    private String portraitId;
    private String localToken;
    private String systemVersionUpdate;
    /**
     * Both binding flags default to false, so an unset value reads exactly the same as not bound.
     */
    private boolean boundWeChat;
    private boolean boundQQ;
    private String account;
    private int level;
    /**
     * This is a separate int from the type field further down. Nothing in this class relates the
     * two or keeps them consistent.
     */
    private int userType; //用户类型
    private int points;
    /**
     * Has the same element type as dynamicCommentDTOList but is a different field. Filling one
     * leaves the other null.
     */
    private List<PingjiaList> list;
    private List<ViewDynamic> viewDynamics;

    //第一次登录
    private boolean firstLogin;
    //用户角色
    private int type;
    //聊天记录
    private String chatLog;
    //公钥
    private String publicKey;
    //地区列表集合
    private List<AddressSortList> areaList;
    //融云的token
    private String rongCloudToken;
    //根据性别区分
    private int sexX;
    /**
     * The String sex is stored apart from the int sexX above it, and no accessor converts between
     * the two forms.
     */
    private String sex;
    private String position;
    //公司名
    private String company;
    /**
     * Stored separately from workPid; the two identifiers are set and returned independently of
     * each other.
     */
    private String pid;
    //真实姓名
    private String realName;
    /**
     * This is the single InformationInfo. The list form, informationInfos, is declared further
     * down next to its accessors.
     */
    private InformationInfo informationInfo;
    //是否认证
    private boolean identify;
    //关于我们
    private AboutMeData aboutusDTO;
    //提现返回数据
    private AccountDTO accountDTO;
    /**
     * List counterpart of accountDTO. The singular and list fields are set independently, and
     * either can be null while the other is filled.
     */
    private List<AccountDTO> accountDTOs;

    /**
     * Singular impression object. Its list form is userImpressionInfoList, and neither one is
     * filled from the other.
     */
    private UserImpressInfoList userImpressionInfo;   //印象
    //自由人我的--》我的属性
    private MemberInfoDTO memberInfoDTO;
    //一级类型数据
    private List<PositionTypeInfoDTO> positionTypeInfoDTOs;
    //    二级类型数据
    private List<MemberDesDTO> memberDesDTOList;
      //分享平台数据集合
    private List<UserShareDTO> userShareDTOList;

    private List<UserImpressInfoList> userImpressionInfoList;  //印象集合
    /**
     * Its nested ChatWorkListBean type is also the element type of the list inside
     * partTimeChatMap, so both maps share one entry shape.
     */
    private LongChatMapBean longChatMap;//长通道的集合
    //所有的创造信息集合
    private CreativeChatMapBean creativeChatMap;
    //所有兼职信息
    private PartTimeChatMapBean partTimeChatMap;
    //好差评印象集合
    private List<UserInfoDTO> goodUserInfoDTOList;
    /**
     * Separate from goodUserInfoDTOList even though both hold UserInfoDTO. Each list is set and
     * read on its own.
     */
    private List<UserInfoDTO> badUserInfoDTOList;
    //评价详情
    private DynamicCommReCommDTO dynamicCommentDetailDTO;

    /**
     * A single entry of the same PingjiaList type used as the element type of list and
     * dynamicCommentDTOList.
     */
    private PingjiaList dynamicCommentDTO;
    //评价集合
    private List<PingjiaList> dynamicCommentDTOList;

    private List<WorkEvaluateViews> workEvaluateViews;
    /**
     * Holds a chat count and a UserInfoDTO list as defined by OtherChatMapBean. That count is not
     * checked against the list size.
     */
    private OtherChatMapBean otherChatMap;
    //空间的用户的赞的信息的列表
    private List<DynamicPointPraiseInfo> dynamicGoodPointPraiseInfos;
    //动态接口返回实体
    private List<DynamicDTO> dynamicInfos;
    /**
     * dynamicInfos, dynamicDTO and dynamicDTOList all carry DynamicDTO but are three separate
     * slots. A caller has to read the slot that the given response actually fills.
     */
    private DynamicDTO dynamicDTO;
    private List<DynamicDTO> dynamicDTOList;


    private ServerDTO serverDTO;
    private List<ServerDTO> serverDTOList;

    private UserInfoDTO userInfoDTO;
    private List<UserInfoDTO> userInfoDTOs;

    private WorkInfoDTO workInfoDTO;

    private List<WorkInfoDTO> workInfoDTOs;

    //企业发布的兼职全职
    private orderDetail orderDetail;
    /**
     * The orderDetail field above shares its name with its type. In an expression inside this
     * class, a bare orderDetail means the field, because Java lets a variable obscure a type of
     * the same name. Where only a type can appear, as in this declaration, the name still resolves
     * to the type.
     */
    private List<orderDetail> orderDetails;

    //兼职ID
    private String workPid;
    /**
     * The element type is the nested WorkPushDTO class of SendMoneyWork_ParParams.
     */
    private List<SendMoneyWork_ParParams.WorkPushDTO> workPushDTO;

    //主页的人气
    private int count;

    /**
     * More fields (informationInfos, apliPayDTO, weChatPayDTO, userTokenList) are declared among
     * the accessors below. Instance fields are visible across the whole class body wherever they
     * are placed.
     */
    private ResumeDTO resumeDTO;

  /**
   * Every accessor stores and returns the reference itself, with no copy. Changes a caller makes
   * to a returned list or bean are therefore seen by every later reader of this object.
   */
  public OtherChatMapBean getOtherChatMap() {
    return otherChatMap;
  }

  public void setOtherChatMap(OtherChatMapBean otherChatMap) {
    this.otherChatMap = otherChatMap;
  }

  public LongChatMapBean getLongChatMap() {
    return longChatMap;
  }

  public void setLongChatMap(LongChatMapBean longChatMap) {
    this.longChatMap = longChatMap;
  }

  public CreativeChatMapBean getCreativeChatMap() {
    return creativeChatMap;
  }

  public void setCreativeChatMap(CreativeChatMapBean creativeChatMap) {
    this.creativeChatMap = creativeChatMap;
  }

  public PartTimeChatMapBean getPartTimeChatMap() {
    return partTimeChatMap;
  }

  public void setPartTimeChatMap(PartTimeChatMapBean partTimeChatMap) {
    this.partTimeChatMap = partTimeChatMap;
  }

  public UserImpressInfoList getUserImpressionInfo() {
    return userImpressionInfo;
  }

  public void setUserImpressionInfo(UserImpressInfoList userImpressionInfo) {
    this.userImpressionInfo = userImpressionInfo;
  }

  public List<UserInfoDTO> getGoodUserInfoDTOList() {
    return goodUserInfoDTOList;
  }

  public void setGoodUserInfoDTOList(List<UserInfoDTO> goodUserInfoDTOList) {
    this.goodUserInfoDTOList = goodUserInfoDTOList;
  }

  public List<UserInfoDTO> getBadUserInfoDTOList() {
    return badUserInfoDTOList;
  }

  public void setBadUserInfoDTOList(List<UserInfoDTO> badUserInfoDTOList) {
    this.badUserInfoDTOList = badUserInfoDTOList;
  }

  /**
   * Returns the DynamicCommReCommDTO detail object, which is separate from the PingjiaList held by
   * getDynamicCommentDTO.
   */
  public DynamicCommReCommDTO getDynamicCommentDetailDTO() {
    return dynamicCommentDetailDTO;
  }

  public void setDynamicCommentDetailDTO(DynamicCommReCommDTO dynamicCommentDetailDTO) {
    this.dynamicCommentDetailDTO = dynamicCommentDetailDTO;
  }

  public PingjiaList getDynamicCommentDTO() {
    return dynamicCommentDTO;
  }

  public void setDynamicCommentDTO(PingjiaList dynamicCommentDTO) {
    this.dynamicCommentDTO = dynamicCommentDTO;
  }

  public List<PingjiaList> getDynamicCommentDTOList() {
    return dynamicCommentDTOList;
  }

  public void setDynamicCommentDTOList(List<PingjiaList> dynamicCommentDTOList) {
    this.dynamicCommentDTOList = dynamicCommentDTOList;
  }

  public List<WorkEvaluateViews> getWorkEvaluateViews() {
    return workEvaluateViews;
  }

  public void setWorkEvaluateViews(List<WorkEvaluateViews> workEvaluateViews) {
    this.workEvaluateViews = workEvaluateViews;
  }

  public List<DynamicPointPraiseInfo> getDynamicGoodPointPraiseInfos() {
    return dynamicGoodPointPraiseInfos;
  }

  public void setDynamicGoodPointPraiseInfos(List<DynamicPointPraiseInfo> dynamicGoodPointPraiseInfos) {
    this.dynamicGoodPointPraiseInfos = dynamicGoodPointPraiseInfos;
  }

  public List<ViewDynamic> getViewDynamics() {
    return viewDynamics;
  }

  public void setViewDynamics(List<ViewDynamic> viewDynamics) {
    this.viewDynamics = viewDynamics;
  }

  /**
   * Returns the stored list itself, or null when the response carried no work push entries.
   */
  public List<SendMoneyWork_ParParams.WorkPushDTO> getWorkPushDTO() {
    return workPushDTO;
  }

  public void setWorkPushDTO(List<SendMoneyWork_ParParams.WorkPushDTO> workPushDTO) {
    this.workPushDTO = workPushDTO;
  }

  public String getWorkPid() {
    return workPid;
  }

  public void setWorkPid(String workPid) {
    this.workPid = workPid;
  }

  public List<PositionTypeInfoDTO> getPositionTypeInfoDTOs() {
    return positionTypeInfoDTOs;
  }

  public void setPositionTypeInfoDTOs(List<PositionTypeInfoDTO> positionTypeInfoDTOs) {
    this.positionTypeInfoDTOs = positionTypeInfoDTOs;
  }

  /**
   * Returns null until setInformationInfos runs, because the field has no initializer.
   */
  public List<InformationInfo> getInformationInfos() {
    return informationInfos;
  }

  public void setInformationInfos(List<InformationInfo> informationInfos) {
    this.informationInfos = informationInfos;
  }

  public InformationInfo getInformationInfo() {
    return informationInfo;
  }

  public void setInformationInfo(InformationInfo informationInfo) {
    this.informationInfo = informationInfo;
  }

  /**
   * Declared after its own accessors; this works because field position inside a class body does
   * not limit where the field is used.
   */
  private List<InformationInfo>  informationInfos;
  public String getRealName() {
    return realName;
  }

  public void setRealName(String realName) {
    this.realName = realName;
  }

  public String getCompany() {
    return company;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public String getSex() {
    return sex;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public String getPosition() {
    return position;
  }

  public void setPosition(String position) {
    this.position = position;
  }

    /**
     * Paired with apliPayDTO further down. Both are plain slots, and nothing here stops both from
     * being set at once.
     */
    public WeChatPayDTO getWeChatPayDTO() {
        return weChatPayDTO;
    }

    public void setWeChatPayDTO(WeChatPayDTO weChatPayDTO) {
        this.weChatPayDTO = weChatPayDTO;
    }
    //支付宝实体对象
    public ApliPayDTO getApliPayDTO() {
        return apliPayDTO;
    }

    public void setApliPayDTO(ApliPayDTO apliPayDTO) {
        this.apliPayDTO = apliPayDTO;
    }

    private ApliPayDTO apliPayDTO;//支付宝实体对象
    private WeChatPayDTO weChatPayDTO;

    public List<DynamicDTO> getDynamicInfos() {
        return dynamicInfos;
    }

    public void setDynamicInfos(List<DynamicDTO> dynamicInfos) {
        this.dynamicInfos = dynamicInfos;
    }

    public DynamicDTO getDynamicDTO() {
        return dynamicDTO;
    }

    public void setDynamicDTO(DynamicDTO dynamicDTO) {
        this.dynamicDTO = dynamicDTO;
    }

    public List<DynamicDTO> getDynamicDTOList() {
        return dynamicDTOList;
    }

    public void setDynamicDTOList(List<DynamicDTO> dynamicDTOList) {
        this.dynamicDTOList = dynamicDTOList;
    }



    public ServerDTO getServerDTO() {
        return serverDTO;
    }

    public void setServerDTO(ServerDTO serverDTO) {
        this.serverDTO = serverDTO;
    }

    public List<ServerDTO> getServerDTOList() {
        return serverDTOList;
    }

    public void setServerDTOList(List<ServerDTO> serverDTOList) {
        this.serverDTOList = serverDTOList;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public UserInfoDTO getUserInfoDTO() {
        return userInfoDTO;
    }

    public void setUserInfoDTO(UserInfoDTO userInfoDTO) {
        this.userInfoDTO = userInfoDTO;
    }

    public List<UserInfoDTO> getUserInfoDTOs() {
        return userInfoDTOs;
    }

    public void setUserInfoDTOs(List<UserInfoDTO> userInfoDTOs) {
        this.userInfoDTOs = userInfoDTOs;
    }

    public WorkInfoDTO getWorkInfoDTO() {
        return workInfoDTO;
    }

    public void setWorkInfoDTO(WorkInfoDTO workInfoDTO) {
        this.workInfoDTO = workInfoDTO;
    }

    public List<WorkInfoDTO> getWorkInfoDTOs() {
        return workInfoDTOs;
    }

    public void setWorkInfoDTOs(List<WorkInfoDTO> workInfoDTOs) {
        this.workInfoDTOs = workInfoDTOs;
    }

    /**
     * Uses the orderDetail name as both the return type and the field, and Java resolves each use
     * from context as described at the field.
     */
    public orderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(orderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public List<orderDetail> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<orderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public AccountDTO getAccountDTO() {
        return accountDTO;
    }

    public void setAccountDTO(AccountDTO accountDTO) {
        this.accountDTO = accountDTO;
    }

    public List<AccountDTO> getAccountDTOs() {
        return accountDTOs;
    }

    public void setAccountDTOs(List<AccountDTO> accountDTOs) {
        this.accountDTOs = accountDTOs;
    }

    /**
     * Returns the OfferedTokenDTO list declared just below, or null if it was never set.
     */
    public List<OfferedTokenDTO> getUserTokenList() {
        return userTokenList;
    }

    public void setUserTokenList(List<OfferedTokenDTO> userTokenList) {
        this.userTokenList = userTokenList;
    }

    private List<OfferedTokenDTO> userTokenList;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Can return null because the field is a boxed Double; check before unboxing.
     */
    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public int getTokenCount() {
        return tokenCount;
    }

    public void setTokenCount(int tokenCount) {
        this.tokenCount = tokenCount;
    }

    /**
     * localToken, uploadToken, rongCloudToken and publicKey are four separate strings. Nothing in
     * this class links, checks or derives one from another.
     */
    public String getLocalToken() {
        return localToken;
    }

    public void setLocalToken(String localToken) {
        this.localToken = localToken;
    }

    /**
     * isBoundQQ and setBoundQQ follow the JavaBeans is-getter form for primitive booleans, which
     * bean tools use to find the boundQQ property.
     */
    public boolean isBoundQQ() {
        return boundQQ;
    }

    public void setBoundQQ(boolean boundQQ) {
        this.boundQQ = boundQQ;
    }

    public boolean isBoundWeChat() {
        return boundWeChat;
    }

    public void setBoundWeChat(boolean boundWeChat) {
        this.boundWeChat = boundWeChat;
    }

    public String getSystemVersionUpdate() {
      return systemVersionUpdate;
    }

    public void setSystemVersionUpdate(String systemVersionUpdate) {
      this.systemVersionUpdate = systemVersionUpdate;
    }

    public AboutMeData getAboutusDTO() {
        return aboutusDTO;
    }

    public void setAboutusDTO(AboutMeData aboutusDTO) {
        this.aboutusDTO = aboutusDTO;
    }

    public int getLevel() {
        return level;
    }


    public void setLevel(int level) {
        this.level = level;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPortraitId() {
        return portraitId;
    }

    public void setPortraitId(String portraitId) {
        this.portraitId = portraitId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }


    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public ResumeDTO getResumeDTO() {
        return resumeDTO;
    }

    public void setResumeDTO(ResumeDTO resumeDTO) {
        this.resumeDTO = resumeDTO;
    }

    /**
     * Returns the role int, which is independent of getUserType. Both read 0 when unset.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isIdentify() {
        return identify;
    }

    public void setIdentify(boolean identify) {
        this.identify = identify;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Int counterpart of getSex. The two are not kept in sync, so each must be set on its own.
     */
    public int getSexX() {
        return sexX;
    }

    public void setSexX(int sexX) {
        this.sexX = sexX;
    }

    /**
     * Returns a PingjiaList list that is distinct from getDynamicCommentDTOList, even though both
     * have the same element type.
     */
    public List<PingjiaList> getList() {
        return list;
    }

    public void setList(List<PingjiaList> list) {
        this.list = list;
    }

    public List<UserImpressInfoList> getUserImpressionInfoList() {
        return userImpressionInfoList;
    }

    public void setUserImpressionInfoList(List<UserImpressInfoList> userImpressionInfoList) {
        this.userImpressionInfoList = userImpressionInfoList;
    }

    public List<AddressSortList> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AddressSortList> areaList) {
        this.areaList = areaList;
    }

    public MemberInfoDTO getMemberInfoDTO() {
        return memberInfoDTO;
    }

    public void setMemberInfoDTO(MemberInfoDTO memberInfoDTO) {
        this.memberInfoDTO = memberInfoDTO;
    }

    public List<MemberDesDTO> getMemberDesDTOList() {
        return memberDesDTOList;
    }

    public void setMemberDesDTOList(List<MemberDesDTO> memberDesDTOList) {
        this.memberDesDTOList = memberDesDTOList;
    }

    public List<UserShareDTO> getUserShareDTOList() {
        return userShareDTOList;
    }

    public void setUserShareDTOList(List<UserShareDTO> userShareDTOList) {
        this.userShareDTOList = userShareDTOList;
    }

    public String getChatLog() {
        return chatLog;
    }

    public void setChatLog(String chatLog) {
        this.chatLog = chatLog;
    }

   /**
    * Reads false both when the response said false and when the field was never set.
    */
   public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }
}
