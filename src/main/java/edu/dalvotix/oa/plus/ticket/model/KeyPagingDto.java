/*
 * One page of results of type T, together with the key of the next page.
 */
package edu.dalvotix.oa.plus.ticket.model;


import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import android.text.TextUtils;

// key(鍵) 來區分當前頁面
public class KeyPagingDto<T> implements Serializable {
    @SerializedName("nextPageKey")
    public String nextPageKey;

    @SerializedName("data")
    public List<T> data;

    /**
     * TextUtils.isEmpty is true for a null or zero-length key, so either case means this is the
     * last page.
     */
    public boolean hasNextPage() {
        return !TextUtils.isEmpty(nextPageKey);
    }
}
