package com.ixvario.yangonbus.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvario.yangonbus.activities.SearchResultActivity;
import com.ixvario.yangonbus.database.HistoryDao;
import com.ixvario.yangonbus.helper.AnalyticsLogger;

/**
 * Checks the two stop inputs, records the search in history, then opens the results screen. Empty
 * inputs and identical inputs produce a toast and nothing else. The stop objects come from the
 * fragment, not from the text fields.
 */
final class SearchButtonClickListener implements View.OnClickListener {
    private SearchFragment fragment;
    private EditText fromInput, toInput;

    public SearchButtonClickListener(final SearchFragment fragment, final EditText fromInput, final EditText toInput){
        this.fragment = fragment;
        this.fromInput = fromInput;
        this.toInput = toInput;
    }

    @Override
    public final void onClick(View view) {
        // Both fields must hold some text; "Sule" and "" gives the "complete" toast.
        if (fromInput.getText().toString().length() != 0 && toInput.getText().toString().length() != 0) {
            // The texts are compared exactly, so "Sule" and "Sule" is rejected, while "Sule" and
            // "sule " is accepted.
            if (fromInput.getText().toString().equals(toInput.getText().toString())) {
                Toast.makeText(
                        fragment.getActivity(),
                        "Please choose correct From and To stops",
                        Toast.LENGTH_LONG
                ).show();
            }else{
                HistoryDao dao = new HistoryDao(fragment.getActivity());
                // If either stop object on the fragment is null, the click does nothing and shows
                // no message, even when both fields hold text.
                if(fragment.fromStop != null && fragment.toStop != null) {
                    try {
                        // A failed history write is logged to analytics, but the results screen
                        // still opens.
                        dao.addHistory(fragment.fromStop, fragment.toStop);
                    } catch (Exception e) {
                        fragment.logEvent(AnalyticsLogger.dbHistoryWriteErrorEvent, "Error:" + e.getMessage());
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(fragment.getActivity(), SearchResultActivity.class);
                    fragment.startActivity(intent);
                }

            }
        }else{
            Toast.makeText(
                    fragment.getActivity(),
                    "Please complete From and To stops",
                    Toast.LENGTH_LONG
            ).show();
        }
    }
}
