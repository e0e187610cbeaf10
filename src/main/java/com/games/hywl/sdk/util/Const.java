/*
 * Holds the SDK's host names, endpoint URLs, fixed ids and flag strings as constants, next to
 * mutable static fields that other code assigns at runtime for sharing, ad SDK choice, approval
 * routing and third-party log reporting. Every host derives from DOMAIN, and the URLs that carry a
 * scheme take it from localProtocol.
 */
package com.games.hywl.sdk.util;

/**
 * 常量类
 **/

public class Const {

    public static final String HTTP = "http://";
    public static final String HTTPS = "https://";
    public static final String protocolRegex = "(http[s]?://)";
    /**
     * The static final URLs below copy localProtocol once, when the class initialises, so
     * reassigning it at runtime changes none of them; the scheme is switched by editing this
     * initial value.
     */
    public static String localProtocol = HTTP;  //安全协议，http／https仅变动此处切换。

    public static final String DOMAIN = ".host.example";

    /**
     * api接口／统计接口／pay接口／
     */
    public static final String DOMAIN_API = "api" + DOMAIN ;
    public static final String DOMAIN_GAME = "game" + DOMAIN;

    /**
     * The log and pay hosts are the API host, so every order and log path below lands on
     * api.host.example.
     */
    public static final String DOMAIN_LOG = DOMAIN_API;

    public static final String DOMAIN_PAY = DOMAIN_API;
    /**
     * 日志通用密钥
     */
    public static final String secretHylog = "YOUR_LOG_SECRET";

    /**
     * 默认appid
     */
    public static final int DEFAULT_APPID = 3200196;

    //支付宝支付
    public static final String PAY_ALIPAY_SDK = "alipay_sdk";

    /**
     * 预下单地址
     */
    public static final String urlPreparepay = DOMAIN_LOG + "/userOrder/preparepay";

    /**
     * 查单地址
     */
    public static final String urlCheckOrder = DOMAIN_PAY + "/userOrder/checkOrder";

    public static final String DEFAULT_URL_GC = localProtocol + DOMAIN_GAME + "/home/index/appid";
    /**
     * 进入子游戏日志统计
     */
    public static final String urlEnterGameLog = DOMAIN_LOG + "/log/enterGameLog";

    /**
     * 广告链接的hywl的广告号和游戏号
     */
    public static final String appId = "3200196";
    public static final String gameId = "3200112";
    public static final String adid = "3200060";

    /**
     * cps链接的appId和gameId
     */
    public static final String cpsAppId = "1";
    public static final String cpsGameId = "1";

    /**
     * cps的appKey和gameKey
     */
    public static final String cpsAppKey = "";
    public static final String cpsGameKey = "";

    /**
     * 开屏曝光和推广步骤日志地址
     */
    public static final String urlCpsPromotoExposeSplashLog = localProtocol + DOMAIN_API + "/log/promotoExposeSplashLog";
    public static final String urlCpsPromotoStepLog = localProtocol + DOMAIN_API + "/log/promotoStepLog";
    public static final String urlCpsPromotoReportStepLog = localProtocol + DOMAIN_API + "/log/promotoReportStepLog";

    public static final String DEFAULT_CPSNAME = "defaultnoad";

    /**
     * 微客包加固截包id
     */
    public static final String FLAG_MICROCLIENT = "PUBOGAMES";
    /**
     * Each longer flag starts with a shorter one (PUBOGAMES_WDAPPLEPAY_V begins with
     * PUBOGAMES_WDAPPLEPAY), so a prefix test would match several; only exact comparison tells
     * them apart.
     */
    public static final String FLAG_MICROCLIENT_ALIWDA = "PUBOGAMES_WDA";
    public static final String FLAG_MICROCLIENT_APPLEPAY = "PUBOGAMES_WDAPPLEPAY";
    public static final String FLAG_MICROCLIENT_APPLE_REVIEW = "PUBOGAMES_WDAPPLEPAY_V";

    // _http:https之类的带上
    public static final String URL_GOTO_APPROVL = localProtocol + DOMAIN_API + "/view/approval/index.php";
    public static final String URL_GOTO_GC = localProtocol + DOMAIN_API + "/view/approval/gc.php";
    public static final String URL_GETCONF_WHEN_OPEN = localProtocol + DOMAIN_API + "/microClient/getClientOpenConf";

    /**
     * Nothing in this class reads isHttps, and it does not alter localProtocol or any URL above.
     */
    public static boolean isHttps = false;  //域名https或http方式构建
    public static boolean isSplash = false;
    public static boolean isDebugLog = true; //日志debug打印

    /**
     * 分享信息
     */
    public static String shareTitle = "";
    public static String shareDesc = "";
    public static String shareImg = "";
    public static String shareUrl = "";
    /**
     * 是否需要跳转到审核界面
     */
    public static boolean isGotoApproval = false;
    public static boolean isSecondGotogc = false;

    /**
     * 广告sdk标识: gdt广点通, csj穿山甲
     */
    public static final String flagSdkGDT = "gdt";
    public static final String flagSdkCSJ = "csj";

    /**
     * 开屏、激励视频、banner使用的广告sdk类型
     */
    public static String sdkTypeSplash = "";
    public static String sdkTypeVideo = "";
    public static String sdkTypeBanner = "";
    /**
     * 第三方上报
     */
    public static boolean isThirdLogreport = false;
    public static String thirdLogreportAppid = "";
    public static String thirdLogreportAppname = "";
    public static String thirdLogreportAppkey = "";

    /**
     * Mutable process-wide counter that starts at zero.
     */
    public static int splashExposeCount = 0;

    public static final int baseActivityViewId = 2019666;


    public static final String APKTAG = "hywlapk";
    public static final String MICROClIENT_SDK_VERSION = "1.0.0";

    /**
     * URL scheme prefixes of the Alipay and WeChat apps.
     */
    public static final String PROTOCOL_ALIPAY = "alipays://";
    public static final String PROTOCOL_WEIXIN = "weixin://";
}
