/*
 * Declares the server endpoints the app calls, covering login, shopping cart, orders, payment
 * checks, news, projects, requirements, group chat, messages, points and invoices. RetrofitManager
 * turns this interface into a working service and resolves each relative path against its base
 * URL. Nearly every call is a form-encoded POST that sends its whole request as one string field
 * named data, and Gson reads the reply into a BaseGenericResult holding the bean named in the
 * return type. The exceptions are two signed GET calls and three multipart uploads, which send
 * data, time and sign as URL query parameters, and downloadFile, which streams from a URL the
 * caller supplies. No request is sent until the returned Observable is subscribed.
 */
package com.melrivo.app.network;

import com.melrivo.app.bean.AddressListBean;
import com.melrivo.app.bean.AdvertyBean;
import com.melrivo.app.bean.AlipayBean;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.BasicInformation;
import com.melrivo.app.bean.ChannelBean;
import com.melrivo.app.bean.ChannelDetailBean;
import com.melrivo.app.bean.ConfirmOrderBean;
import com.melrivo.app.bean.CountryProviceCityBean;
import com.melrivo.app.bean.DirectComfirmOrderBean;
import com.melrivo.app.bean.FileBean;
import com.melrivo.app.bean.FileDetailBean;
import com.melrivo.app.bean.GroupPersonBean;
import com.melrivo.app.bean.GroupSetBean;
import com.melrivo.app.bean.HomeIndexBean;
import com.melrivo.app.bean.HomeSearchBean;
import com.melrivo.app.bean.IMConversationBean;
import com.melrivo.app.bean.IMGroupsBean;
import com.melrivo.app.bean.IMHistoryMessageBean;
import com.melrivo.app.bean.IntegralBean;
import com.melrivo.app.bean.InvoiceListBean;
import com.melrivo.app.bean.JoinCompanyBean;
import com.melrivo.app.bean.JoinCompanyDetailBean;
import com.melrivo.app.bean.LogisticsBean;
import com.melrivo.app.bean.ModuleProgressBean;
import com.melrivo.app.bean.MyRequirementBean;
import com.melrivo.app.bean.NotifyMessageBean;
import com.melrivo.app.bean.NotifyMessageDetailBean;
import com.melrivo.app.bean.OrderDetailBean;
import com.melrivo.app.bean.OrderListBean;
import com.melrivo.app.bean.OrderPayBean;
import com.melrivo.app.bean.ProductCollectBean;
import com.melrivo.app.bean.ProjectChanceBean;
import com.melrivo.app.bean.ProjectChanceDetailBean;
import com.melrivo.app.bean.ProjectManagerBean;
import com.melrivo.app.bean.ProjectManagerDetailBean;
import com.melrivo.app.bean.ProjectModulBean;
import com.melrivo.app.bean.RegionBean;
import com.melrivo.app.bean.RequirementDetailBean;
import com.melrivo.app.bean.RoleContentBean;
import com.melrivo.app.bean.ShopCarProductBean;
import com.melrivo.app.bean.ShopDetailBean;
import com.melrivo.app.bean.ShopInfo;
import com.melrivo.app.bean.ShopProductDetailBean;
import com.melrivo.app.bean.SplashInfo;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.bean.TaskDetailBean;
import com.melrivo.app.bean.TaxiClassRoomBean;
import com.melrivo.app.bean.UserAddressBean;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.bean.WeiXinPayBean;
import com.melrivo.app.bean.entitiy.CustomServiceBean;
import com.melrivo.app.bean.entitiy.NewsCollectBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Each method returns a cold RxJava Observable, so the HTTP call runs on subscription and runs
 * again for every subscriber. For the BaseGenericResult methods, a non-2xx status arrives as an
 * HttpException error and a network failure arrives as an IOException. Some paths are declared
 * more than once with different result beans: apporder/topayorder backs both
 * verificationOrderAlipay and verificationOrderWX, and appuser/myCollect backs the product, news
 * and project collection lists. The request is identical in each case and only the type Gson fills
 * differs, so the caller must pick the method that matches the reply its data will produce.
 */
public interface ApiService
{
    //短信验证码
    @FormUrlEncoded
    @POST("appsend/sendCode")
    Observable<BaseGenericResult<StringDataBean>> getCode(@Field("data") String data);

    //注册
    @FormUrlEncoded
    @POST("applogin/register")
    Observable<BaseGenericResult<StringDataBean>> register(@Field("data") String data);

    //登录
    @FormUrlEncoded
    @POST("applogin/userLogin")
    Observable<BaseGenericResult<UserInfoBean>> loginByPwd(@Field("data") String data);

    //短信登录
    @FormUrlEncoded
    @POST("applogin/userShortcutLogin")
    Observable<BaseGenericResult<UserInfoBean>> loginByCode(@Field("data") String data);

    //用户信息维护
    @FormUrlEncoded
    @POST("applogin/perfect")
    Observable<BaseGenericResult<UserInfoBean>> saveInfo(@Field("data") String data);

    //绑定账号
    @FormUrlEncoded
    @POST("applogin/bindaccount")
    Observable<BaseGenericResult<UserInfoBean>> bindUser(@Field("data") String data);

    //第三方保存信息
    @FormUrlEncoded
    @POST("applogin/perfectByThird")
    Observable<BaseGenericResult<UserInfoBean>> thirdSaveInfo(@Field("data") String data);

    //修改密码
    @FormUrlEncoded
    @POST("applogin/editpwd")
    Observable<BaseGenericResult<String>> resetPwd(@Field("data") String data);

    //获取商城首页数据
    @FormUrlEncoded
    @POST("appmallindex/getindexdata")
    Observable<BaseGenericResult<ShopInfo>> getShopData(@Field("data") String data);

    //获取商品详情
    @FormUrlEncoded
    @POST("appproduct/productdetail")
    Observable<BaseGenericResult<ShopDetailBean>> getShopDetail(@Field("data") String data);

    //按类型获取产品详情
    @FormUrlEncoded
    @POST("appmallindex/getproductbytype")
    Observable<BaseGenericResult<ShopProductDetailBean>> getProductDetail(@Field("data") String data);

    //加入购物车
    @FormUrlEncoded
    @POST("appcart/addcart")
    Observable<BaseGenericResult<StringDataBean>> addShopCar(@Field("data") String data);

    //获取购物车商品
    @FormUrlEncoded
    @POST("appcart/mycartlist")
    Observable<BaseGenericResult<ShopCarProductBean>> getShopCarData(@Field("data") String data);

    //购物车商品数量变更
    @FormUrlEncoded
    @POST("appcart/updcartnum")
    Observable<BaseGenericResult<StringDataBean>> changeGoodsNum(@Field("data") String data);

    //删除商品
    @FormUrlEncoded
    @POST("appcart/delcartproduct")
    Observable<BaseGenericResult<StringDataBean>> delGoods(@Field("data") String data);

    //清除失效商品
    @FormUrlEncoded
    @POST("appcart/clearinvalidproduct")
    Observable<BaseGenericResult<StringDataBean>> clearUnavailableGoods(@Field("data") String data);

    //获取提交订单初始数据
    @FormUrlEncoded
    @POST("apporder/tosaveorder")
    Observable<BaseGenericResult<ConfirmOrderBean>> getShopCartOrder(@Field("data") String data);

    //提交购物车订单
    @FormUrlEncoded
    @POST("apporder/saveorder")
    Observable<BaseGenericResult<OrderPayBean>> shopCartSubmitOrder(@Field("data") String data);

    //立即支付订单初始数据
    @FormUrlEncoded
    @POST("apporder/todirectsaveorder")
    Observable<BaseGenericResult<DirectComfirmOrderBean>> getOrder(@Field("data") String data);

    //立即支付提交订单
    @FormUrlEncoded
    @POST("apporder/directsaveorder")
    Observable<BaseGenericResult<OrderPayBean>> directSubmitOrder(@Field("data") String data);

    //获取订单列表数据
    @FormUrlEncoded
    @POST("apporder/myorderlist")
    Observable<BaseGenericResult<OrderListBean>> getOrderListData(@Field("data") String data);

    //获取订单详情
    @FormUrlEncoded
    @POST("apporder/orderdetail")
    Observable<BaseGenericResult<OrderDetailBean>> getOrderDetailData(@Field("data") String data);

    //根据物流单号查询物流详细信息
    @FormUrlEncoded
    @POST("apporder/wlinfo")
    Observable<BaseGenericResult<LogisticsBean>> getLogisticsdata(@Field("data") String data);

    //修改订单状态
    @FormUrlEncoded
    @POST("apporder/cancelorder")
    Observable<BaseGenericResult<StringDataBean>> changeOrderStatus(@Field("data") String data);

    //支付宝校验结果
    @FormUrlEncoded
    @POST("apporder/topayorder")
    Observable<BaseGenericResult<AlipayBean>> verificationOrderAlipay(@Field("data") String data);

    //微信校验结果
    @FormUrlEncoded
    @POST("apporder/topayorder")
    Observable<BaseGenericResult<WeiXinPayBean>> verificationOrderWX(@Field("data") String data);

    //获取新闻频道列表
    @FormUrlEncoded
    @POST("appnews/channeltype")
    Observable<BaseGenericResult<ChannelBean>> getChannelList(@Field("data") String data);

    //获取新闻频道列表详情
    @FormUrlEncoded
    @POST("appnews/getnewsbychannel")
    Observable<BaseGenericResult<ChannelDetailBean>> getChannelDetailList(@Field("data") String data);

    //获取启动页内容
    @FormUrlEncoded
    @POST("appstartpage/getstartindex")
    Observable<BaseGenericResult<SplashInfo>> getSplash(@Field("data") String data);

    //提交建议
    @FormUrlEncoded
    @POST("appmessagesuggestion/addms")
    Observable<BaseGenericResult<String>> saveSuggestions(@Field("data") String data);

    //获取角色特别提示
    @FormUrlEncoded
    @POST("appstartpage/getstartpage")
    Observable<BaseGenericResult<RoleContentBean>> getRoleMessage(@Field("data") String data);

    //获取学堂数据
    @FormUrlEncoded
    @POST("appnews/getnewsdata")
    Observable<BaseGenericResult<TaxiClassRoomBean>> getTaxiClassRoomList(@Field("data") String data);

    //获取引导页面富文本资源
    @GET("appindex/")
    Observable<Response<ResponseBody>> getGuidRichText(@Query("data") String data, @Query("time") String time,
                                                                @Query("sign") String sign);

    /**
     * The id fills the {id} segment and Retrofit percent-encodes it. An id of 42 requests
     * appnews/42?data=...&time=...&sign=..., while an id containing a slash is sent as %2F rather
     * than adding a path level. The query values are appended in declaration order: data, time,
     * sign. The result is the raw Response, so any HTTP status, including 404 or 500, is emitted
     * as a normal item rather than an error. The caller must check isSuccessful and must read and
     * close the body.
     */
    @GET("appnews/{id}")
    Observable<Response<ResponseBody>> getRichTextNews(@Path("id") String id, @Query("data") String data, @Query("time") String time,
                                                             @Query("sign") String sign);

    //获取首页所有效果数据
    @FormUrlEncoded
    @POST("appindex/getIndex")
    Observable<BaseGenericResult<HomeIndexBean>> getHomeIndexDetail(@Field("data") String data);

    //首页搜索
    @FormUrlEncoded
    @POST("appindex/getIndexSearch")
    Observable<BaseGenericResult<HomeSearchBean>> getHomeSearchList(@Field("data") String data);

    //首页查看是否有未读信息
    @FormUrlEncoded
    @POST("appindex/indexreddot")
    Observable<BaseGenericResult<StringDataBean>> getUnreadMessage(@Field("data") String data);

    //名称验证
    @FormUrlEncoded
    @POST("applogin/existUser")
    Observable<BaseGenericResult<String>> verificationUserName(@Field("data") String data);

    //获取基础资料
    @FormUrlEncoded
    @POST("applogin/toperfect")
    Observable<BaseGenericResult<BasicInformation>> getBasicInformation(@Field("data") String data);

    //添加收货地址
    @FormUrlEncoded
    @POST("appaddress/add")
    Observable<BaseGenericResult<StringDataBean>> addAddress(@Field("data") String data);

    //获取收货地址列表
    @FormUrlEncoded
    @POST("appaddress/list")
    Observable<BaseGenericResult<AddressListBean>> getAddressList(@Field("data") String data);

    //修改收货地址基础信息
    @FormUrlEncoded
    @POST("appaddress/toupdate")
    Observable<BaseGenericResult<UserAddressBean>> getUserAddressInfo(@Field("data") String data);

    //修改收货地址信息
    @FormUrlEncoded
    @POST("appaddress/update")
    Observable<BaseGenericResult<StringDataBean>> updataAddress(@Field("data") String data);

    //获取添加收货地址基础信息
    @FormUrlEncoded
    @POST("appaddress/toadd")
    Observable<BaseGenericResult<CountryProviceCityBean>> getBaseAddressInfo(@Field("data") String data);

    //删除收货地址
    @FormUrlEncoded
    @POST("appaddress/delete")
    Observable<BaseGenericResult<String>> delAddress(@Field("data") String data);

    //检查是否收藏
    @FormUrlEncoded
    @POST("appuser/isCollect")
    Observable<BaseGenericResult<Boolean>> isCollection(@Field("data") String data);

    //用户收藏/取消收藏
    @FormUrlEncoded
    @POST("appuser/addUserCollect")
    Observable<BaseGenericResult<String>> changeCollectionStatus(@Field("data") String data);

    //用户收藏夹商品列表
    @FormUrlEncoded
    @POST("appuser/myCollect")
    Observable<BaseGenericResult<ProductCollectBean>> getProductCollectList(@Field("data") String data);

    //用户资料收藏夹新闻列表
    @FormUrlEncoded
    @POST("appuser/myCollect")
    Observable<BaseGenericResult<NewsCollectBean>> getNewsCollectList(@Field("data") String data);

    //用户资料收藏夹商机列表
    @FormUrlEncoded
    @POST("appuser/myCollect")
    Observable<BaseGenericResult<ProjectChanceBean>> getProjectCollectList(@Field("data") String data);

    //修改基础资料
    @FormUrlEncoded
    @POST("applogin/upduserinfo")
    Observable<BaseGenericResult<UserInfoBean>> updataBaseInfo(@Field("data") String data);

    //修改联系方式
    @FormUrlEncoded
    @POST("applogin/updusercontact")
    Observable<BaseGenericResult<UserInfoBean>> updateContactInfo(@Field("data") String data);

    @Multipart
    @POST("applogin/editheadimg")
    Observable<BaseGenericResult<StringDataBean>> uploadPhoto(@Part MultipartBody.Part part, @Query("data") String data,
                                                              @Query("sign") String sign, @Query("time") String time);

    //获取商机列表数据
    @FormUrlEncoded
    @POST("appproject/projectchance")
    Observable<BaseGenericResult<ProjectChanceBean>> getProjectChance(@Field("data") String data);

    //获取商机详情
    @FormUrlEncoded
    @POST("appproject/projectchancedetial")
    Observable<BaseGenericResult<ProjectChanceDetailBean>> getProjectChanceDetail(@Field("data") String data);

    //获取项目经理菜单列表
    @FormUrlEncoded
    @POST("appproject/projectlist")
    Observable<BaseGenericResult<ProjectManagerBean>> getProjectManagerList(@Field("data") String data);

    //获取项目详情
    @FormUrlEncoded
    @POST("appproject/projectdetail")
    Observable<BaseGenericResult<ProjectManagerDetailBean>> getProjectManagerDetail(@Field("data") String data);

    //获取项目下阶段任务相关的数据列表
    @FormUrlEncoded
    @POST("appmodule/moduletasklist")
    Observable<BaseGenericResult<ModuleProgressBean>> getModulProgress(@Field("data") String data);

    //获取任务详情信息
    @FormUrlEncoded
    @POST("appmodule/taskdetail")
    Observable<BaseGenericResult<TaskDetailBean>> getTaskDetail(@Field("data") String data);

    //修改消息状态
    @FormUrlEncoded
    @POST("appmessage/updMsgState")
    Observable<BaseGenericResult<String>> updataMessageStatus(@Field("data") String data);

    //获取项目下阶段任务中独立签里面文件信息
    @FormUrlEncoded
    @POST("appproject/directorylist")
    Observable<BaseGenericResult<FileBean>> getDocumentList(@Field("data") String data);

    //获取项目下阶段任务中文件下的文件详情信息
    @FormUrlEncoded
    @POST("appproject/directoryfile")
    Observable<BaseGenericResult<FileDetailBean>> getFileDetailList(@Field("data") String data);

    //获取项目模块列表数据
    @FormUrlEncoded
    @POST("appmodule/modulelist")
    Observable<BaseGenericResult<ProjectModulBean>> getProjectModuleList(@Field("data") String data);

    //获取我的需求列表
    @FormUrlEncoded
    @POST("appdemand/demandlist")
    Observable<BaseGenericResult<MyRequirementBean>> getRequirementList(@Field("data") String data);

    //获取发布需求内容初始数据
    @FormUrlEncoded
    @POST("appdemand/tosavedemand1")
    Observable<BaseGenericResult<RegionBean>> getRegion(@Field("data") String data);

    //发布需求
    @FormUrlEncoded
    @POST("appdemand/savedemand")
    Observable<BaseGenericResult<StringDataBean>> releaseRequirement(@Field("data") String data);

    //获取需求详情内容初始数据
    @FormUrlEncoded
    @POST("appdemand/demanddetail")
    Observable<BaseGenericResult<RequirementDetailBean>> getRequirementDetail(@Field("data") String data);

    //修改我的需求状态
    @FormUrlEncoded
    @POST("appdemand/upddemandsta")
    Observable<BaseGenericResult<String>> changeRequirementStatus(@Field("data") String data);

    //获取招聘列表
    @FormUrlEncoded
    @POST("apprecruit/hirePost")
    Observable<BaseGenericResult<JoinCompanyBean>> getJoinCompanyList(@Field("data") String data);

    //获取招聘详情
    @FormUrlEncoded
    @POST("apprecruit/detailinfo")
    Observable<BaseGenericResult<JoinCompanyDetailBean>> getJoinCompanyDetail(@Field("data") String data);

    //项目管理中结案功能
    @FormUrlEncoded
    @POST("appproject/updprojectsta")
    Observable<BaseGenericResult<String>> setFinishProject(@Field("data") String data);

    //意见反馈中获取广告语与位置
    @FormUrlEncoded
    @POST("appcustomservice/getcustomservice")
    Observable<BaseGenericResult<AdvertyBean>> getCustomeServiceAdContent(@Field("data") String data);

    //意见反馈中获取列表 包括已有反馈与回复
    @FormUrlEncoded
    @POST("appcustomservice/getdatalist")
    Observable<BaseGenericResult<CustomServiceBean>> getCustomeServiceList(@Field("data") String data);

    /**
     * Creates a chat group in one multipart request: the image is the single part and the other
     * fields travel in the signed data query parameter, in the same data, sign, time order as
     * uploadPhoto. Unlike the other two uploads, the reply is parsed as IMGroupsBean rather than
     * as a String or StringDataBean.
     */
    @Multipart
    @POST("appgroup/savegroup")
    Observable<BaseGenericResult<IMGroupsBean>> createGroup(@Part MultipartBody.Part part, @Query("data") String data,
                                                            @Query("sign") String sign, @Query("time") String time);

    //获取IM群列表
    @FormUrlEncoded
    @POST("appgroup/grouplist")
    Observable<BaseGenericResult<IMConversationBean>> getIMGroupList(@Field("data") String data);

    //获取IM群里面的所有用户
    @FormUrlEncoded
    @POST("appgroup/groupuserlist")
    Observable<BaseGenericResult<GroupPersonBean>> getInGroupPersonList(@Field("data") String data);

    //获取IM历史的消息列表
    @FormUrlEncoded
    @POST("appgroup/messagelist")
    Observable<BaseGenericResult<IMHistoryMessageBean>> getIMHistoryMessageList(@Field("data") String data);

    //获取IM群里面设置相关的信息
    @FormUrlEncoded
    @POST("appgroup/groupdetail")
    Observable<BaseGenericResult<GroupSetBean>> getGroupDetail(@Field("data") String data);

    //获取IM群里面可以添加的人
    @FormUrlEncoded
    @POST("appgroup/toaddgroupuser")
    Observable<BaseGenericResult<GroupPersonBean>> getAllPerson(@Field("data") String data);

    //群聊中添加用户
    @FormUrlEncoded
    @POST("appgroup/savegroupuser")
    Observable<BaseGenericResult<String>> addGroupPerson(@Field("data") String data);

    /**
     * Removes group members with the same form-encoded data shape as addGroupPerson. The reply is
     * a plain String inside the wrapper, so no member list comes back; the current members come
     * from getInGroupPersonList.
     */
    @FormUrlEncoded
    @POST("appgroup/delgroupuser")
    Observable<BaseGenericResult<String>> deleteGroupPerson(@Field("data") String data);

    /**
     * Replaces a group's image with the multipart part. As with the other uploads, data, sign and
     * time travel in the query string in that order, and the reply is a plain String in the
     * wrapper.
     */
    @Multipart
    @POST("appgroup/updgroupimg")
    Observable<BaseGenericResult<String>> modifyGroupPhoto(@Part MultipartBody.Part part, @Query("data") String data,
                                                           @Query("sign") String sign, @Query("time") String time);

    /**
     * Posts the group update as the form data field with no file part. A new group image goes
     * through modifyGroupPhoto instead, so changing both takes two calls.
     */
    @FormUrlEncoded
    @POST("appgroup/updgroupinfo")
    Observable<BaseGenericResult<String>> modifyGroup(@Field("data") String data);

    //获取消息列表
    @FormUrlEncoded
    @POST("appmessage/list")
    Observable<BaseGenericResult<NotifyMessageBean>> getNotifyList(@Field("data") String data);

    //获取消息详情
    @FormUrlEncoded
    @POST("appmessage/msgDetails")
    Observable<BaseGenericResult<NotifyMessageDetailBean>> getNotifyDetail(@Field("data") String data);

    //批量修改消息状态
    @FormUrlEncoded
    @POST("appmessage/batchMsgState")
    Observable<BaseGenericResult<String>> setOneKeyRead(@Field("data") String data);

    //获取积分列表数据
    @FormUrlEncoded
    @POST("appintegral/integrallist")
    Observable<BaseGenericResult<IntegralBean>> getIntegralList(@Field("data") String data);

    //签到
    @FormUrlEncoded
    @POST("appintegral/usersign")
    Observable<BaseGenericResult<String>> signIn(@Field("data") String data);

    //获取发票列表
    @FormUrlEncoded
    @POST("appinvoice/list")
    Observable<BaseGenericResult<InvoiceListBean>> getInvoiceList(@Field("data") String data);

    //添加发票信息
    @FormUrlEncoded
    @POST("appinvoice/add")
    Observable<BaseGenericResult<StringDataBean>> createInvoice(@Field("data") String data);

    //修改发票信息
    @FormUrlEncoded
    @POST("appinvoice/update")
    Observable<BaseGenericResult<StringDataBean>> updataInvoice(@Field("data") String data);

    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String downloadUrl);
}
