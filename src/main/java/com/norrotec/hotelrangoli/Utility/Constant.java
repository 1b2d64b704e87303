/*
 * Holds the fixed web endpoints the app calls, as compile-time string constants. Every endpoint in
 * URL except the checksum one is HOST_URL plus an action name, and HOST_URL is BASE_URL plus a
 * fixed path, so changing BASE_URL moves all of them at once.
 */
package com.norrotec.hotelrangoli.Utility;

public class Constant {

  /**
   * The trailing slash matters: HOST_URL appends its path without a leading slash, so BASE_URL is
   * followed directly by hotelresort/api/Api/.
   */
  public final static String BASE_URL = "https://api-backend.example/";

  public interface URL {

    /**
     * Ends in a slash so each action name below can be appended directly, for example HOST_URL
     * followed by userLogin.
     */
    public static final String HOST_URL = BASE_URL + "hotelresort/api/Api/";

    public static final String LOGIN_URL = HOST_URL + "userLogin";

    public static final String OTP_VERIFY = HOST_URL + "otpVerification";

    public static final String RESEND_OTP = HOST_URL + "resendOtp";

    public static final String GET_PROFILE = HOST_URL + "getProfile";

    public static final String UPDATE_PROFILE = HOST_URL + "updateProfile";

    public static final String LOGOUT = HOST_URL + "logOut";

    public static final String LIST_PRODUCT = HOST_URL + "listProduct";

    public static final String PRODUCT_DETAILS = HOST_URL + "productDetails";

    public static final String GET_ADDRESS = HOST_URL + "Get_address";

    public static final String ADD_ADDRESS = HOST_URL + "add_address";

    public static final String EDIT_ADDRESS = HOST_URL + "editaddress";

    public static final String DELETE_ADDRESS = HOST_URL + "deleteAddress";

    public static final String GET_CATEGORY = HOST_URL + "getcategory";

    public static final String ADD_TO_CART = HOST_URL + "add_to_cart";

    public static final String GET_SUB_CATEGORY = HOST_URL + "get_subcategory";

    public static final String UPDATE_CART = HOST_URL + "updateCart";

    public static final String GET_CART_BY_USER = HOST_URL + "getCartByUserId";

    public static final String REMOVE_TO_CART = HOST_URL + "RemoveToCart";

    public static final String REVIEW_PRODUCT = HOST_URL + "reviewProduct";

    public static final String REMOVE_ALL_CART = HOST_URL + "EmptyCart";

    public static final String CONFIRM_ORDER = HOST_URL + "confirmOrder";

    public static final String HELP = HOST_URL + "help";

    public static final String COUPAN_LIST = HOST_URL + "listCoupon";

    public static final String CHEK_COUPAN = HOST_URL + "checkCoupon";

    public static final String MY_ORDER = HOST_URL + "myOrder";

    public static final String getremarkbyuserid = HOST_URL + "getremarkbyuserid";

    public static final String add_idea_cake = HOST_URL + "add_idea_cake";


    /**
     * This one is absolute and not built from BASE_URL, so it stays the same when BASE_URL
     * changes.
     */
    public static final String GetCheckSumHash_Url = "https://checksum-service.example/bakery/Php/generateChecksum.php";

  }


}
