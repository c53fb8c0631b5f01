/*
 * Opens an image dialog for the notice at the tapped position, so the list passed in must hold
 * Notice objects in the same order as the adapter's rows.
 */
package com.ixvario.yangonbus.activities;

import android.view.View;
import android.widget.AdapterView;

import com.ixvario.yangonbus.util.DialogUtils;
import com.ixvario.yangonbus.model.Notice;

import java.util.ArrayList;

final class InfoItemClickListener implements AdapterView.OnItemClickListener
{

    private UsefulInfoActivity activity;
    private ArrayList items;

    InfoItemClickListener(UsefulInfoActivity activity, ArrayList items)
    {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes items directly; a list shorter than the adapter would throw here.
        Notice notice = (Notice) items.get(position);
        DialogUtils.showImageDialog(this.activity, notice.getImageUrl());
    }

}
