/*
 * Registers the app's "main" route group: each call to loadInto writes one entry per screen into
 * the map the caller supplies. Each entry is keyed by the navigation path and holds a RouteMeta
 * that names the Activity class to launch, its group, and the names and integer type codes of the
 * extras it declares. The object keeps no state of its own, so the passed-in map is the only thing
 * written. Every one of the 48 entries is an ACTIVITY route in group "main", and every key begins
 * with "/main/".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.fortunetelling.hexagramssign.jisitang.MainActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.AboutActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Anniversary_Created;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Choose_Music;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Deeds_Main;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Mf2_Details;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Thinking_Dear_main;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Thinking_style;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_figure_photo;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_mf4_homepage;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_style_scene;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_wisdom_mian;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.BinDingActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.BlessingCurrencyActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.ComplaintActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Contact_Us_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.ContentActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.DailysignatureActicity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Exclusive_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Feedback_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.InvitationWeb_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Invitation_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Life_Deeds_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.LoginActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Lucky_Activity_coin;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Message_Actiivty;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Mf1_activity_Article;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.MyCollectionActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.MyMemorialHallActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.MySetUp2Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.New_Activity_Anniversary;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.PasswordActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.PaymentActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.PersonalDataActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.PersonalData_Name;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.PersonalData_Sex;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.PersonalData_img;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.RecallActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.RegisterActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.RemindActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.SacrificeActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.SearchBusinessActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.SetUpActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.SetUpNewPasswordActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.SupplyActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.SupplyActivity_lamp;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.VerificationCodeActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.activity_Choose_music_details;

/**
 * The class declares no fields, so one instance can serve any number of calls. Each call puts the
 * same 48 keys again, and because Map.put replaces the value under an existing key, the map gains
 * no extra entries after the first call.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Results go into the given map rather than a new one, so a null atlas throws
   * NullPointerException at the first put. Entries the map already holds under other keys are left
   * untouched. Keys are written in ASCII order: capitalised paths come first, then the two that
   * start with lower-case "activity_".
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key is the exact, case-sensitive string callers navigate with, while the third
    // argument is the same path lower-cased, for example "/main/AboutActivity" and
    // "/main/aboutactivity". A null parameter map means the route declares no typed extras. The
    // trailing -1 and Integer.MIN_VALUE are the same on every route here; Integer.MIN_VALUE
    // has only the top bit set.
    atlas.put("/main/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/main/aboutactivity", "main", null, -1, Integer.MIN_VALUE));
    // A parameter map pairs each extra's name with an integer type code. A name absent from the
    // map has no declared type for that route. Here both "name" and "id" carry code 8, which most
    // extras in this group use.
    atlas.put("/main/Activity_Anniversary_Created", RouteMeta.build(RouteType.ACTIVITY, Activity_Anniversary_Created.class, "/main/activity_anniversary_created", "main", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/Activity_Deeds_Main", RouteMeta.build(RouteType.ACTIVITY, Activity_Deeds_Main.class, "/main/activity_deeds_main", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    // hall_id, declared here with code 8, recurs with the same code on PaymentActivity,
    // RegisterActivity, SupplyActivity and SupplyActivity_lamp.
    atlas.put("/main/Activity_Thinking_Dear_main", RouteMeta.build(RouteType.ACTIVITY, Activity_Thinking_Dear_main.class, "/main/activity_thinking_dear_main", "main", new HashMap<String, Integer>() {{put("hall_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/Activity_Thinking_style", RouteMeta.build(RouteType.ACTIVITY, Activity_Thinking_style.class, "/main/activity_thinking_style", "main", null, -1, Integer.MIN_VALUE));
    // The extra "b" is one of only two extras in the group with code 0; the other is on
    // Life_Deeds_Activity. The remaining two extras here carry 8.
    atlas.put("/main/Activity_figure_photo", RouteMeta.build(RouteType.ACTIVITY, Activity_figure_photo.class, "/main/activity_figure_photo", "main", new HashMap<String, Integer>() {{put("b", 0); put("wang_username", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/Activity_mf4_homepage", RouteMeta.build(RouteType.ACTIVITY, Activity_mf4_homepage.class, "/main/activity_mf4_homepage", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    // The extra named "type" does not use one code across the group. It carries 8 here and on
    // MyMemorialHallActivity, New_Activity_Anniversary and activity_Choose_music_details, but 3 on
    // LoginActivity, PaymentActivity, RegisterActivity and VerificationCodeActivity. A caller
    // therefore has to match the code declared on the route it targets.
    atlas.put("/main/Activity_style_scene", RouteMeta.build(RouteType.ACTIVITY, Activity_style_scene.class, "/main/activity_style_scene", "main", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/Activity_wisdom_mian", RouteMeta.build(RouteType.ACTIVITY, Activity_wisdom_mian.class, "/main/activity_wisdom_mian", "main", null, -1, Integer.MIN_VALUE));
    // unionid and openid also appear together on VerificationCodeActivity, both with code 8 there
    // as well.
    atlas.put("/main/BinDingActivity", RouteMeta.build(RouteType.ACTIVITY, BinDingActivity.class, "/main/bindingactivity", "main", new HashMap<String, Integer>() {{put("unionid", 8); put("openid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/BlessingCurrencyActivity", RouteMeta.build(RouteType.ACTIVITY, BlessingCurrencyActivity.class, "/main/blessingcurrencyactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ComplaintActivity", RouteMeta.build(RouteType.ACTIVITY, ComplaintActivity.class, "/main/complaintactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/Contact_Us_Activity", RouteMeta.build(RouteType.ACTIVITY, Contact_Us_Activity.class, "/main/contact_us_activity", "main", null, -1, Integer.MIN_VALUE));
    // Both extras use code 8. "name" is also declared on Activity_Anniversary_Created,
    // PaymentActivity, PersonalData_Name and the two Supply routes.
    atlas.put("/main/ContentActivity", RouteMeta.build(RouteType.ACTIVITY, ContentActivity.class, "/main/contentactivity", "main", new HashMap<String, Integer>() {{put("name", 8); put("name_content", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/DailysignatureActicity", RouteMeta.build(RouteType.ACTIVITY, DailysignatureActicity.class, "/main/dailysignatureacticity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/Exclusive_Activity", RouteMeta.build(RouteType.ACTIVITY, Exclusive_Activity.class, "/main/exclusive_activity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/Feedback_Activity", RouteMeta.build(RouteType.ACTIVITY, Feedback_Activity.class, "/main/feedback_activity", "main", null, -1, Integer.MIN_VALUE));
    // Both extras of this route carry code 8. The key differs from the Invitation_Activity key
    // below only by the "Web" segment, so the two paths are distinct map keys.
    atlas.put("/main/InvitationWeb_Activity", RouteMeta.build(RouteType.ACTIVITY, InvitationWeb_Activity.class, "/main/invitationweb_activity", "main", new HashMap<String, Integer>() {{put("web", 8); put("title_name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/Invitation_Activity", RouteMeta.build(RouteType.ACTIVITY, Invitation_Activity.class, "/main/invitation_activity", "main", null, -1, Integer.MIN_VALUE));
    // Like Activity_figure_photo, this route pairs a code-0 "b" with code-8 identifiers, here "id"
    // and "userid".
    atlas.put("/main/Life_Deeds_Activity", RouteMeta.build(RouteType.ACTIVITY, Life_Deeds_Activity.class, "/main/life_deeds_activity", "main", new HashMap<String, Integer>() {{put("b", 0); put("id", 8); put("userid", 8); }}, -1, Integer.MIN_VALUE));
    // The only extra declared here is "type", and it uses code 3 rather than 8.
    atlas.put("/main/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/loginactivity", "main", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/Lucky_Activity_coin", RouteMeta.build(RouteType.ACTIVITY, Lucky_Activity_coin.class, "/main/lucky_activity_coin", "main", null, -1, Integer.MIN_VALUE));
    // MainActivity is imported from the package root rather than Ui.Activity. It is still
    // registered under the same group and path prefix as the other screens, so its location in the
    // package does not affect its route.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, Integer.MIN_VALUE));
    // The key keeps the class name's spelling exactly. A lookup matches only that exact string, so
    // a corrected spelling would miss.
    atlas.put("/main/Message_Actiivty", RouteMeta.build(RouteType.ACTIVITY, Message_Actiivty.class, "/main/message_actiivty", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/Mf1_activity_Article", RouteMeta.build(RouteType.ACTIVITY, Mf1_activity_Article.class, "/main/mf1_activity_article", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectionActivity.class, "/main/mycollectionactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyMemorialHallActivity", RouteMeta.build(RouteType.ACTIVITY, MyMemorialHallActivity.class, "/main/mymemorialhallactivity", "main", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/MySetUp2Activity", RouteMeta.build(RouteType.ACTIVITY, MySetUp2Activity.class, "/main/mysetup2activity", "main", null, -1, Integer.MIN_VALUE));
    // "id" and "type" both use code 8 here. This contrasts with PaymentActivity and
    // RegisterActivity, where "type" uses 3.
    atlas.put("/main/New_Activity_Anniversary", RouteMeta.build(RouteType.ACTIVITY, New_Activity_Anniversary.class, "/main/new_activity_anniversary", "main", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/PasswordActivity", RouteMeta.build(RouteType.ACTIVITY, PasswordActivity.class, "/main/passwordactivity", "main", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, Integer.MIN_VALUE));
    // PaymentActivity declares the most extras in the group, seven. Every one uses code 8 except
    // "type", which uses 3. The order of the puts inside the braces has no effect, because a
    // HashMap finds keys by equality, not position.
    atlas.put("/main/PaymentActivity", RouteMeta.build(RouteType.ACTIVITY, PaymentActivity.class, "/main/paymentactivity", "main", new HashMap<String, Integer>() {{put("hall_id", 8); put("money", 8); put("name", 8); put("ysr", 8); put("id", 8); put("type", 3); put("ws", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/PersonalDataActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalDataActivity.class, "/main/personaldataactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PersonalData_Name", RouteMeta.build(RouteType.ACTIVITY, PersonalData_Name.class, "/main/personaldata_name", "main", new HashMap<String, Integer>() {{put("name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/PersonalData_Sex", RouteMeta.build(RouteType.ACTIVITY, PersonalData_Sex.class, "/main/personaldata_sex", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PersonalData_img", RouteMeta.build(RouteType.ACTIVITY, PersonalData_img.class, "/main/personaldata_img", "main", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/RecallActivity", RouteMeta.build(RouteType.ACTIVITY, RecallActivity.class, "/main/recallactivity", "main", null, -1, Integer.MIN_VALUE));
    // Declares five extras. hall_id, money and id (code 8) and type (code 3) match
    // PaymentActivity's declarations; service_period, also code 8, is the one extra this route
    // adds.
    atlas.put("/main/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/main/registeractivity", "main", new HashMap<String, Integer>() {{put("service_period", 8); put("hall_id", 8); put("money", 8); put("id", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/RemindActivity", RouteMeta.build(RouteType.ACTIVITY, RemindActivity.class, "/main/remindactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SacrificeActivity", RouteMeta.build(RouteType.ACTIVITY, SacrificeActivity.class, "/main/sacrificeactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SearchBusinessActivity", RouteMeta.build(RouteType.ACTIVITY, SearchBusinessActivity.class, "/main/searchbusinessactivity", "main", null, -1, Integer.MIN_VALUE));
    // who_can_see appears on no other route. Both of its extras use code 8.
    atlas.put("/main/SetUpActivity", RouteMeta.build(RouteType.ACTIVITY, SetUpActivity.class, "/main/setupactivity", "main", new HashMap<String, Integer>() {{put("who_can_see", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // Declares the same single extra, "phone" with code 8, as PasswordActivity. Either route can
    // therefore be reached with the same extras.
    atlas.put("/main/SetUpNewPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, SetUpNewPasswordActivity.class, "/main/setupnewpasswordactivity", "main", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, Integer.MIN_VALUE));
    // SupplyActivity and SupplyActivity_lamp declare identical extras, hall_id and name, both with
    // code 8. The two routes differ only in their path and destination class.
    atlas.put("/main/SupplyActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyActivity.class, "/main/supplyactivity", "main", new HashMap<String, Integer>() {{put("hall_id", 8); put("name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/SupplyActivity_lamp", RouteMeta.build(RouteType.ACTIVITY, SupplyActivity_lamp.class, "/main/supplyactivity_lamp", "main", new HashMap<String, Integer>() {{put("hall_id", 8); put("name", 8); }}, -1, Integer.MIN_VALUE));
    // Four extras: phone, unionid and openid use code 8, and "type" uses 3, matching
    // LoginActivity's declaration of "type".
    atlas.put("/main/VerificationCodeActivity", RouteMeta.build(RouteType.ACTIVITY, VerificationCodeActivity.class, "/main/verificationcodeactivity", "main", new HashMap<String, Integer>() {{put("unionid", 8); put("phone", 8); put("openid", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // The key "/main/activity_Choose_music" differs in case from its class name
    // Activity_Choose_Music. A caller must therefore use the key exactly as written; the third
    // argument is "/main/activity_choose_music" either way.
    atlas.put("/main/activity_Choose_music", RouteMeta.build(RouteType.ACTIVITY, Activity_Choose_Music.class, "/main/activity_choose_music", "main", null, -1, Integer.MIN_VALUE));
    // The key begins with lower-case "activity_" like its class name,
    // activity_Choose_music_details. It declares one extra, "type", with code 8.
    atlas.put("/main/activity_Choose_music_details", RouteMeta.build(RouteType.ACTIVITY, activity_Choose_music_details.class, "/main/activity_choose_music_details", "main", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    // Here the key "/main/activity_mf2_details" is already all lower case, so it equals the third
    // argument character for character, even though the destination class is spelled
    // Activity_Mf2_Details.
    atlas.put("/main/activity_mf2_details", RouteMeta.build(RouteType.ACTIVITY, Activity_Mf2_Details.class, "/main/activity_mf2_details", "main", new HashMap<String, Integer>() {{put("typeid", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
