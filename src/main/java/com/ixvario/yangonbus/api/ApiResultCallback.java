/*
 * Receives the parsed items of a fetch, or null when it failed.
 */
package com.ixvario.yangonbus.api;

import com.ixvario.yangonbus.model.Item;

import java.util.ArrayList;

public interface ApiResultCallback {
    void onResult(final ArrayList<Item> items);
}
