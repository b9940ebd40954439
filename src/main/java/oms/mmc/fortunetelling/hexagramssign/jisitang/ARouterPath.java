/*
 * Returns each screen's route path as a fixed string and keeps no state, so calls need no setup.
 * Every path has the form /main/Name, and its first segment is the group name that
 * ARouter$$Root$$app maps to the class loading that group.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

/** The route paths of ARouter$$Group$$main, one getter per route. */
public class ARouterPath {

    /**
     * Lookups use the path text as written, letter for letter and case included, so an edit here
     * must match the path the screen is registered under.
     */
    public static String getAboutActivity() {
        return "/main/AboutActivity";
    }

    /**
     * Getters follow the paths' character-code order, in which upper-case letters come before
     * underscore and underscore before lower-case, so Activity_Thinking_style precedes
     * Activity_figure_photo.
     */
    public static String getActivity_Anniversary_Created() {
        return "/main/Activity_Anniversary_Created";
    }

    public static String getActivity_Deeds_Main() {
        return "/main/Activity_Deeds_Main";
    }

    public static String getActivity_Thinking_Dear_main() {
        return "/main/Activity_Thinking_Dear_main";
    }

    public static String getActivity_Thinking_style() {
        return "/main/Activity_Thinking_style";
    }

    public static String getActivity_figure_photo() {
        return "/main/Activity_figure_photo";
    }

    public static String getActivity_mf4_homepage() {
        return "/main/Activity_mf4_homepage";
    }

    public static String getActivity_style_scene() {
        return "/main/Activity_style_scene";
    }

    public static String getActivity_wisdom_mian() {
        return "/main/Activity_wisdom_mian";
    }

    public static String getBinDingActivity() {
        return "/main/BinDingActivity";
    }

    public static String getBlessingCurrencyActivity() {
        return "/main/BlessingCurrencyActivity";
    }

    public static String getComplaintActivity() {
        return "/main/ComplaintActivity";
    }

    public static String getContact_Us_Activity() {
        return "/main/Contact_Us_Activity";
    }

    public static String getContentActivity() {
        return "/main/ContentActivity";
    }

    public static String getDailysignatureActicity() {
        return "/main/DailysignatureActicity";
    }

    public static String getExclusive_Activity() {
        return "/main/Exclusive_Activity";
    }

    public static String getFeedback_Activity() {
        return "/main/Feedback_Activity";
    }

    /**
     * By that order InvitationWeb_Activity sorts before Invitation_Activity, as W comes before
     * underscore; the two are separate routes.
     */
    public static String getInvitationWeb_Activity() {
        return "/main/InvitationWeb_Activity";
    }

    public static String getInvitation_Activity() {
        return "/main/Invitation_Activity";
    }

    public static String getLife_Deeds_Activity() {
        return "/main/Life_Deeds_Activity";
    }

    public static String getLoginActivity() {
        return "/main/LoginActivity";
    }

    public static String getLucky_Activity_coin() {
        return "/main/Lucky_Activity_coin";
    }

    /**
     * Like every getter here, returns a string literal, so repeated calls give the same interned
     * String instance.
     */
    public static String getMainActivity() {
        return "/main/MainActivity";
    }

    public static String getMessage_Actiivty() {
        return "/main/Message_Actiivty";
    }

    public static String getMf1_activity_Article() {
        return "/main/Mf1_activity_Article";
    }

    public static String getMyCollectionActivity() {
        return "/main/MyCollectionActivity";
    }

    public static String getMyMemorialHallActivity() {
        return "/main/MyMemorialHallActivity";
    }

    public static String getMySetUp2Activity() {
        return "/main/MySetUp2Activity";
    }

    public static String getNew_Activity_Anniversary() {
        return "/main/New_Activity_Anniversary";
    }

    public static String getPasswordActivity() {
        return "/main/PasswordActivity";
    }

    public static String getPaymentActivity() {
        return "/main/PaymentActivity";
    }

    public static String getPersonalDataActivity() {
        return "/main/PersonalDataActivity";
    }

    /**
     * PersonalData_Name, PersonalData_Sex and PersonalData_img are each their own route, distinct
     * from PersonalDataActivity; _Sex precedes _img because S is upper-case.
     */
    public static String getPersonalData_Name() {
        return "/main/PersonalData_Name";
    }

    public static String getPersonalData_Sex() {
        return "/main/PersonalData_Sex";
    }

    public static String getPersonalData_img() {
        return "/main/PersonalData_img";
    }

    public static String getRecallActivity() {
        return "/main/RecallActivity";
    }

    public static String getRegisterActivity() {
        return "/main/RegisterActivity";
    }

    public static String getRemindActivity() {
        return "/main/RemindActivity";
    }

    public static String getSacrificeActivity() {
        return "/main/SacrificeActivity";
    }

    public static String getSearchBusinessActivity() {
        return "/main/SearchBusinessActivity";
    }

    public static String getSetUpActivity() {
        return "/main/SetUpActivity";
    }

    public static String getSetUpNewPasswordActivity() {
        return "/main/SetUpNewPasswordActivity";
    }

    public static String getSupplyActivity() {
        return "/main/SupplyActivity";
    }

    /**
     * A separate route from SupplyActivity, not a variant of it: the full path is the key.
     */
    public static String getSupplyActivity_lamp() {
        return "/main/SupplyActivity_lamp";
    }

    public static String getVerificationCodeActivity() {
        return "/main/VerificationCodeActivity";
    }

    /**
     * The getter capitalises the A, but the path keeps the lower-case activity_ prefix; only the
     * returned text decides the route, and that prefix is why these three paths sort last.
     */
    public static String getActivity_Choose_music() {
        return "/main/activity_Choose_music";
    }

    /**
     * Differs from the path above only by the _details suffix; each is a full path of its own.
     */
    public static String getActivity_Choose_music_details() {
        return "/main/activity_Choose_music_details";
    }

    public static String getActivity_mf2_details() {
        return "/main/activity_mf2_details";
    }
}
