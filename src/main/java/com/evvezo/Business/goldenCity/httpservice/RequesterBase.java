/*
 * Builds the full URLs of the server endpoints as static string constants. A domain read from the
 * system property goldcity.api_domain, or the built-in default when it is unset, is joined with a
 * fixed services path and then with each endpoint's relative path.
 */
package com.evvezo.Business.goldenCity.httpservice;

public class RequesterBase {
	// 功能：存方属性用的扩展类
	// 服务器地址可用系统属性 goldcity.api_domain 改指别处（如本机的替身服务器）
	protected static final String API_Domain =System.getProperty("goldcity.api_domain", "https://app.sample-host.example");

	/**
	 * This value ends with a slash, so every endpoint below appends a path with no leading slash,
	 * and the domain property should be given without a trailing slash.
	 */
	protected static final String API_Root = API_Domain + "/goldCity/services/";
	
	/**
	 * 发送充值的手机号码给后台保存
	 */
	public static final String API_Save_Charge=API_Root + "merchant/charge_fee";
	
	/**
	 * Every constant here is computed once when the class loads, so setting goldcity.api_domain
	 * after that point changes none of them.
	 */
	public static final String API_getvalidata=API_Root + "validate_code";

    public static final String API_PayResult=API_Root + "pay_return_url_post";

    public static final String API_Notify_url=API_Root + "charge_return_url_post";
	
	public static final String API_testvalidata=API_Root + "checkValicode";
	/**
	 * 上传头像
	 */
	public static final String API_Upload_Head=API_Root + "upload/uploadHeadImage";
	
	/**
	 * 上传图片
	 */
	public static final String API_Upload_Img=API_Root + "upload/uploadImage";
	
	/**
	 * 上次用户反馈信息给后台
	 */
	public static final String API_SaveFeedBack=API_Root + "user/saveFeedBack";
	
	/**
	 * 注册
	 */
	
	public static final String API_Regist=API_Root+"reg";
	
	/**
	 * 登录
	 */
	
	public static final String API_Login=API_Root+"login";
	
	/**
	 * 注销登录
	 */
	
	public static final String API_Login_Out=API_Root+"login_out";
	
	/**
	 * 更新保存用户支付信息
	 */
	
	public static final String API_Save_UserPay=API_Root+"merchant/pay_fee";
	
	/**
	 * 修改密码
	 */
	
	public static final String API_ChangePassword = API_Root+"change_pwd";
	
	/**
	 * 上传token
	 */
	public static final String API_SaveToken = API_Root+"saveToken";
	/**
	 * 保存推送数据
	 */
	public static final String API_SavePushMsg= API_Root+"savePushMsg";
	/**
	 * 得到每个参数配置信息
	 */
	public static final String API_Setting=API_Root+"getSetting";
	/**
	 * 获取更新信息
	 */
	public static final String API_Get_Update_Info=API_Root+"upgrade/info";
	/**
	 * 保存分享成功信息
	 */
	public static final String API_SaveShareSuccess=API_Root+"share";
	
}
