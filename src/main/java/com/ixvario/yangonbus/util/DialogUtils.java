package com.ixvario.yangonbus.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.nio.charset.StandardCharsets;

/**
 * Small view helpers shared by the screens and the API clients.
 */
public final class DialogUtils {

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the image at the URL alone in a dialog; a tap on it closes the dialog.
     */
    public static void showImageDialog(Context context, String url) {
        final Dialog dialog = new Dialog(context);
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageLoader2.loadImage(imageView, url, null);
        dialog.show();
    }

    /**
     * Volley decodes a body that names no charset as ISO-8859-1; this reads those bytes again as
     * the UTF-8 the server sent.
     */
    public static String convert(String text) {
        return new String(text.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
