/*
 * Holds the server addresses the app calls, as one shared host with many paths. Everything in an
 * interface is implicitly public static final, so each String is a compile-time constant that gets
 * inlined into the classes that read it. Most endpoints sit under an api prefix and are grouped by
 * path: auth for phone codes, login, logout and passwords; apphome for fetching lists and page
 * content; appaction for user actions, uploads and payments. A few single entries sit under
 * appdevice, wechat, user and share. A changed path only reaches callers once they are recompiled.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.net;

/**
 * 存放服务器路径
 */
public interface Api {

    /**
     * These five page addresses, and the list pages below them, have no api segment in their
     * paths, unlike the endpoints further down.
     */
    String GETJISITANG = "https://m.memorial.example/jisitang";
    String GETARTICLE = "https://m.memorial.example/jisiarticle";
    String GETWEBPROTOCOL = "https://m.memorial.example/protocol";
    String GETPLATFORMDESCRIPTION = "https://m.memorial.example/platformdescription";
    String GETPRIVACYPOLICYWEB = "https://m.memorial.example/privacypolicy";

    /**
     * The four list addresses share one path and differ only in the currentTab query value.
     * GETWeb_QB has no query string, so a caller adding parameters must start with "?" there but
     * with "&" on the three below it.
     */
    String GETWeb_QB = "https://m.memorial.example/fudanlist";
    String GETWEB_CL = "https://m.memorial.example/fudanlist?currentTab=processing";
    String GETWEB_YCL = "https://m.memorial.example/fudanlist?currentTab=uncommented";
    String GETWEB_DA = "https://m.memorial.example/fudanlist?currentTab=unpayed";
    //验证码
    String GETCODE = "https://m.memorial.example/api/auth/sendPhoneCode";
    /**
     * Sits in the auth group beside the code and login calls.
     */
    String GETCHECKPHONEEXIT = "https://m.memorial.example/api/auth/checkPhoneExit";
    //手机号注册
    String GETLOGIN = "https://m.memorial.example/api/auth/login";
    //校验token
    String GETCHECKLOGIN = "https://m.memorial.example/api/auth/checkLogin";
    //用户退出登录
    String GETLOGOUT = "https://m.memorial.example/api/auth/logout";
    //校验微信是否有旺店通关联
    String GETCHECKWANGUSERNAME = "https://m.memorial.example/api/appaction/checkWangUsername";
    //首页-顶部导航栏内容
    String GET_HOMETAB = "https://m.memorial.example/api/apphome/layout";
    //获取首页个分栏的内容
    String GET_HOME_LIST_All = "https://m.memorial.example/api/apphome/home";
    //获取纪思堂内容
    String GET_LAYOUT_All = "https://m.memorial.example/api/apphome/getCate";
    //获取回溯分类内容
    String GET_RETROSPECTION_LIST_All = "https://m.memorial.example/api/apphome/recollectHome";
    //回溯分类里面点击大图获取详情
    String GETRECOLLECT_LIST = "https://m.memorial.example/api/apphome/recollectList";
    //获取祭拜场景内容
    String GETSCENELIST = "https://m.memorial.example/api/apphome/sceneList";
    //用户提交意见反馈
    String GETUSERFEEDBACK = "https://m.memorial.example/api/appaction/userFeedback";
    //获取福币列表
    String GETFUBILIST = "https://m.memorial.example/api/apphome/fubiList";
    /**
     * GETFUBI and GETFUBIDATA are two separate apphome paths next to the fubiList one above, so
     * each needs its own request.
     */
    String GETFUBI = "https://m.memorial.example/api/apphome/getFubi";
    String GETFUBIDATA = "https://m.memorial.example/api/apphome/getFubiData";
    //获取纪思堂提供的祭祀列表
    String GET_SACRIFICELIST = "https://m.memorial.example/api/apphome/hallList";
    /**
     * Setting, adding and deleting a hall are appaction calls, while reading the hall list above
     * is an apphome call.
     */
    String GETSETHALL = "https://m.memorial.example/api/appaction/setHall";
    String GETADDHALL = "https://m.memorial.example/api/appaction/addHall";
    String GETDELHALL = "https://m.memorial.example/api/appaction/delHall";
    /**
     * Reads from the apphome group, unlike the three hall actions above it.
     */
    String GETBANNERLIST = "https://m.memorial.example/api/apphome/bannerList";
    //获取所有贡奉
    String GETGONGFENGLIST = "https://m.memorial.example/api/apphome/gongfengList";
    //获取所有留香数据
    String GETRECOLLECTLIST = "https://m.memorial.example/api/apphome/recollectList";
    /**
     * The path of this constant is worship, under appaction.
     */
    String GETEORSHIP = "https://m.memorial.example/api/appaction/worship";
    String GETCOLLECTIONLIST = "https://m.memorial.example/api/apphome/collectionList";
    /**
     * The path of GETCOLLECTIONGUAN is worshipList under apphome, not a collection path.
     */
    String GETCOLLECTIONGUAN = "https://m.memorial.example/api/apphome/worshipList";
    //第三方登陆
    String GETWECHATAPPLOGIN = "https://m.memorial.example/api/wechat/appLogin";
    //查看用户个人资料
    String GETPROFILE = "https://m.memorial.example/api/user/profile";
    //重置用户个人资料
    String GETRESETPROFILE = "https://m.memorial.example/api/auth/resetProfile";
    //添加问题反馈界面跳转链接
    String GETKEFU = "https://m.memorial.example/kefu";
    //根据id寻找对应数据
    String GETRECOLLECT = "https://m.memorial.example/api/appaction/recollect";
    //点击数据上的更多分享按钮
    String GETSHARE = "https://m.memorial.example/api/appaction/share";
    //贡奉里面的分享点击触发后的接口
    String GETGETSIGN = "https://m.memorial.example/api/share/getSign";
    //个人中心获得邀请码
    String GETINVITELOGIN = "https://m.memorial.example/invitelogin";
    /**
     * These appaction calls each take a single action on an item, from collecting it to deleting a
     * life story.
     */
    String GETCOLLECTION = "https://m.memorial.example/api/appaction/collection";
    String GETWHOCANSEE = "https://m.memorial.example/api/appaction/whoCanSee";
    String GETREADLIFESTORY = "https://m.memorial.example/appaction/readLifeStory";
    String GETDELLIFESTORY = "https://m.memorial.example/api/appaction/delLifeStory";
    /**
     * The path spells recommendedFriendsList, although the constant's name reads differently, and
     * the request must use that spelling.
     */
    String GETRECOMMENTDEDFRIENDSLIST = "https://m.memorial.example/api/apphome/recommendedFriendsList";
    //获取我的界面路由图
    String GETMINE = "https://m.memorial.example/api/apphome/mine";
    /**
     * Both of these have their own paths; the like call is an appaction, while the tablet list is
     * read from apphome.
     */
    String GETSCENEMEMORIATABLETLIST = "https://m.memorial.example/api/apphome/sceneMemorialTabletList";
    String GETARTICLEZAN = "https://m.memorial.example/api/appaction/articleZan";
    //获取排行榜榜单
    String GET_CREATOR_lIST = "https://m.memorial.example/api/apphome/creator";
    //获取专属任务发布接口
    String GETEXCLUSIVEMISSION = "https://m.memorial.example/api/apphome/exclusiveMission";
    //获奖励列表
    String GET_INVITEPRIZE = "https://m.memorial.example/api/apphome/getInvitePrize";
    //获取歌曲详情信息
    String GETMUSICLIST = "https://m.memorial.example/api/apphome/musicList";
    //获取指定分类的所有文章
    String GETARTICLELIST = "https://m.memorial.example/api/apphome/articleList";
    //获取分类列表
    String GETCATE = "https://m.memorial.example/api/apphome/getCate";
    //获取所有文章
    String GETARTICE = "https://m.memorial.example/api/apphome/article";
    //获取相册列表
    String GETALBUMLIST = "https://m.memorial.example/api/apphome/albumList";
    //图片上传接口
    String GETUPLOADIMAGE = "https://m.memorial.example/api/appaction/uploadImage";
    /**
     * Album upload has its own path next to the single-image upload above.
     */
    String GETUPLOADALBUM = "https://m.memorial.example/api/appaction/uploadAlbum";
    /**
     * Password reset runs under auth, and the check-code step has its own path below.
     */
    String GETRESETPASSWORD = "https://m.memorial.example/api/auth/resetPassword";
    //修改密码两次校验码
    String GETRESETPASSWORDCHEACKCODE = "https://m.memorial.example/api/auth/resetPasswordCheckCode";
    /**
     * Whatever its name says, this path is memorialTabletOrLampSupply under appaction.
     */
    String GETPAYWECHATAPP = "https://m.memorial.example/api/appaction/memorialTabletOrLampSupply";
    String GETSETREMIND = "https://m.memorial.example/api/appaction/setRemind";
    String GETREMIND = "https://m.memorial.example/api/apphome/remind";
    /**
     * The only endpoint in the appdevice group.
     */
    String GETSETDEVICETIKEN = "https://m.memorial.example/api/appdevice/setDeviceToken";
    /**
     * Reminders are set through appaction and read back through apphome, each on its own path.
     */
    String GETMESSAGECENTER = "https://m.memorial.example/api/apphome/messageCenter";
    //轮播后台接口
    String GET_ROTATIONMESSAGE = "https://m.memorial.example/api/apphome/broadcastNews";
    /**
     * Appaction path for submitting a complaint.
     */
    String GETCOMPLAINT = "https://m.memorial.example/api/appaction/complaint";
    //删除历史输入的关键字
    String GETDELHISTORYSEARCHKEY = "https://m.memorial.example/api/appaction/delHistorySearchKey";
    //关注大神
    String GETCREATORFOLLOW = "https://m.memorial.example/api/appaction/follow";
    /**
     * Appaction path for the clock reward.
     */
    String GETCLOCKREWARD = "https://m.memorial.example/api/appaction/clockReward";
    //充值福币
    String GETCHONGFUBI = "https://m.memorial.example/api/appaction/chongFubi";
    /**
     * This path uses underscores rather than the camelCase seen elsewhere, and must be sent
     * exactly as written.
     */
    String GETCUSTOMERSERVICE = "https://m.memorial.example/api/apphome/customer_service_contact_number";
    //获取当前日签接口
    String GET_DAILYSIGNATURE_LIST = "https://m.memorial.example/api/apphome/dailySignature";
    /**
     * The path keeps the spelling memorialHallDetaill, and the request must match it.
     */
    String GET_MEMORIALHALLDETAILL_lIST = "https://m.memorial.example/api/apphome/memorialHallDetaill";
}
