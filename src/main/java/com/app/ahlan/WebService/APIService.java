/*
 * Declares the backend's HTTP endpoints for Retrofit, which builds the implementation, as
 * AppUpdateChecker does with Webdata.getRetrofit().create(APIService.class). Each method returns a
 * Call that the caller runs once with enqueue or execute. The reply body is parsed into the
 * declared type: either an object wrapping a top-level "response" key, such as Signup or
 * StoreList, or a JSON array for the List and array types. Form parameters are positional Strings,
 * so swapping two arguments compiles but sends each value under the wrong field name.
 */
package com.app.ahlan.WebService;

import com.app.ahlan.Models.AhlanCredit.AhlanCreditResponse;
import com.app.ahlan.Models.AppVersionResponse;
import com.app.ahlan.Models.ApplyCoupon.ResponseApplyCoupon;
import com.app.ahlan.Models.ApplySpecialOffer.ResponseApplySpecialOffer;
import com.app.ahlan.Models.EstimatedTime.GetTimeEstimatedResponse;
import com.app.ahlan.Models.OrderTrackingModel;
import com.app.ahlan.Models.PaymentMethodsAndCard.ResponsePaymentCardsMethods;
import com.app.ahlan.Models.RecentTransaction.Transactions;
import com.app.ahlan.Models.ResponseUUID;
import com.app.ahlan.Models.SavedCardResponse;
import com.app.ahlan.Models.SpecialOffer.ResponseSpecialOffer;
import com.app.ahlan.Models.home.HomepageResponse;
import com.app.ahlan.Models.home.OrdersList;
import com.app.ahlan.RequestModels.AddressListing;
import com.app.ahlan.RequestModels.CommonResponse;
import com.app.ahlan.RequestModels.IngredTypeList;
import com.app.ahlan.RequestModels.Login;
import com.app.ahlan.RequestModels.NotifiListResp;
import com.app.ahlan.RequestModels.OfflinePayment;
import com.app.ahlan.RequestModels.OrderDetailResponse;
import com.app.ahlan.RequestModels.ReOrderReq;
import com.app.ahlan.RequestModels.RegNewOTPReq;
import com.app.ahlan.RequestModels.Signup;
import com.app.ahlan.RequestModels.StoProdVendorInfo;
import com.app.ahlan.RequestModels.StoreList;
import com.app.ahlan.RequestModels.VendorDetailForMyCart;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's API. Every call posts form fields, except the multipart ingredient request.
 */
public interface APIService {

    @FormUrlEncoded
    @POST("api/login")
    Call<Login> login_user(@Field("email") String email, @Field("password") String password,
                           @Field("login_type") String loginType, @Field("user_type") String userType,
                           @Field("device_id") String deviceId, @Field("device_token") String deviceToken,
                           @Field("language") String language);

    /**
     * The reply carries only a status code and message, through RegNewOTPReq's StatusResponse.
     */
    @FormUrlEncoded
    @POST("api/resend_otp")
    Call<RegNewOTPReq> RegReSendOTPReq(@Field("language") String language, @Field("user_id") String userId,
                                       @Field("mobile") String mobile);

    /**
     * Takes fifteen positional fields ending with the referral code, so every call must keep this
     * exact order.
     */
    @FormUrlEncoded
    @POST("api/signup")
    Call<Signup> signup_user_without_prof_img_call(@Field("first_name") String firstName, @Field("last_name") String lastName,
                                                   @Field("email") String email, @Field("password") String password,
                                                   @Field("country_code") String countryCode, @Field("mobile") String mobile,
                                                   @Field("gender") String gender, @Field("terms_condition") String termsCondition,
                                                   @Field("login_type") String loginType, @Field("language") String language,
                                                   @Field("guest_type") String guestType, @Field("user_type") String userType,
                                                   @Field("device_id") String deviceId, @Field("device_token") String deviceToken,
                                                   @Field("referral_code") String referralCode);

    /**
     * The reply parses as CommonResponse, as it does for forgot_password and rate_order.
     */
    @FormUrlEncoded
    @POST("api/verify_otp")
    Call<CommonResponse> verifyOtp(@Field("language") String language, @Field("user_id") String userId,
                                   @Field("otp") String otp);

    @FormUrlEncoded
    @POST("api/forgot_password")
    Call<CommonResponse> forgotPassword(@Field("language") String language, @Field("email") String email);

    /**
     * Two overloads share api/homepage. This three-argument one sends no user_id at all, and Java
     * picks it by argument count.
     */
    @FormUrlEncoded
    @POST("api/homepage")
    Call<HomepageResponse> getHomepage(@Field("language") String language, @Field("os_version") String osVersion,
                                       @Field("app_version") String appVersion);

    /**
     * Here user_id sits second, between language and os_version, not at the end.
     */
    @FormUrlEncoded
    @POST("api/homepage")
    Call<HomepageResponse> getHomepage(@Field("language") String language, @Field("user_id") String userId,
                                       @Field("os_version") String osVersion, @Field("app_version") String appVersion);

    @FormUrlEncoded
    @POST("api/customer_code")
    Call<ResponseUUID> getCustomerUUID(@Field("language") String language, @Field("user_id") String userId);

    /**
     * The body must be a bare JSON array of tracking entries, not a wrapped object.
     */
    @FormUrlEncoded
    @POST("api/order_tracking")
    Call<List<OrderTrackingModel>> getOrderTrackingList(@Field("language") String language, @Field("user_id") String userId);

    /**
     * Sends the session token and an outlet id with the user id. Unlike most calls here, user_id
     * comes first and language second.
     */
    @FormUrlEncoded
    @POST("api/addresses")
    Call<AddressListing> get_address(@Field("user_id") String userId, @Field("language") String language,
                                      @Field("token") String token, @Field("outlet_id") String outletId);

    /**
     * The reply comes wrapped as ReOrderReq, whose response holds a ReOrdResp with the order's
     * lines and their ingredients.
     */
    @FormUrlEncoded
    @POST("api/reorder")
    Call<ReOrderReq> re_order_Request_call_method(@Field("order_id") String orderId, @Field("user_id") String userId,
                                                  @Field("language") String language, @Field("type") String type,
                                                  @Field("token") String token);

    /**
     * Posts language_id rather than language, and its reply is parsed as GetTimeEstimatedResponse.
     */
    @FormUrlEncoded
    @POST("api/app_language")
    Call<GetTimeEstimatedResponse> sendAppLanguageToBackEnd(@Field("language_id") String languageId, @Field("user_id") String userId);

    /**
     * Declared as an array, not a List, so the body must be a JSON array and callers get
     * ResponseSpecialOffer[].
     */
    @FormUrlEncoded
    @POST("api/special_offers")
    Call<ResponseSpecialOffer[]> getSpecialOffer(@Field("language") String language, @Field("user_id") String userId);

    /**
     * Returns a single object, while the credit transactions call below returns an array.
     */
    @FormUrlEncoded
    @POST("api/credit")
    Call<AhlanCreditResponse> getAhlanCredit(@Field("language") String language, @Field("user_id") String userId);

    /**
     * Expects a bare JSON array of transactions.
     */
    @FormUrlEncoded
    @POST("api/credit_transactions")
    Call<List<Transactions>> getCreditTransactions(@Field("language") String language, @Field("user_id") String userId);

    /**
     * Takes twelve positional fields. sort_by and order_by come before user_id and zone_id, so
     * callers must match this order.
     */
    @FormUrlEncoded
    @POST("api/stores")
    Call<StoreList> get_home_page_storeList(@Field("location_id") String locationId, @Field("city_id") String cityId,
                                            @Field("language") String language, @Field("open_restaurant") String openRestaurant,
                                            @Field("offer") String offer, @Field("cuisine_id") String cuisineId,
                                            @Field("order_type") String orderType, @Field("block_number") String blockNumber,
                                            @Field("sort_by") String sortBy, @Field("order_by") String orderBy,
                                            @Field("user_id") String userId, @Field("zone_id") String zoneId);

    /**
     * Takes nine fields, with token and zone_id before block_number and order_type. The reply is
     * the Serializable StoProdVendorInfo wrapper.
     */
    @FormUrlEncoded
    @POST("api/store_products")
    Call<StoProdVendorInfo> get_store_Prod_VenderInfo(@Field("language") String language, @Field("outlet_id") String outletId,
                                                      @Field("city_id") String cityId, @Field("location_id") String locationId,
                                                      @Field("user_id") String userId, @Field("token") String token,
                                                      @Field("zone_id") String zoneId, @Field("block_number") String blockNumber,
                                                      @Field("order_type") String orderType);

    /**
     * The cart travels as one form field of text that the caller builds, and Retrofit URL-encodes
     * it like any other value.
     */
    @FormUrlEncoded
    @POST("api/apply_offer")
    Call<ResponseApplySpecialOffer> getApplyOffer(@Field("language") String language, @Field("address_id") String addressId,
                                                  @Field("user_id") String userId, @Field("cart") String cartJson,
                                                  @Field("zone_id") String zoneId, @Field("block_number") String blockNumber,
                                                  @Field("order_type") String orderType);

    /** Multipart fields: language, product_id. */
    @POST("api/product_ingredients")
    Call<List<IngredTypeList>> getProductIngredients(@Body MultipartBody body);

    /**
     * The amounts are sent as the exact text passed in; no number formatting happens here.
     */
    @FormUrlEncoded
    @POST("api/apply_coupon")
    Call<ResponseApplyCoupon> applyCoupon(@Field("coupon_code") String couponCode, @Field("user_id") String userId,
                                          @Field("outlet_id") String outletId, @Field("language") String language,
                                          @Field("token") String token, @Field("total_amount") String totalAmount,
                                          @Field("order_type") String orderType, @Field("delivery_charge") String deliveryCharge,
                                          @Field("zone_id") String zoneId, @Field("block_number") String blockNumber);

    @FormUrlEncoded
    @POST("api/payment_methods")
    Call<ResponsePaymentCardsMethods> getPaymentMethodsCards(@Field("language") String language, @Field("user_id") String userId);

    /**
     * Identified only by card_token; no user id or language is sent.
     */
    @FormUrlEncoded
    @POST("api/remove_card")
    Call<SavedCardResponse> removeCreditCard(@Field("card_token") String cardToken);

    /**
     * Takes the same four fields as place_order but posts to a different endpoint; both replies
     * parse as OfflinePayment.
     */
    @FormUrlEncoded
    @POST("api/card_payment")
    Call<OfflinePayment> credimax(@Field("token") String token, @Field("user_id") String userId,
                                  @Field("language") String language, @Field("order") String orderJson);

    /**
     * The whole order is one text field, like the cart in apply_offer.
     */
    @FormUrlEncoded
    @POST("api/place_order")
    Call<OfflinePayment> placeOrder(@Field("token") String token, @Field("user_id") String userId,
                                    @Field("language") String language, @Field("order") String orderJson);

    /**
     * Keyed by vendor and outlet ids plus city and location. The reply nests OutletDetails inside
     * VendorDetailResponse.
     */
    @FormUrlEncoded
    @POST("api/outlet_details")
    Call<VendorDetailForMyCart> getOutletDetails(@Field("language") String language, @Field("vendor_id") String vendorId,
                                                 @Field("outlet_id") String outletId, @Field("city_id") String cityId,
                                                 @Field("location_id") String locationId);

    @FormUrlEncoded
    @POST("api/order_detail")
    Call<OrderDetailResponse> getOrderDetail(@Field("language") String language, @Field("user_id") String userId,
                                             @Field("order_id") String orderId);

    /**
     * Expects a bare JSON array of orders.
     */
    @FormUrlEncoded
    @POST("api/my_orders")
    Call<List<OrdersList>> getMyOrders(@Field("language") String language, @Field("user_id") String userId);

    /**
     * Rating and comment are sent as free text, and nothing here limits their values.
     */
    @FormUrlEncoded
    @POST("api/rate_order")
    Call<CommonResponse> rateOrder(@Field("language") String language, @Field("user_id") String userId,
                                   @Field("order_id") String orderId, @Field("rating") String rating,
                                   @Field("comment") String comment);

    /**
     * The reply parses as NotifiListResp, a wrapped object rather than a bare array.
     */
    @FormUrlEncoded
    @POST("api/notifications")
    Call<NotifiListResp> getNotifications(@Field("language") String language, @Field("user_id") String userId);

    /**
     * AppUpdateChecker calls this with the stored "Lang_code" and "android".
     */
    @FormUrlEncoded
    @POST("api/app_version")
    Call<AppVersionResponse> getAppVersion(@Field("language") String language, @Field("platform") String platform);
}
