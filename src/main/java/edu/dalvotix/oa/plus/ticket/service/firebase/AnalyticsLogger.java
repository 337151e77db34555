/*
 * Builds Firebase Analytics parameter Bundles and logs named events through one FirebaseAnalytics
 * handle. The constructor stores itself in a static field, so a logger must be constructed with a
 * Context before getInstance works, and each later construction replaces the shared one. The
 * dataToItem overloads build per-item Bundles. Callers gather these into lists, which the log
 * methods turn into a Parcelable array under the items key, next to event-level fields such as
 * currency or fixed list and promotion ids. getJson flattens Bundles into JSON text for the
 * recommendation click event, whose parameters are plain strings.
 */
package edu.dalvotix.oa.plus.ticket.service.firebase;


import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import android.text.TextUtils;

public class AnalyticsLogger {

    private static final String TAG = AnalyticsLogger.class.getSimpleName();

    /**
     * Shared logger returned by getInstance; the latest constructor call sets it and nothing
     * clears it.
     */
    private static AnalyticsLogger instance;
    private FirebaseAnalytics analytics;

    /**
     * Calling this again replaces the shared instance; earlier loggers still work but are no
     * longer returned by getInstance.
     */
    public AnalyticsLogger(Context context) {
        instance = this;
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public static AnalyticsLogger getInstance() {
        // Fails fast with an explicit message when no logger has been constructed yet, instead of
        // returning null.
        if (instance == null) {
            throw new NullPointerException("AnalyticsLogger was not initialized!");
        }
        return instance;
    }

    /**
     * Fills the standard item keys, plus the promotion fields when a promotion is given. quantity
     * and price are boxed but written with putInt and putDouble, so a null for either throws
     * NullPointerException on unboxing; null strings are stored as null values.
     */
    public Bundle dataToItem(String itemId, String itemName, String itemCategory, String itemBrand,
                             String currency, Integer quantity, Double price,
                             String collectName, String collectId,
                             String listName, PromotionLogData promotion) {
        Bundle data = new Bundle();

        data.putString(Analytics.Param.ITEM_ID, itemId);
        data.putString(Analytics.Param.ITEM_NAME, itemName);
        data.putString(Analytics.Param.ITEM_CATEGORY, itemCategory);
        data.putString(Analytics.Param.ITEM_BRAND, itemBrand);
        data.putString(Analytics.Param.CURRENCY, currency);
        data.putInt(Analytics.Param.QUANTITY, quantity);
        data.putDouble(Analytics.Param.PRICE, price);

        if (promotion != null) {
            data.putString(Analytics.Param.PROMOTION_ID, promotion.PROMOTION_ID);
            data.putString(Analytics.Param.PROMOTION_NAME, promotion.PROMOTION_NAME);
            data.putString(Analytics.Param.CREATIVE_SLOT, promotion.CREATIVE_SLOT);
            data.putString(Analytics.Param.CREATIVE_NAME, promotion.CREATIVE_NAME);
        }

        return data;
    }

    /**
     * Variant with currency fixed to TWD and a coupon. Price is stored as an int here, while other
     * overloads store a double under the same price key, so readers of the bundle must not assume
     * one type.
     */
    public Bundle dataToItem(String itemId, String itemName, String itemCategory, String coupon,
                             Integer quantity, Integer price) {
        Bundle data = new Bundle();

        data.putString(Analytics.Param.ITEM_ID, itemId);
        data.putString(Analytics.Param.ITEM_NAME, itemName);
        data.putString(Analytics.Param.ITEM_CATEGORY, itemCategory);
        data.putString(Analytics.Param.CURRENCY, "TWD");
        data.putString(Analytics.Param.COUPON, coupon);
        data.putInt(Analytics.Param.QUANTITY, quantity);
        data.putInt(Analytics.Param.PRICE, price);

        return data;
    }

    /**
     * Like the first overload, but it also writes a coupon and copies the promotion's item list id
     * and name alongside its promotion and creative fields. A null quantity or price still fails
     * on unboxing.
     */
    public Bundle dataToItem(String itemId, String itemName, String itemCategory, String coupon, String itemBrand, String currency, Integer quantity, Double price, PromotionLogData promotion) {
        Bundle data = new Bundle();
        data.putString(Analytics.Param.ITEM_ID, itemId);
        data.putString(Analytics.Param.ITEM_NAME, itemName);
        data.putString(Analytics.Param.ITEM_BRAND, itemBrand);
        data.putString(Analytics.Param.ITEM_CATEGORY, itemCategory);
        data.putString(Analytics.Param.CURRENCY, currency);
        data.putString(Analytics.Param.COUPON, coupon);
        data.putInt(Analytics.Param.QUANTITY, quantity);
        // Promotion fields, including the list id and name, are written only when a promotion is
        // given; without one the bundle carries item data alone.
        data.putDouble(Analytics.Param.PRICE, price);            if (promotion != null) {

            data.putString(Analytics.Param.ITEM_LIST_ID, promotion.ITEM_LIST_ID);
            data.putString(Analytics.Param.ITEM_LIST_NAME, promotion.ITEM_LIST_NAME);

            data.putString(Analytics.Param.PROMOTION_ID, promotion.PROMOTION_ID);
            data.putString(Analytics.Param.PROMOTION_NAME, promotion.PROMOTION_NAME);
            data.putString(Analytics.Param.CREATIVE_SLOT, promotion.CREATIVE_SLOT);
            data.putString(Analytics.Param.CREATIVE_NAME, promotion.CREATIVE_NAME);
        }
        return data;
    }

    /**
     * Builds an item with no priced data: coupon, price and quantity are written as empty strings
     * and currency is fixed to TWD. A given promotion adds its index plus its list, promotion and
     * creative fields.
     */
    public Bundle dataToItem(String itemId, String itemName, String itemBrand, String itemCategory, PromotionLogData promotion) {
        Bundle data = new Bundle();
        data.putString(Analytics.Param.ITEM_ID, itemId);
        data.putString(Analytics.Param.ITEM_NAME, itemName);
        data.putString(Analytics.Param.ITEM_BRAND, itemBrand);
        data.putString(Analytics.Param.ITEM_CATEGORY, itemCategory);
        data.putString(Analytics.Param.CURRENCY, "TWD");
        data.putString(Analytics.Param.COUPON, "");
        data.putString(Analytics.Param.PRICE, "");
        data.putString(Analytics.Param.QUANTITY, "");
        // The index comes only from a promotion, so without one the item has no index key.
        if (promotion != null) {
            data.putInt(Analytics.Param.INDEX, promotion.index);
            data.putString(Analytics.Param.ITEM_LIST_ID, promotion.ITEM_LIST_ID);
            data.putString(Analytics.Param.ITEM_LIST_NAME, promotion.ITEM_LIST_NAME);

            data.putString(Analytics.Param.PROMOTION_ID, promotion.PROMOTION_ID);
            data.putString(Analytics.Param.PROMOTION_NAME, promotion.PROMOTION_NAME);
            data.putString(Analytics.Param.CREATIVE_SLOT, promotion.CREATIVE_SLOT);
            data.putString(Analytics.Param.CREATIVE_NAME, promotion.CREATIVE_NAME);
        }

        return data;
    }

    /**
     * itemName fills three keys, so an item named X gets item_id, item_name and promotion_id all
     * equal to X.
     */
    public Bundle dataToItem(String itemName, String itemCategory, String promotionName, String creativeName, String creativeSlot) {
        Bundle data = new Bundle();
        data.putString(Analytics.Param.ITEM_ID, itemName);
        data.putString(Analytics.Param.ITEM_CATEGORY, itemCategory);
        data.putString(Analytics.Param.ITEM_NAME, itemName);

        data.putString(Analytics.Param.PROMOTION_ID, itemName);
        data.putString(Analytics.Param.PROMOTION_NAME, promotionName);
        data.putString(Analytics.Param.CREATIVE_SLOT, creativeSlot);
        data.putString(Analytics.Param.CREATIVE_NAME, creativeName);

        return data;
    }

    /**
     * The 3rd argument fills both item id and item name. The 4th to 9th go to item_list_id,
     * item_list_name, promotion_id, promotion_name, creative_name and creative_slot, in that order.
     */
    public Bundle dataToItem(int index,String itemCategory,String itemId,String itemListId,String itemListName,String promotionId,String promotionName,String creativeName,String creativeSlot){
        // The index is written with putInt; the eight string arguments go in as given, nulls
        // included.
        Bundle data =new Bundle();
        data.putInt(Analytics.Param.INDEX ,index);
        data.putString(Analytics.Param.ITEM_CATEGORY,itemCategory);
        data.putString(Analytics.Param.ITEM_ID,itemId);
        data.putString(Analytics.Param.ITEM_NAME,itemId);
        data.putString(Analytics.Param.ITEM_LIST_ID,itemListId);
        data.putString(Analytics.Param.ITEM_LIST_NAME,itemListName);
        data.putString(Analytics.Param.PROMOTION_ID,promotionId);
        data.putString(Analytics.Param.PROMOTION_NAME,promotionName);
        data.putString(Analytics.Param.CREATIVE_NAME,creativeName);
        data.putString(Analytics.Param.CREATIVE_SLOT,creativeSlot);


        return  data;
    }

    /**
     * Stores quantity and price as doubles, unlike the int quantity of the other overloads; the
     * primitive parameters cannot be null.
     */
    public Bundle dataToItem(String itemId, String itemName, double quantity, double price) {
        Bundle data = new Bundle();

        data.putString(Analytics.Param.ITEM_ID, itemId);
        data.putString(Analytics.Param.ITEM_NAME, itemName);
        data.putDouble(Analytics.Param.QUANTITY, quantity);
        data.putDouble(Analytics.Param.PRICE, price);

        return data;
    }

    /**
     * Minimal item that carries only its id.
     */
    public Bundle dataToItem(String itemId) {
        Bundle data = new Bundle();

        data.putString(Analytics.Param.ITEM_ID, itemId);

        return data;
    }

    public Bundle dataToItem(String itemId, String itemCategory) {
        Bundle data = new Bundle();

        data.putString(Analytics.Param.ITEM_ID, itemId);
        data.putString(Analytics.Param.ITEM_CATEGORY, itemCategory);

        return data;
    }

    /**
     * Item with its position under the index key.
     */
    public Bundle dataToItem(String itemId, String itemName, int index) {
        Bundle data = new Bundle();

        data.putString(Analytics.Param.ITEM_ID, itemId);
        data.putString(Analytics.Param.ITEM_NAME, itemName);
        data.putInt(Analytics.Param.INDEX, index);

        return data;
    }

    /**
     * The list id and name are fixed to the also-buy recommendation list.
     */
    public Bundle dataToItem(int index, String itemId, String itemName ,String itemCategory) {
        // Its fixed list id and name are the same ones logViewProgramRecommendItemList puts on its
        // event.
        Bundle data = new Bundle();

        data.putString(Analytics.Param.ITEM_ID, itemId);
        data.putString(Analytics.Param.ITEM_NAME, itemName);
        data.putInt(Analytics.Param.INDEX, index);
        data.putString(Analytics.Param.ITEM_CATEGORY, itemCategory);
        data.putString(Analytics.Param.ITEM_LIST_ID, "list_id_recommendation_also_buy");
        data.putString(Analytics.Param.ITEM_LIST_NAME, "list_name_recommendation_also_buy");
        return data;
    }


    /**
     * Builds the parameter bundle for the search event, using literal keys rather than Param
     * constants. Optional parts are added only when present: a null or empty list, an empty
     * sortBy, or a null to or from leaves its key out. For example, categoryFilter [a, b] with an
     * empty cityFilter gives categoryFilter = {a, b} and no cityFilter key.
     */
    public Bundle dataToItem(String searchString,
                             List<String> categoryFilter,
                             List<String> cityFilter,
                             String sortBy,
                             Long to,
                             Long from) {
        Bundle data = new Bundle();

        data.putString("search_term", searchString);

        if (categoryFilter != null && !categoryFilter.isEmpty()) {
            String[] categoryArray = new String[categoryFilter.size()];
            for (int i = 0; i < categoryFilter.size(); i++) {
                categoryArray[i] = categoryFilter.get(i);
            }
            data.putStringArray("categoryFilter", categoryArray);
        }

        if (cityFilter != null && !cityFilter.isEmpty()) {
            String[] cityArray = new String[cityFilter.size()];
            for (int i = 0; i < cityFilter.size(); i++) {
                cityArray[i] = cityFilter.get(i);
            }
            data.putStringArray("cityFilter", cityArray);
        }

        if (!TextUtils.isEmpty(sortBy)) {
            data.putString("sortBy", sortBy);
        }

        if (to != null) {
            data.putLong("to", to);
        }

        if (from != null) {
            data.putLong("from", from);
        }

        return data;
    }

    /**
     * Passing null clears the user id that setUserId attached to later events.
     */
    public void clearUserId() {
        analytics.setUserId(null);
    }

    /**
     * Converts the item Bundles to a Parcelable array, which a Bundle stores directly, and sends
     * them with TWD currency and the total value. A null list or null value throws
     * NullPointerException before anything is logged.
     */
    public void logAddToCart(List<Bundle> items, Double value) {
        Bundle data = new Bundle();
        data.putString("currency", "TWD");
        Parcelable[] parcelables = items.toArray(new Parcelable[items.size()]);
        data.putParcelableArray("items", parcelables);
        data.putDouble("value", value);

        analytics.logEvent("add_to_cart", data);
    }

    /**
     * Fixed-label events like this one carry a single string parameter whose value is a constant
     * label, so each only marks that the action happened.
     */
    public void logBackToCart() {
        Bundle data = new Bundle();
        data.putString("payment_info", "返回購物車");
        analytics.logEvent("back_cart", data);
    }

    /**
     * Unlike logAddToCart, this event carries no currency.
     */
    public void logBeginCheckout(List<Bundle> items, Double value) {
        Bundle data = new Bundle();
        Parcelable[] parcelables = items.toArray(new Parcelable[items.size()]);
        data.putParcelableArray("items", parcelables);
        data.putDouble("value", value);

        analytics.logEvent("begin_checkout", data);
    }

    /**
     * Logs a click inside the also-buy recommendation list. Each Bundle is flattened to a JSON
     * string by getJson, because these parameters are plain strings rather than item arrays.
     * eventItems are numbered by position, so three items give the keys item_index_0, item_index_1
     * and item_index_2. A null recommend or evnetData fails inside getJson.
     */
    public void logClickInRecommendation(Bundle recommend, Bundle evnetData, List<Bundle> eventItems, String id) {
        Bundle data = new Bundle();
        data.putString(Analytics.Param.RECOMMENDATION_NAME, "also_buy");

        data.putString(Analytics.Param.BROWSE_ITEM, getJson(recommend));


        data.putString(Analytics.Param.SELECT_ITEM, getJson(evnetData));
        for (int i = 0; i < eventItems.size(); i++) {
            data.putString("item_index_" + i, getJson(eventItems.get(i)));
        }
        data.putString(Analytics.Param.MODEL_ID, id);
        analytics.logEvent("click_in_recommendation", data);
    }

    public void logConfirmCheckout() {
        Bundle data = new Bundle();
        data.putString("payment_info", "確認結帳");
        analytics.logEvent("chekout_pay", data);
    }

    public void logContinueShopping() {
        Bundle data = new Bundle();
        data.putString("cart_list", "繼續選購");
        analytics.logEvent("continue_shopping", data);
    }

    public void logDeleteEvent() {
        Bundle data = new Bundle();
        data.putString("cart_list", "刪除");
        analytics.logEvent("delete_event", data);
    }

    /**
     * Records the clicked banner's promotion name under the homepage key of a slide_show event.
     */
    public void logExploreBannerItemClicked(String promotionName) {
        Bundle data = new Bundle();
        data.putString("homepage", promotionName);
        analytics.logEvent("slide_show", data);
    }

    public void logGoCheckout() {
        Bundle data = new Bundle();
        data.putString("cart_list", "開始結帳");
        analytics.logEvent("go_checkout", data);
    }


    /**
     * Full purchase record: affiliation name, TWD currency, all items, shipping, transaction id
     * and total value. A null shipping or value throws on unboxing.
     */
    public void logPurchase(List<Bundle> items, String name, Double shipping, String transactionId, Double value) {
        Bundle data = new Bundle();
        data.putString("affiliation", name);
        data.putString("currency", "TWD");
        Parcelable[] parcelables = items.toArray(new Parcelable[items.size()]);
        data.putParcelableArray("items", parcelables);
        data.putDouble("shipping", shipping);
        data.putString("transaction_id", transactionId);
        data.putDouble("value", value);
        analytics.logEvent("purchase", data);
    }

    /**
     * Only the removed items are sent, with no currency or value.
     */
    public void logRemoveFromCart(List<Bundle> items) {
        Bundle data = new Bundle();
        Parcelable[] parcelables = items.toArray(new Parcelable[items.size()]);
        data.putParcelableArray("items", parcelables);
        analytics.logEvent("remove_from_cart", data);
    }

    /**
     * Sends the caller's Bundle as the event parameters as is, such as one built by the search
     * overload of dataToItem.
     */
    public void logSearch(Bundle parameters) {
        String message = "logSearch: " + parameters.toString();
        analytics.logEvent("search", parameters);
    }

    /**
     * Records the tapped search result's name under search_result in an event_detail event.
     */
    public void logSearchProgramClicked(String name) {
        Bundle data = new Bundle();
        data.putString("search_result", name);
        analytics.logEvent("event_detail", data);
    }

    public void logSeatAddToCart() {
        Bundle data = new Bundle();
        data.putString("cart", "座位加入購物車");
        analytics.logEvent("seat_addtocart", data);
    }

    public void logSeatCheckout() {
        Bundle data = new Bundle();
        data.putString("cart", "選購座位");
        analytics.logEvent("seat_checkout", data);
    }

    /**
     * The seat label goes under the event key; logTicketSelect has the same shape.
     */
    public void logSeatSelect(String seat) {
        Bundle data = new Bundle();
        data.putString("event", seat);
        analytics.logEvent("seat_select", data);

    }

    /**
     * Wraps one item Bundle in a single-element items array and tags the event with the fixed
     * also-buy list id and name, matching logViewProgramRecommendItemList.
     */
    public void logSelectItem(Bundle data) {
        Bundle event = new Bundle();
        event.putString("item_list_id", "list_id_recommendation_also_buy");
        event.putString("item_list_name", "list_name_recommendation_also_buy");
        event.putParcelableArray("items", new Parcelable[]{data});
        analytics.logEvent("select_item", event);
    }

    /**
     * Sends only the items array, so the promotion fields must already be inside the item Bundle,
     * for example from a dataToItem overload that writes them.
     */
    public void logSelectPromotion(Bundle data) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("items", new Parcelable[]{data});
        analytics.logEvent("select_promotion", bundle);
    }

    public void logSignUp() {
        Bundle data = new Bundle();
        data.putString("login", "前往註冊");
        analytics.logEvent("go_register", data);
    }


    /**
     * The four subscribe and unsubscribe methods share one shape: id, name and an isAccountPage
     * flag taken from isMeMainPage, each logged under its own event name.
     */
    public void logSubscribeFlagship(String id, String name, boolean isMeMainPage) {
        Bundle item = new Bundle();
        item.putString("id", id);
        item.putString("name", name);
        item.putBoolean("isAccountPage", isMeMainPage);
        analytics.logEvent("subscribe_org", item);
    }

    public void logSubscribeTag(String id, String name, boolean isMeMainPage) {
        Bundle item = new Bundle();
        item.putString("id", id);
        item.putString("name", name);
        item.putBoolean("isAccountPage", isMeMainPage);
        analytics.logEvent("subscribe_tag", item);
    }

    public void logTicketAddToCart() {
        Bundle data = new Bundle();
        data.putString("cart", "票券加入購物車");
        analytics.logEvent("ticket_addtocart", data);
    }

    public void logTicketCheckout() {
        Bundle data = new Bundle();
        data.putString("cart", "選購票券");
        analytics.logEvent("logTicketCheckout", data);
    }

    public void logTicketSelect(String ticket) {
        Bundle data = new Bundle();
        data.putString("event", ticket);
        analytics.logEvent("ticket_select", data);
    }

    public void logUnsubscribeFlagship(String id, String name, boolean isMeMainPage) {
        Bundle item = new Bundle();
        item.putString("id", id);
        item.putString("name", name);
        item.putBoolean("isAccountPage", isMeMainPage);
        analytics.logEvent("unsubscribe_org", item);
    }

    public void logUnsubscribeTag(String id, String name, boolean isMeMainPage) {
        Bundle item = new Bundle();
        item.putString("id", id);
        item.putString("name", name);
        item.putBoolean("isAccountPage", isMeMainPage);
        analytics.logEvent("unsubscribe_tag", item);
    }

    public void logVerifyPhone() {
        Bundle data = new Bundle();
        data.putString("register", "驗證");
        analytics.logEvent("verify", data);
    }

    public void logVerifyPhoneSuccess() {
        Bundle data = new Bundle();
        data.putString("register", "確定輸入");
        analytics.logEvent("confirm_verifycode", data);
    }


    /**
     * Promotion id, name, creative name and creative slot are all set to banner_top.
     * logViewCoverPromotion does the same with cover, and logViewSearchBannerPromotion with the
     * given list name.
     */
    public void logViewBannerPromotion(List<Bundle> items) {
        Bundle data = new Bundle();
        data.putString(Analytics.Param.PROMOTION_ID, "banner_top");
        data.putString(Analytics.Param.PROMOTION_NAME, "banner_top");
        data.putString(Analytics.Param.CREATIVE_NAME, "banner_top");
        data.putString(Analytics.Param.CREATIVE_SLOT, "banner_top");
        Parcelable[] parcelables = items.toArray(new Parcelable[items.size()]);
        data.putParcelableArray("items", parcelables);
        analytics.logEvent("view_promotion", data);
    }

    public void logViewCoverPromotion(List<Bundle> items) {
        Bundle data = new Bundle();
        data.putString(Analytics.Param.PROMOTION_ID, "cover");
        data.putString(Analytics.Param.PROMOTION_NAME, "cover");
        data.putString(Analytics.Param.CREATIVE_NAME, "cover");
        data.putString(Analytics.Param.CREATIVE_SLOT, "cover");
        Parcelable[] parcelables = items.toArray(new Parcelable[items.size()]);
        data.putParcelableArray("items", parcelables);
        analytics.logEvent("view_promotion", data);
    }

    /**
     * The three view_item_list methods differ only in list id and name: banner_top here, the
     * also-buy list, or the caller's listName.
     */
    public void logViewExploreBannerItemList(List<Bundle> items) {
        Bundle data = new Bundle();
        data.putString(Analytics.Param.ITEM_LIST_ID, "banner_top");
        data.putString(Analytics.Param.ITEM_LIST_NAME, "banner_top");
        Parcelable[] parcelables = items.toArray(new Parcelable[items.size()]);
        data.putParcelableArray("items", parcelables);
        analytics.logEvent("view_item_list", data);
    }

    /**
     * Wraps one item Bundle in a single-element items array, with no list or promotion fields at
     * event level.
     */
    public void logViewItem(Bundle data) {
        Bundle event = new Bundle();
        event.putParcelableArray("items", new Parcelable[]{data});
        analytics.logEvent("view_item", event);
    }

    public void logViewProgramRecommendItemList(List<Bundle> items) {
        Bundle data = new Bundle();
        data.putString(Analytics.Param.ITEM_LIST_ID, "list_id_recommendation_also_buy");
        data.putString(Analytics.Param.ITEM_LIST_NAME, "list_name_recommendation_also_buy");
        Parcelable[] parcelables = items.toArray(new Parcelable[items.size()]);
        data.putParcelableArray("items", parcelables);
        analytics.logEvent("view_item_list", data);
    }


    /**
     * listName fills both the list id and the list name.
     */
    public void logViewSearchBannerItemList(String listName, List<Bundle> items) {
        Bundle data = new Bundle();
        data.putString(Analytics.Param.ITEM_LIST_ID, listName);
        data.putString(Analytics.Param.ITEM_LIST_NAME, listName);
        Parcelable[] parcelables = items.toArray(new Parcelable[items.size()]);
        data.putParcelableArray("items", parcelables);
        analytics.logEvent("view_item_list", data);
    }

    public void logViewSearchBannerPromotion(String listName, List<Bundle> items) {
        Bundle data = new Bundle();
        data.putString(Analytics.Param.PROMOTION_ID, listName);
        data.putString(Analytics.Param.PROMOTION_NAME, listName);
        data.putString(Analytics.Param.CREATIVE_NAME, listName);
        data.putString(Analytics.Param.CREATIVE_SLOT, listName);
        Parcelable[] parcelables = items.toArray(new Parcelable[items.size()]);
        data.putParcelableArray("items", parcelables);
        analytics.logEvent("view_promotion", data);
    }


    /**
     * Whatever string is passed becomes the analytics user id attached to later events, until
     * clearUserId.
     */
    public void setUserId(String phoneNumber) {
        analytics.setUserId(phoneNumber);
    }

    /**
     * Converts a Bundle to JSON text key by key, passing each value through JSONObject.wrap. A put
     * that throws, such as for a NaN or infinite double, drops only that key and the rest of the
     * bundle is kept. An empty bundle gives {}.
     */
    private String getJson(Bundle bundle) {
        JSONObject object = new JSONObject();
        Set<String> keySet = bundle.keySet();
        for (String key : keySet) {
            try {
                object.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
                // values that cannot be put into the JSON object are skipped
            }
        }
        return object.toString();
    }

    /**
     * Parameter key names shared by item bundles and event-level fields; the class is private, so
     * only this logger uses them.
     */
    private static class Analytics {

        // Param key
        public static class Param {

            public static final String ITEM_CATEGORY = "item_category";
            public static final String ITEM_LIST_ID = "item_list_id";
            public static final String ITEM_LIST_NAME = "item_list_name";

            // Items
            public static final String ITEM_ID = "item_id";
            public static final String ITEM_NAME = "item_name";
            public static final String ITEM_BRAND = "item_brand";
            public static final String QUANTITY = "quantity";
            public static final String PRICE = "price";
            public static final String COUPON = "coupon";
            public static final String CURRENCY = "currency";

            // Recommendation
            public static final String RECOMMENDATION_NAME = "recommendation_name";
            public static final String BROWSE_ITEM = "browse_item";
            public static final String SELECT_ITEM = "select_item";
            public static final String MODEL_ID = "model_id";
            public static final String INDEX = "index";

            // Promotion
            public static final String PROMOTION_ID = "promotion_id";
            public static final String PROMOTION_NAME = "promotion_name";
            public static final String CREATIVE_NAME = "creative_name";
            public static final String CREATIVE_SLOT = "creative_slot";

        }
    }

}
